/*
 * Hosts LoLTeemoGame for the model file named in the starting intent and puts its libGDX view into
 * the layout. An indeterminate spinner is shown while the model loads. The game calls the
 * OnLoadingListener methods from its render thread, so each callback posts its progress-bar change
 * to the UI thread. The back key is ignored while the game reports that it is still loading.
 */
package com.tormetia.lolviewer.teemo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class ModelActivity extends AndroidApplication implements OnLoadingListener {
	private ProgressBar progressBar;
	private LoLTeemoGame game;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.model_main);
		
		progressBar = findViewById(R.id.progressBar_center);
		progressBar.setIndeterminate(true);
		progressBar.setVisibility(View.VISIBLE);
		
		// getExtras() must not be null here; MainActivity always supplies the file name under
		// MODEL_NAME.
		game = new LoLTeemoGame(getIntent().getExtras().getString(MainActivity.MODEL_NAME), this);
		View view = initializeForView(game, new AndroidApplicationConfiguration());
		LinearLayout linearLayout = findViewById(R.id.linearlayout);
		// Clears whatever the layout holds before adding the game's view, so only the GL surface
		// fills this container.
		linearLayout.removeAllViews();
		linearLayout.addView(view);
	}
	
	@Override
	public void onStartedLoading() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressBar.setVisibility(View.VISIBLE);
			}
		});
	}
	
	@Override
	public void onFinishedLoading() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressBar.setVisibility(View.GONE);
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		// When finishing, AndroidApplication.onPause has already disposed the game on the GL thread.
		if(game != null && !isFinishing()) {
			game.dispose();
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event) {
		// Returning false drops the back press while loading; game.loading is written on the GL
		// thread and read here on the UI thread.
		if(keyCode == KeyEvent.KEYCODE_BACK && game.loading) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
