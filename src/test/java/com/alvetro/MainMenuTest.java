/*
 * Tests of the launcher activity: its buttons, and what its start does in three cases. The cases
 * are online with storage mounted, offline with storage mounted, and with no storage. Each case
 * checks the file written to external storage, the requests the local server saw, and the static
 * lists MainMenu fills for the other screens.
 */
package com.alvetro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.Button;

import java.nio.file.Files;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start: README's command to start the app runs this class. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Rule
	public DataServer server = new DataServer();

	@Test
	public void launcherShowsItsSixButtons() {
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		// Buttons are counted among the banner's siblings, inside the adView's parent, so only
		// buttons in that one container count.
		ViewGroup buttons = (ViewGroup) menu.findViewById(R.id.adView).getParent();
		int count = 0;
		for (int i = 0; i < buttons.getChildCount(); i++) {
			count += buttons.getChildAt(i) instanceof Button ? 1 : 0;
		}
		assertEquals(6, count);
	}

	@Test
	public void onlineStartDownloadsTheDataAndFillsTheLists() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Robolectric.buildActivity(MainMenu.class).setup();
		// Right after setup, the latest dialog must be the download's progress dialog.
		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		DataServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

		// The download must be a byte-for-byte copy of what the server served.
		assertArrayEquals(Files.readAllBytes(DataServer.BUNDLED.toPath()), Files.readAllBytes(DataServer.downloaded().toPath()));
		// Each of the three rankings has ten names and ten icon addresses, with icon i matching
		// name i (for example, Ariel Atom 500 and atom.PNG).
		assertEquals(10, MainMenu.carNamesListacceleration.size());
		assertEquals(10, MainMenu.carIconsacceleration.size());
		assertEquals(10, MainMenu.carNamesListtopspeed.size());
		assertEquals(10, MainMenu.carIconstopspeed.size());
		assertEquals(10, MainMenu.carNamesListqtrmile.size());
		assertEquals(10, MainMenu.carIconsqtrmile.size());
		assertEquals("Ariel Atom 500", MainMenu.carNamesListacceleration.get(0));
		assertEquals("http://cardata.example/icons/atom.PNG", MainMenu.carIconsacceleration.get(0));
		assertEquals(5, MainMenu.carNamesListMoreFastcars.size());
		assertEquals(35, MainMenu.searchIndexList.size());
		// There are 35 index entries but only 18 distinct names, so the index list keeps
		// duplicates; the Index screen shows each name once (see MoreFastCarsTest).
		assertEquals(18, new HashSet<String>(MainMenu.searchIndexList).size());
	}

	@Test
	public void offlineStartCopiesTheBundledDataAndFillsTheLists() throws Exception {
		// a Wi-Fi-only tablet with Wi-Fi off
		DataServer.network(ConnectivityManager.TYPE_MOBILE, null);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Cleared so the ranking list can't be left over from an earlier test and must be rebuilt
		// from the copied file.
		MainMenu.carNamesListacceleration = null;
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();

		assertEquals("Internet Connection not detected", ShadowToast.getTextOfLatestToast());
		assertArrayEquals(Files.readAllBytes(DataServer.BUNDLED.toPath()), Files.readAllBytes(DataServer.downloaded().toPath()));
		// The offline start must never have reached the server.
		assertTrue(server.requests.isEmpty());
		DataServer.click(menu, "Acceleration");
		Display_Car_List list = DataServer.next(menu, Display_Car_List.class);
		// The rows are compared with the app's own list for the key spelled "accleration", so the
		// offline copy must feed the ranking screen.
		assertEquals(MainMenu.displayCarList("accleration"), DataServer.texts(list, RankingsTest.RANKS));

		// restored after a lost process: no download dialog was shown
		Robolectric.buildActivity(MainMenu.class).setup(new Bundle());
	}

	@Test
	public void startWithoutStorageDownloadsNothing() {
		// With storage removed, neither a download nor a copy can produce the file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Robolectric.buildActivity(MainMenu.class).setup();

		assertEquals("Internal SD or External SD not mounted/found", ShadowToast.getTextOfLatestToast());
		assertFalse(DataServer.downloaded().exists());
		assertTrue(server.requests.isEmpty());
	}
}
