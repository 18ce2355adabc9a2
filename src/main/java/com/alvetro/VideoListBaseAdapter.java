/*
 * Supplies rows for a list view from the string array given at construction, inflating a
 * video_detail_view per row and putting that row's string in its description text. The row count,
 * items and ids all come straight from that array. Row views are reused through a holder stored in
 * each view's tag. Section lookups read the sections array and the alphaIndexer map.
 */
package com.alvetro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.HashMap;

public class VideoListBaseAdapter extends ArrayAdapter<String> implements SectionIndexer {

	private String[] sections;
	private HashMap<String, Integer> alphaIndexer;
	private LayoutInflater layoutInflater;
	private String[] videoList;


	public VideoListBaseAdapter(Context context, String[] videoList) {
		super(context, android.R.layout.simple_list_item_1);
		this.videoList = videoList;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getPositionForSection(int section) {
		// Looks up the label of the given section in sections, then the first row for that label
		// in alphaIndexer.
		return alphaIndexer.get(sections[section]);
	}

	@Override
	public int getSectionForPosition(int position) {
		return 1;
	}

	@Override
	public Object[] getSections() {
		return sections;
	}

	@Override
	public int getCount() {
		// No list given means no rows
		return videoList == null ? 0 : videoList.length;
	}

	@Override
	public String getItem(int position) {
		return videoList[position];
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id, so row 3 reports id 3.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {


		VideoViewHolder viewHolder;
		// A fresh view is inflated and its two child views are looked up once. A recycled view
		// reuses the holder kept in its tag, so findViewById is skipped.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.video_detail_view, null);
			viewHolder = new VideoViewHolder();
			viewHolder.videoDescription = (TextView) convertView.findViewById(R.id.videodescription);
			viewHolder.videoImage = (ImageView) convertView.findViewById(R.id.videoimage);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (VideoViewHolder) convertView.getTag();
		}
		viewHolder.videoDescription.setText(videoList[position]);
		return convertView;
	}

	private class VideoViewHolder {
		private TextView videoDescription;
		private ImageView videoImage;
		
	}
}
