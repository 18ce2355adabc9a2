/*
 * A JUnit rule that starts a local HTTP server before each test and stops it afterwards, plus
 * static helpers that drive activities under Robolectric. Tests use the helpers in a set order.
 * startOnline launches MainMenu and waits out its progress dialog. click and next follow a button
 * to the activity it starts. waitFor and waitForImages pump the main looper until background
 * loading lands. The requests list records every path served, so a test can check what was fetched
 * and what was not.
 */
package com.alvetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The data server's replacement in tests: on 127.0.0.1:80, which src/test/resources/hosts names
 * cardata.example, it serves the bundled cardata.xml at its address and a 64x40 PNG at every
 * other path. Also the steps that every test takes the way a user does.
 */
public class DataServer extends ExternalResource {
	/**
	 * This one file is both the body served at the data address and the file that tests compare
	 * the download against, so the two always match.
	 */
	static final File BUNDLED = new File("src/main/assets/cardata.xml");
	/**
	 * Served images are this wide. waitForImages checks this width to tell a loaded image from any
	 * other drawable.
	 */
	static final int IMAGE_WIDTH = 64;
	/**
	 * Synchronized because the server's handler thread adds paths while the test thread reads
	 * them.
	 */
	final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private HttpServer server;

	@Override
	protected void before() throws Exception {
		// a fresh image loader for each test's own cache directory
		if (com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) {
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().destroy();
		}
		// The data and the image are both read or encoded once, before the server starts, so every
		// request of a kind gets identical bytes.
		final byte[] data = Files.readAllBytes(BUNDLED.toPath());
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(IMAGE_WIDTH, 40, BufferedImage.TYPE_INT_RGB), "png", png);
		final byte[] image = png.toByteArray();
		// Port 80 must be free and bindable by the test process; a backlog of 0 leaves the system
		// default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			requests.add(path);
			// Only this exact path gets the XML. Every other path gets the PNG, including icons,
			// thumbs and gallery images; for example, /icons/atom.PNG returns the image bytes.
			byte[] body = path.equals("/xmlFile/old/cardata.xml") ? data : image;
			// Sending the exact length gives the client a fixed-length body to read; close then
			// ends the exchange.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@Override
	protected void after() {
		// A delay of 0 stops the server at once, so the next test can bind port 80 again.
		server.stop(0);
	}

	static File downloaded() {
		// This is where the launcher's download is expected to land under the shadowed external
		// storage.
		return new File(Environment.getExternalStorageDirectory(), "Android/data/com.alvetro/data/cardata.xml");
	}

	/** Starts the launcher online with storage mounted and waits for the download to end. */
	static MainMenu startOnline() {
		// Storage must read as mounted before setup; with storage removed the launcher writes and
		// fetches nothing (see MainMenuTest).
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
		// The latest dialog is the download's progress dialog, so this returns only once the
		// launcher has dismissed it.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		return menu;
	}

	/** What the device reports of one network type: connected or not, or null for no such radio. */
	static void network(int type, Boolean connected) {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setNetworkInfo(type, connected == null ? null : ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
				connected));
	}

	static void waitFor(BooleanSupplier condition) {
		// Gives a 20-second deadline. Each pass runs the queued main-looper tasks, where
		// background work posts its results, then sleeps 10 ms so worker threads can progress.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			// The deadline is checked only when the condition is still false, so a condition that
			// is already true never times out.
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits until each ImageView shows a served image. */
	static void waitForImages(List<View> views) {
		waitFor(() -> views.stream().allMatch(view -> {
			Drawable image = ((ImageView) view).getDrawable();
			// A served image shows as a BitmapDrawable 64 pixels wide. An empty view (null
			// drawable) or any other drawable keeps the wait going.
			return image instanceof BitmapDrawable && ((BitmapDrawable) image).getBitmap().getWidth() == IMAGE_WIDTH;
		}));
	}

	static List<View> views(Activity activity, int... ids) {
		List<View> views = new ArrayList<View>();
		for (int id : ids) {
			views.add(activity.findViewById(id));
		}
		return views;
	}

	/** The text that each of the TextViews shows. */
	static List<String> texts(Activity activity, int... ids) {
		List<String> texts = new ArrayList<String>();
		for (View view : views(activity, ids)) {
			texts.add(((TextView) view).getText().toString());
		}
		return texts;
	}

	/** In each child of the group, the view with that id, or the child itself for View.NO_ID. */
	static List<View> inChildren(ViewGroup group, int id) {
		List<View> views = new ArrayList<View>();
		for (int i = 0; i < group.getChildCount(); i++) {
			// With View.NO_ID the child itself is taken, for grids whose cells are the image
			// views; otherwise the view is searched for inside each child.
			views.add(id == View.NO_ID ? group.getChildAt(i) : group.getChildAt(i).findViewById(id));
		}
		return views;
	}

	/** Clicks the view that shows the text, the first of them. */
	static void click(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// findViewsWithText matches views whose text contains the given text, ignoring case, and
		// the first match is clicked. An empty result throws on get(0). performClick returns true
		// only when a click listener ran.
		assertTrue(found.get(0).performClick());
	}

	/** The activity that the last one started, started in its turn. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so each call moves past exactly
		// one start. The new activity is built from that same intent and taken through setup's
		// create, start and resume.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}
}
