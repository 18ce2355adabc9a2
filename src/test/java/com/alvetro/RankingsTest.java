/*
 * Tests of the three ranking screens and the car detail screen they open, driven from the launcher
 * as a user would drive them. They check each ranking's ten names against the lists MainMenu
 * built, and that icons and photos load through the local server. They also check that details
 * still come up when the downloaded file is gone, after a lost process, or without a mobile radio.
 * Finally, they cover how the ranking screen handles empty lists, click tracking, rotation, and
 * the back key's clearing of the image caches.
 */
package com.alvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RankingsTest {
	@Rule
	public DataServer server = new DataServer();

	/**
	 * RANKS numbers its ids from 1 and ICONS from 0; both hold ten ids in the same order. PHOTOS
	 * holds the detail screen's six image views.
	 */
	static final int[] RANKS = { R.id.rank1, R.id.rank2, R.id.rank3, R.id.rank4, R.id.rank5, R.id.rank6,
			R.id.rank7, R.id.rank8, R.id.rank9, R.id.rank10 };
	static final int[] ICONS = { R.id.iconRank0, R.id.iconRank1, R.id.iconRank2, R.id.iconRank3, R.id.iconRank4,
			R.id.iconRank5, R.id.iconRank6, R.id.iconRank7, R.id.iconRank8, R.id.iconRank9 };
	static final int[] PHOTOS = { R.id.imageViewUrl1, R.id.imageViewUrl2, R.id.imageViewUrl3, R.id.imageViewUrl4,
			R.id.imageViewUrl5, R.id.imageViewUrl6 };

	/**
	 * The button text chooses the ranking, and the helper uses up the launcher's next started
	 * activity.
	 */
	static Display_Car_List ranking(MainMenu menu, String button) {
		DataServer.click(menu, button);
		return DataServer.next(menu, Display_Car_List.class);
	}

	@Test
	public void eachRankingListsItsTenCarsWithIcons() {
		MainMenu menu = DataServer.startOnline();
		// Each entry holds the button text, the expected first car, and MainMenu's list for that
		// ranking. The lists are read only after startOnline has filled them.
		Object[][] expected = { { "Acceleration", "Ariel Atom 500", MainMenu.carNamesListacceleration },
				{ "Top Speed", "Hennessey Venom GT", MainMenu.carNamesListtopspeed },
				{ "Quarter Mile", "Bugatti Veyron 16.4 Super Sport", MainMenu.carNamesListqtrmile } };
		for (Object[] ranking : expected) {
			Display_Car_List list = ranking(menu, (String) ranking[0]);
			List<String> names = DataServer.texts(list, RANKS);
			assertEquals(ranking[2], names);
			assertEquals(ranking[1], names.get(0));
			// The wait stays inside the loop, so each screen's ten icons load before the next
			// screen opens.
			DataServer.waitForImages(DataServer.views(list, ICONS));
		}
		// The server log must hold one known icon path, so icons came over HTTP.
		assertTrue(server.requests.contains("/icons/st1.PNG"));
	}

	@Test
	public void rankButtonOpensThatCarsDetails() {
		Display_Car_List list = ranking(DataServer.startOnline(), "Top Speed");
		// rank3 of Top Speed is the Veyron 16.4 Super Sport, as the expected names below show.
		list.findViewById(R.id.rank3).performClick();
		Display_Car_Info info = DataServer.next(list, Display_Car_Info.class);

		// Twelve values are read in the order of the ids listed, from the name through to the
		// engine power.
		assertEquals(Arrays.asList("Bugatti Veyron 16.4 Super Sport", "Bugatti", "8.0 L quad-turbo W16", "2.5 s",
				"431 km/h", "7-speed dual-clutch", "Jozef Kaban", "$2,400,000", "9.7 s", "France", "2010-2015",
				"1200 hp"), DataServer.texts(info,
				R.id.textViewDisplayCarName, R.id.manufacturerValue, R.id.engineDisplacementValue, R.id.AccelerationValue,
				R.id.topspeedValue, R.id.tranmissiontypeValue, R.id.designerValue, R.id.priceValue, R.id.qtrmileValue,
				R.id.countryvalue, R.id.productionvalue, R.id.EnginePowerValue));
		DataServer.waitForImages(DataServer.views(info, PHOTOS));
		assertTrue(server.requests.contains("/thumbs/veyron_ss_6.PNG"));
	}

	@Test
	public void withoutTheDownloadedFileDetailsComeFromTheBundledData() {
		MainMenu menu = DataServer.startOnline();
		// The downloaded file is deleted after the lists are built, which forces the detail screen
		// to read the bundled copy.
		assertTrue(DataServer.downloaded().delete());
		Display_Car_List list = ranking(menu, "Top Speed");
		list.findViewById(R.id.rank3).performClick();

		Display_Car_Info info = DataServer.next(list, Display_Car_Info.class);
		assertEquals(Arrays.asList("Bugatti Veyron 16.4 Super Sport"), DataServer.texts(info, R.id.textViewDisplayCarName));
	}

	@Test
	public void detailsStartAfterALostProcessAndWithoutAMobileRadio() {
		Display_Car_List list = ranking(DataServer.startOnline(), "Acceleration");
		list.findViewById(R.id.rank2).performClick();
		// The intent is kept so the detail screen can be built twice from it, the way the system
		// would recreate it.
		Intent details = shadowOf(list).getNextStartedActivity();

		// the lost process took the image loader with it
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
		// With the loader destroyed, the screen must set it up again before its photos can load.
		Display_Car_Info info = Robolectric.buildActivity(Display_Car_Info.class, details).setup().get();
		DataServer.waitForImages(DataServer.views(info, PHOTOS));

		// a Wi-Fi-only device with Wi-Fi off
		DataServer.network(ConnectivityManager.TYPE_MOBILE, null);
		info = Robolectric.buildActivity(Display_Car_Info.class, details).setup().get();
		// The toast appears, yet the name still shows, so details come from stored data and not
		// from the network.
		assertEquals("Internet Connection not detected", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Bugatti Veyron 16.4 Super Sport"), DataServer.texts(info, R.id.textViewDisplayCarName));
	}

	@Test
	public void emptyIconListAsksForARestart() {
		// Built straight from an intent with empty name and icon lists, without going through the
		// launcher.
		Intent intent = new Intent().putStringArrayListExtra("FinalList", new ArrayList<String>())
				.putStringArrayListExtra("CarIcons", new ArrayList<String>()).putExtra("ranking", "acceleration");
		Display_Car_List list = Robolectric.buildActivity(Display_Car_List.class, intent).setup().get();

		assertEquals("Please Restart application", ShadowToast.getTextOfLatestToast());
		// With empty lists, nothing is fetched and no icon view gets a drawable.
		assertTrue(server.requests.isEmpty());
		assertEquals(null, ((android.widget.ImageView) list.findViewById(R.id.iconRank0)).getDrawable());
	}

	@Test
	public void rankClickSendsAViewWithTheCarName() {
		Display_Car_List list = ranking(DataServer.startOnline(), "Acceleration");
		// Cleared so that get(0) is the click's own tracker entry and not an earlier one.
		ShadowLog.clear();
		list.findViewById(R.id.rank2).performClick();

		// rank2 of Acceleration is the Bugatti Veyron 16.4 Super Sport; the view event carries the
		// name under key 1.
		assertEquals("sendView {1=Bugatti Veyron 16.4 Super Sport}", ShadowLog.getLogsForTag("Tracker").get(0).msg);
	}

	@Test
	public void rotationSwapsTheBanners() {
		// Empty lists are enough here, since only the layout is under test.
		ActivityController<Display_Car_List> controller = Robolectric.buildActivity(Display_Car_List.class,
				new Intent().putStringArrayListExtra("FinalList", new ArrayList<String>())
						.putStringArrayListExtra("CarIcons", new ArrayList<String>())
						.putExtra("ranking", "acceleration")).setup();
		Display_Car_List list = controller.get();
		View adView = list.findViewById(R.id.adView);
		ViewGroup parent = (ViewGroup) adView.getParent();
		View adView1 = list.findViewById(R.id.adView1);

		Configuration landscape = new Configuration(list.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// assertSame below proves the activity handled the change itself and was not recreated.
		// Both banners are still replaced by new views inside the old container: the new adView
		// first, the new adView1 last, and the old adView detached.
		controller.configurationChange(landscape);

		assertSame(list, controller.get());
		assertNotSame(adView, list.findViewById(R.id.adView));
		assertNotSame(adView1, list.findViewById(R.id.adView1));
		assertSame(list.findViewById(R.id.adView), parent.getChildAt(0));
		assertSame(list.findViewById(R.id.adView1), parent.getChildAt(parent.getChildCount() - 1));
		assertFalse(adView.getParent() == parent);
	}

	@Test
	public void backFromDetailsClearsTheImageCaches() {
		Display_Car_List list = ranking(DataServer.startOnline(), "Quarter Mile");
		list.findViewById(R.id.rank1).performClick();
		Display_Car_Info info = DataServer.next(list, Display_Car_Info.class);
		DataServer.waitForImages(DataServer.views(info, PHOTOS));
		com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader
				.getInstance();
		// get("any") only serves to locate the disc cache directory, which is the parent of any
		// cached file.
		java.io.File discCache = loader.getDiscCache().get("any").getParentFile();
		// Both caches must hold something first, so their emptiness afterwards comes from the back
		// key.
		assertFalse(loader.getMemoryCache().keys().isEmpty());
		assertTrue(discCache.list().length > 0);

		// Back must finish the screen and empty both the memory cache and the disc cache
		// directory.
		info.onBackPressed();

		assertTrue(info.isFinishing());
		assertTrue(loader.getMemoryCache().keys().isEmpty());
		assertEquals(0, discCache.list().length);
	}
}
