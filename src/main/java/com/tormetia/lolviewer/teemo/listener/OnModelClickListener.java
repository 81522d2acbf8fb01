/*
 * Callback that receives the pager position of a tapped model entry.
 */
package com.tormetia.lolviewer.teemo.listener;

public interface OnModelClickListener {
	void onModelClick(int position);
}
