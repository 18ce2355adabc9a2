// Stand-in for the analytics library's Tracker (com.google.analytics.tracking.android): each view
// or event sent is logged under the tag "Tracker", a view with the custom dimensions set since
// the last view.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
	private final Map<Integer, String> dimensions = new TreeMap<Integer, String>();

	public void setCustomDimension(int index, String value) {
		dimensions.put(index, value);
	}

	/**
	 * Only writes to the log; nothing reaches the analytics server.
	 */
	public void sendView() {
		Log.i("Tracker", "sendView " + dimensions);
		dimensions.clear();
	}

	public void sendEvent(String category, String action, String label, Long value) {
		Log.i("Tracker", "sendEvent " + category + " " + action + " " + label + " " + value);
	}
}
