/*
 * Checks the options menus: the launcher's share and rate items, the rate item's web fallback when
 * no store app handles its address, and that the video screen opens with no rows. select() creates
 * the activity's menu in a RoboMenu and calls its selection handler directly, so no real menu is
 * shown.
 */
package com.alvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;
import android.widget.ListView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
	@Rule
	public DataServer server = new DataServer();

	static void select(Activity activity, int item) {
		Menu menu = new RoboMenu(activity);
		// Both calls must return true: the menu was created and the item was handled.
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertTrue(activity.onOptionsItemSelected(menu.findItem(item)));
	}

	@Test
	public void mainMenuSharesAndRatesTheApp() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();

		select(menu, R.id.ShareApplication);
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("http://play.google.com/store/apps/details?id=com.alvetro", share.getStringExtra(Intent.EXTRA_TEXT));

		select(menu, R.id.RateApplication);
		assertEquals(Uri.parse("market://details?id=com.alvetro"), shadowOf(menu).getNextStartedActivity().getData());
		// Rating must start exactly one activity, so a second read finds none.
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void rateFallsBackToTheWebWithoutAStoreApp() {
		Uri web = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.alvetro");
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Registers a browser for exactly this web address and no other.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		// With checkActivities on, starting an intent that nothing resolves fails. The store
		// address can't open, and only the registered web intent can.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Display_Car_List list = RankingsTest.ranking(DataServer.startOnline(), "Acceleration");

		select(list, R.id.RateApplication);
		assertEquals(web, shadowOf(list).getNextStartedActivity().getData());
	}

	@Test
	public void videoListOpensEmpty() {
		VideoActivity videos = Robolectric.buildActivity(VideoActivity.class).setup().get();
		// No rows, so the adapter count is 0.
		assertEquals(0, ((ListView) videos.findViewById(R.id.lvSports)).getAdapter().getCount());
	}
}
