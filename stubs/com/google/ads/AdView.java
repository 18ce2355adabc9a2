// Stand-in for the ad service's banner view (com.google.ads): an empty frame that loads no ads.
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here, so no request is sent and no ad ever shows, unlike the library's view.
	 */
	public void loadAd(AdRequest request) {
	}
}
