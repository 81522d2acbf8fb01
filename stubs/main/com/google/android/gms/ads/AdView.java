// Stand-in for the ad service's banner: there is no ad network here, so every load is reported as
// failed (no fill) later on the main thread to the listener set by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private static final int NO_FILL = 3;
	private AdListener adListener;

	private final Runnable failLoad = new Runnable() {
		@Override
		public void run() {
			if (adListener != null) {
				adListener.onAdFailedToLoad(NO_FILL);
			}
		}
	};

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		// Every load fails with no fill here; the real banner requests an ad.
		post(failLoad);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		removeCallbacks(failLoad);
	}
}
