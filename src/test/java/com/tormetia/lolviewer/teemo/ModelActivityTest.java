/*
 * Robolectric check that ModelActivity, given a skin's model file name, shows a spinner and a
 * GLSurfaceView, then loads that model as one instance and hides the spinner. The AndroidGraphics
 * shadow passes libGDX's GL 2.0 check, so the activity can build its surface.
 */
package com.tormetia.lolviewer.teemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;
import com.tormetia.lolviewer.teemo.gpu.GpuStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android", shadows = GpuStandIn.ShadowAndroidGraphics.class)
public class ModelActivityTest {
	@Test
	public void viewsTheSkinsModel() throws InterruptedException {
		Intent intent = new Intent().putExtra(MainActivity.MODEL_NAME, "teemo_panda.g3db");
		ModelActivity activity = Robolectric.buildActivity(ModelActivity.class, intent).setup().get();
		View spinner = activity.findViewById(R.id.progressBar_center);
		assertEquals(View.VISIBLE, spinner.getVisibility());
		assertTrue(((LinearLayout) activity.findViewById(R.id.linearlayout)).getChildAt(0) instanceof GLSurfaceView);

		// The GL thread never gets a surface here, so the test drives the game in its place.
		Gdx.gl = Gdx.gl20 = GpuStandIn.newGL20();
		LoLTeemoGame game = (LoLTeemoGame) activity.getApplicationListener();
		game.create();
		// Pressing back while the model is still loading is expected to return false, meaning the
		// key is not handled.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// Each render call advances the loading. The 500-frame cap with 10 ms sleeps allows about
		// five seconds, so a stalled load fails the next assert instead of hanging.
		for (int frame = 0; frame < 500 && game.loading; frame++) {
			game.render();
			Thread.sleep(10);
		}
		assertFalse(game.loading);
		assertTrue(game.assets.isLoaded("teemo_panda.g3db"));
		assertEquals(1, game.instances.size);
		// A delta of 0 requires the single instance to sit exactly at Y_COORDINATE.
		assertEquals(LoLTeemoGame.Y_COORDINATE, game.instances.get(0).transform.getTranslation(new Vector3()).y, 0f);
		assertEquals(View.GONE, spinner.getVisibility());
	}
}
