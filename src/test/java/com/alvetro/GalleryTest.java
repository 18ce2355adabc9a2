/*
 * Robolectric tests of the image grid and pager screens, reached the way a user reaches them: from
 * the launcher's gallery button or from one car's gallery button. They check that the screens fill
 * the shared Constants.imageList, that the grid's cells load their images, and which item the
 * pager opens at. They also cover the pager's save, share and wallpaper menu items, and that the
 * grid gets its list back after the static list is emptied.
 */
package com.alvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;

import com.BrataRa.DeactivableViewPager;
import com.nostra13.example.universalimageloader.Constants;
import com.nostra13.example.universalimageloader.ImagePagerActivity;
import com.nostra13.example.universalimageloader.ac_image_grid;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
	@Rule
	public DataServer server = new DataServer();

	/**
	 * Each call starts a fresh launcher and uses up its next started activity, so it can't be
	 * chained after another start on the same menu.
	 */
	static ac_image_grid galleryOfTheWeek() {
		MainMenu menu = DataServer.startOnline();
		DataServer.click(menu, "Gallery of the Week");
		return DataServer.next(menu, ac_image_grid.class);
	}

	@Test
	public void galleryOfTheWeekShowsItsImages() {
		GridView grid = (GridView) galleryOfTheWeek().findViewById(R.id.gridview);

		// The adapter holds six entries and all six cells are laid out, so every cell's image can
		// be waited on.
		assertEquals(6, grid.getAdapter().getCount());
		// Index 5 holds week_6, so the list keeps the gallery's entries in order, numbered from 1.
		assertEquals("http://cardata.example/gallery/week_6.PNG", Constants.imageList.get(5));
		assertEquals(6, grid.getChildCount());
		DataServer.waitForImages(DataServer.inChildren(grid, View.NO_ID));
	}

	@Test
	public void galleryButtonShowsTheCarsImages() {
		// Opens the sixth car of the acceleration ranking; the title check below shows it is the
		// Caparo T1.
		Display_Car_List list = RankingsTest.ranking(DataServer.startOnline(), "Acceleration");
		list.findViewById(R.id.rank6).performClick();
		Display_Car_Info info = DataServer.next(list, Display_Car_Info.class);
		// A tap on a photo also opens the grid. That intent is only checked and then discarded, so
		// that next() below picks up the gallery button's intent.
		info.findViewById(R.id.imageViewUrl4).performClick();
		assertEquals(ac_image_grid.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
		info.findViewById(R.id.galleryButton).performClick();
		ac_image_grid grid = DataServer.next(info, ac_image_grid.class);

		assertEquals("Caparo T1", grid.getTitle());
		ArrayList<String> images = new ArrayList<String>();
		for (int i = 1; i <= 6; i++) {
			images.add("http://cardata.example/images/t1_" + i + ".PNG");
		}
		// The shared list is replaced, not added to: after the click it holds exactly this car's
		// six addresses, t1_1 to t1_6, in order.
		assertEquals(images, Constants.imageList);
		GridView cells = (GridView) grid.findViewById(R.id.gridview);
		assertEquals(6, cells.getChildCount());
		DataServer.waitForImages(DataServer.inChildren(cells, View.NO_ID));
	}

	static ImagePagerActivity pagerAt(int position) {
		ac_image_grid gallery = galleryOfTheWeek();
		GridView grid = (GridView) gallery.findViewById(R.id.gridview);
		// The position also serves as the item id.
		grid.performItemClick(grid.getChildAt(position), position, position);
		return DataServer.next(gallery, ImagePagerActivity.class);
	}

	@Test
	public void cellOpensThePagerThere() {
		ImagePagerActivity pager = pagerAt(2);
		// The cell at position 2 must open the pager at item 2.
		assertEquals(2, ((DeactivableViewPager) pager.findViewById(R.id.pager)).getCurrentItem());
	}

	/** Robolectric 4.18.1's own wallpaper shadow needs classes of SDK 36; this one keeps the bitmap. */
	@Implements(WallpaperManager.class)
	public static class WallpaperShadow {
		/**
		 * This is static because Robolectric, not the test, creates shadow instances, and the test
		 * reads the bitmap after the shadowed call returns.
		 */
		static Bitmap wallpaper;

		@Implementation
		protected void setBitmap(Bitmap bitmap) {
			wallpaper = bitmap;
		}
	}

	@Test
	@Config(shadows = WallpaperShadow.class)
	public void pagerSavesSharesAndSetsTheWallpaper() {
		ImagePagerActivity pager = pagerAt(1);
		// The save target; the toast must name it with a trailing slash.
		File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Fastest Cars");

		shadowOf(pager).clickMenuItem(R.id.SaveImage);
		assertEquals("Image Saved at " + saved.getPath() + "/", ShadowToast.getTextOfLatestToast());
		assertEquals(1, saved.list().length);
		// Exactly one file is named after the source image plus a number. The cell at position 1
		// is week_2, because gallery images are numbered from 1.
		assertTrue(saved.list()[0].matches("week_2_\\d+\\.PNG"));
		assertTrue(saved.listFiles()[0].length() > 0);

		shadowOf(pager).clickMenuItem(R.id.ShareImage);
		Intent chooser = shadowOf(pager).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		// The shared stream points at a copy in the app's external cache folder, not at the saved
		// file.
		File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Android/data/com.alvetro/cache"),
				shared.getParentFile());
		assertTrue(shared.length() > 0);

		shadowOf(pager).clickMenuItem(R.id.WallPaper);
		DisplayMetrics screen = pager.getResources().getDisplayMetrics();
		// The wallpaper must match the screen's pixel size exactly, so the served 64x40 image must
		// be scaled to width by height.
		assertEquals(Arrays.asList(screen.widthPixels, screen.heightPixels),
				Arrays.asList(WallpaperShadow.wallpaper.getWidth(), WallpaperShadow.wallpaper.getHeight()));
		assertEquals("Image Successfully Set as Wallpaper", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gridReadsBackItsListAfterALostProcess() {
		MainMenu menu = DataServer.startOnline();
		DataServer.click(menu, "Gallery of the Week");
		Intent intent = shadowOf(menu).getNextStartedActivity();
		// The grid is run and then stopped, and the static list is emptied the way a killed
		// process would lose it.
		Robolectric.buildActivity(ac_image_grid.class, intent).setup().pause().stop();
		ArrayList<String> shown = new ArrayList<String>(Constants.imageList);
		Constants.imageList.clear();

		// The same intent is built again with no saved instance state, so the grid must rebuild
		// the six addresses without the emptied static list.
		ActivityController<ac_image_grid> again = Robolectric.buildActivity(ac_image_grid.class, intent).setup();
		assertEquals(shown, Constants.imageList);
		assertEquals(6, ((GridView) again.get().findViewById(R.id.gridview)).getAdapter().getCount());
	}
}
