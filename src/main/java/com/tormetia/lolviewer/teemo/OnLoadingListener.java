/*
 * Callbacks that LoLTeemoGame fires when model loading starts and finishes.
 */
package com.tormetia.lolviewer.teemo;

public interface OnLoadingListener {
	void onStartedLoading();
	void onFinishedLoading();
}
