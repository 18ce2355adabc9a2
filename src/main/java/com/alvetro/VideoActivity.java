/*
 * Shows a fast-scrolling list of video rows backed by VideoListBaseAdapter, which is built here
 * with no list and so reports zero rows.
 */
package com.alvetro;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class VideoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.videos);
		final ListView lvSports = (ListView) findViewById(R.id.lvSports);
		// A null list makes getCount return 0, so the list view never asks getView for a row.
		lvSports.setAdapter(new VideoListBaseAdapter(this, null));
		lvSports.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {

				// Get the selected item text
				String selectedItem = (String) lvSports.getItemAtPosition(position);
			}
		});
		lvSports.setFastScrollEnabled(true);
	}
}
