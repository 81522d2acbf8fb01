/*
 * Robolectric checks of MainActivity: the pager shows eight skins with matching pictures, a tap
 * starts ModelActivity with that skin's model file, the Rate item opens the store app or else the
 * web store, and a failed ad load hides the banner. Each test gets its own fully set-up activity
 * from the field initializer.
 */
package com.tormetia.lolviewer.teemo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tormetia.lolviewer.teemo.adapter.LModelPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void galleryShowsTheEightSkinsInOrder() {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		LModelPagerAdapter adapter = (LModelPagerAdapter) pager.getAdapter();
		String[] names = { "Classic", "Badger", "Astronaut", "Cottontail", "Happy Elf", "Recon", "Panda", "Super" };
		assertEquals(names.length, adapter.getCount());
		for (int i = 0; i < names.length; i++) {
			// Called directly so every page is built, whatever pages the pager itself has laid
			// out; it also adds each page to the pager.
			View page = (View) adapter.instantiateItem(pager, i);
			assertEquals(names[i], ((TextView) page.findViewById(R.id.name)).getText().toString());
			// The drawable's shadow records the resource it was created from, which ties the page
			// picture to the model's image id.
			assertEquals(adapter.getModelAtPosition(i).getImageID(),
					shadowOf(((ImageView) page.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void tappingAPageOpensItsModel() {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		((View) pager.getAdapter().instantiateItem(pager, 2)).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ModelActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("teemo_astronaut.g3db", started.getStringExtra(MainActivity.MODEL_NAME));
	}

	@Test
	public void rateOpensTheStoreApp() {
		assertEquals("market://details?id=com.tormetia.lolviewer.teemo", rate().getDataString());
	}

	@Test
	public void rateFallsBackToTheWebStoreWithoutTheStoreApp() {
		String web = "http://play.google.com/store/apps/details?id=com.tormetia.lolviewer.teemo";
		// Only the web URI gets a handler. With checkActivities(true), starting an intent that
		// nothing resolves, such as the market one, fails, so the test expects the web intent to
		// be started instead.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
		shadowOf(activity.getApplication()).checkActivities(true);
		assertEquals(web, rate().getDataString());
	}

	@Test
	public void failedAdLoadHidesTheBanner() {
		AdView adView = (AdView) activity.findViewById(R.id.adViewBot);
		adView.setVisibility(View.VISIBLE);
		adView.loadAd(new AdRequest.Builder().build());
		// AdView.loadAd only posts its failure callback, so idling the main looper runs it before
		// the visibility check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, adView.getVisibility());
	}

	/**
	 * Builds a fresh options menu, selects Rate from it and returns the view intent it started, so
	 * callers only check the URI.
	 */
	private Intent rate() {
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		MenuItem item = menu.findItem(R.id.action_rate);
		assertEquals("Rate", item.getTitle().toString());
		activity.onOptionsItemSelected(item);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		return started;
	}
}
