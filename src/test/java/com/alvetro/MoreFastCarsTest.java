/*
 * Tests of the More Fast Cars list and the Index list: the names each shows, the icons loaded in
 * the rows, and the car screen a row opens. They include the case where external storage is
 * unmounted after the launcher's download. names() reads the adapter rather than the views, so it
 * lists every entry whether or not it is laid out. openRow() clicks a row and starts the
 * MoreFastCarInfo screen that the click asks for.
 */
package com.alvetro;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Environment;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreFastCarsTest {
	@Rule
	public DataServer server = new DataServer();

	static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Throws ClassCastException if an adapter's items are not Strings.
			names.add((String) adapter.getItem(i));
		}
		return names;
	}

	/** Clicks the row of the screen's list and starts the car screen that it opens. */
	static MoreFastCarInfo openRow(Activity screen, int position) {
		ListView list = (ListView) screen.findViewById(R.id.listview);
		list.performItemClick(list.getChildAt(position), position, position);
		return DataServer.next(screen, MoreFastCarInfo.class);
	}

	@Test
	public void moreFastCarsListsNamesWithIconsAndOpensACar() {
		MainMenu menu = DataServer.startOnline();
		DataServer.click(menu, "More Fast Cars");
		CarListActivity cars = DataServer.next(menu, CarListActivity.class);
		ListView list = (ListView) cars.findViewById(R.id.listview);

		assertEquals(Arrays.asList("Ferrari Enzo", "Lamborghini Aventador LP700-4", "Mercedes-Benz SLR McLaren",
				"Gumpert Apollo", "Nissan GT-R"), names(list));
		// All five rows are laid out, so each row's icon can be waited on.
		assertEquals(5, list.getChildCount());
		assertEquals("Lamborghini Aventador LP700-4", ((TextView) list.getChildAt(1).findViewById(R.id.carname)).getText());
		DataServer.waitForImages(DataServer.inChildren(list, R.id.caricon));

		// Row 2 is the third name, Mercedes-Benz SLR McLaren. Its screen must show nine values in
		// the order of the ids listed.
		MoreFastCarInfo info = openRow(cars, 2);
		assertEquals(Arrays.asList("Mercedes-Benz SLR McLaren", "Mercedes-Benz", "5.4 L supercharged V8", "3.8 s",
				"334 km/h", "5-speed automatic", "$455,000", "Germany", "617 hp"), DataServer.texts(info,
				R.id.textViewDisplayCarName, R.id.manufacturerValue, R.id.engineDisplacementValue, R.id.AccelerationValue,
				R.id.topspeedValue, R.id.tranmissiontypeValue, R.id.priceValue, R.id.countryvalue, R.id.EnginePowerValue));
		DataServer.waitForImages(DataServer.views(info, RankingsTest.PHOTOS));
	}

	@Test
	public void indexListsEachNameOnceAndOpensIt() {
		MainMenu menu = DataServer.startOnline();
		DataServer.click(menu, "Index");
		CarIndexList index = DataServer.next(menu, CarIndexList.class);
		ListView list = (ListView) index.findViewById(R.id.listview);
		List<String> names = names(list);

		// Checks 18 rows against 35 index entries: each name appears once, the set of names is the
		// same, and order isn't checked.
		assertEquals(18, names.size());
		assertEquals(new HashSet<String>(MainMenu.searchIndexList), new HashSet<String>(names));
		// Each index row is itself a TextView, so the child is read directly.
		assertEquals(names.get(0), ((TextView) list.getChildAt(0)).getText());

		assertEquals(names.subList(0, 1), DataServer.texts(openRow(index, 0), R.id.textViewDisplayCarName));
	}

	@Test
	public void withoutMountedStorageRowsOpenCarsFromTheBundledData() {
		MainMenu menu = DataServer.startOnline();
		// Storage is unmounted after the download, so the rows must find the car in the bundled
		// data instead.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		DataServer.click(menu, "More Fast Cars");
		CarListActivity cars = DataServer.next(menu, CarListActivity.class);
		assertEquals(Arrays.asList("Mercedes-Benz SLR McLaren"),
				DataServer.texts(openRow(cars, 2), R.id.textViewDisplayCarName));

		DataServer.click(menu, "Index");
		CarIndexList index = DataServer.next(menu, CarIndexList.class);
		List<String> names = names((ListView) index.findViewById(R.id.listview));
		// The first name in the index must open that same car.
		assertEquals(names.subList(0, 1), DataServer.texts(openRow(index, 0), R.id.textViewDisplayCarName));
	}
}
