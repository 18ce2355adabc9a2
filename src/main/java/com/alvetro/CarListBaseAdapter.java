/*
 * Feeds a list view with one row per car name, each row showing that name and an icon loaded from
 * the URL at the same index in a second list. The constructor stores both lists, and getCount,
 * getItem and getView read them by position. getView reuses inflated rows through a CarViewHolder
 * kept in the view's tag, so the child views are looked up only once per inflated row.
 */
package com.alvetro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class CarListBaseAdapter extends ArrayAdapter<String> {
	private ArrayList<String> carList;
	private ArrayList<String> carIcons;
	private LayoutInflater layoutInflater;
	private HashMap<String, Integer> alphaIndexer;
	private String[] icons;
	public CarListBaseAdapter(Context context, ArrayList<String> carNamesList, ArrayList<String> iconList){
		// The superclass gets no items of its own; the count and the items come from carList
		// through the overrides below.
		super(context, android.R.layout.simple_list_item_1);
		this.carList = carNamesList;
		// carIcons is read at the same positions as carList, so it must hold at least as many
		// entries.
		this.carIcons = iconList;
		layoutInflater = LayoutInflater.from(context);

		}
	public int getPositionForSection(int section) {
		return alphaIndexer.get(icons[section]);
	}
	public int getSectionForPosition(int position) {
		return 1;
	}
	public Object[] geticons() {
		return icons;
	}
	@Override
	public int getCount() {
		return carList.size();
	}
	@Override
	public String getItem(int position) {
		return carList.get(position);
	}
	@Override
	public long getItemId(int position) {
		// The position itself serves as the row id.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageLoader Load = new ImageLoader(getContext());

		CarViewHolder holder;
		// A null convertView means no row is available for reuse, so a new one is inflated and its
		// holder is attached as the tag for later calls.
		if (convertView == null){
			convertView = layoutInflater.inflate(R.layout.cardetailview, null);
			holder = new CarViewHolder();
			holder.carName = (TextView)convertView.findViewById(R.id.carname);
			holder.carIcon = (ImageView)convertView.findViewById(R.id.caricon);
			convertView.setTag(holder);
		} else {
			holder = (CarViewHolder) convertView.getTag();
		}
		holder.carName.setText(carList.get(position).toString());

		// placeholder shown until the remote icon has loaded
		holder.carIcon.setImageResource(R.drawable.backgroundone);

		// Because the image was reset just above, a reused row never keeps the previous car's icon
		// while this load runs.
		Load.DisplayImage(carIcons.get(position), holder.carIcon);
		
		holder.carIcon.setFocusable(false);
		holder.carName.setFocusable(false);
		
		
		return convertView;
	}
	private class CarViewHolder {
		private TextView carName;
		private ImageView carIcon;
	}
}
