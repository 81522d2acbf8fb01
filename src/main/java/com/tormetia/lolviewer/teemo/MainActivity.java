/*
 * Shows a ViewPager of eight fixed Teemo skin entries, each pairing a model file with a preview
 * image and a name string. Tapping an entry starts ModelActivity with that entry's file name as an
 * extra under MODEL_NAME. A bottom banner ad is requested at creation and stays hidden until it
 * loads, and it is paused, resumed and destroyed along with the activity. The options menu's rate
 * item opens the store listing through a market URI and falls back to a web URL when no app can
 * handle that URI.
 */
package com.tormetia.lolviewer.teemo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tormetia.lolviewer.teemo.adapter.LModelPagerAdapter;
import com.tormetia.lolviewer.teemo.listener.OnModelClickListener;
import com.tormetia.lolviewer.teemo.model.LModel;

public class MainActivity extends Activity {
	/**
	 * Intent extra key; ModelActivity reads the model file name back with it.
	 */
	public static final String MODEL_NAME = "modelName";
	protected static final String TAG = "MainActivity";
	private ViewPager viewPager;
	private LModelPagerAdapter adapter;

	private AdView mAdView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpager_main);

		// Runs after setContentView, because findViewById needs the inflated layout to find the ad
		// view.
		generateAdView();

		viewPager = findViewById(R.id.pager);

		// Each LModel takes the model file name, then the drawable, then the name string; the file
		// name goes to LoLTeemoGame, which loads it as a Model asset.
		adapter = new LModelPagerAdapter(
				this,
				new LModel[] {
						new LModel("teemo_classic.g3db",
								R.drawable.ls_teemo_classic,
								R.string.LOL_Teemo_Classic_Skin),
						new LModel("teemo_badger.g3db",
								R.drawable.ls_teemo_badger,
								R.string.LOL_Teemo_Badger),
						new LModel("teemo_astronaut.g3db",
								R.drawable.ls_teemo_astronaut,
								R.string.LOL_Teemo_Astronaut),
						new LModel("teemo_easterbunny.g3db",
								R.drawable.ls_teemo_easterbunny,
								R.string.LOL_Teemo_Cottontail),
						new LModel("teemo_happyelf.g3db",
								R.drawable.ls_teemo_happyelf,
								R.string.LOL_Teemo_Happy_Elf),
						new LModel("teemo_recon.g3db",
								R.drawable.ls_teemo_recon,
								R.string.LOL_Teemo_Recon),
						new LModel("teemo_panda.g3db",
								R.drawable.ls_teemo_panda,
								R.string.LOL_Teemo_Panda),
						new LModel("teemo_super.g3db",
								R.drawable.ls_teemo_super,
								R.string.LOL_Teemo_Super) });

		adapter.setOnModelClickListener(new OnModelClickListener() {
			@Override
			public void onModelClick(int position) {

				Log.e(TAG, "positon = " + position);

				Intent intent = new Intent(MainActivity.this,
						ModelActivity.class);
				// position is the tapped page's index, which the adapter maps back to its LModel.
				intent.putExtra(MODEL_NAME, adapter.getModelAtPosition(position)
						.getModelName());
				startActivity(intent);
			}
		});

		viewPager.setAdapter(adapter);
	}

	private void generateAdView() {
		Log.e(TAG, "generateAdView()");
		AdRequest mAdRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("YOUR_TEST_DEVICE_ID").build();
		mAdView = findViewById(R.id.adViewBot);
		mAdView.loadAd(mAdRequest);
		// The view stays hidden until onAdLoaded, so a failed request leaves no empty space on
		// screen.
		mAdView.setVisibility(View.GONE);
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				mAdView.setVisibility(View.GONE);
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				mAdView.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean result = true;

		switch (item.getItemId()) {
		case R.id.action_rate:
			String appPackageName = this.getPackageName();
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + appPackageName)));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/apps/details?id="
								+ appPackageName)));
			}
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}

		return result;
	}

	@Override
	public void onPause() {
		if (mAdView != null) {
			// The ad is paused before the activity's own onPause and resumed after its onResume,
			// so it stays inside the activity's active period.
			mAdView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}
}
