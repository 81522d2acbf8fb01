/*
 * Callback that receives the integer position of a clicked skin object.
 */
package com.tormetia.lolviewer.teemo.listener;

public interface SkinObjectClickListener {
	void onSkinObjectClick(int position);
}
