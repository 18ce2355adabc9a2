/*
 * Adapts a list of car names to rows, and ArrayAdapter puts each string into the row's text view.
 * The list is shown as given, so duplicates show as duplicates.
 */
package com.alvetro;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Rows of the search index: each car name in R.id.carname1 of R.layout.carnamedetail.
 */
public class IndexListBaseAdapter extends ArrayAdapter<String> {
	public IndexListBaseAdapter(Context context, ArrayList<String> carNamesList) {
		super(context, R.layout.carnamedetail, R.id.carname1, carNamesList);
	}
}
