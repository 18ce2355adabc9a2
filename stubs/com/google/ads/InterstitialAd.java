// Stand-in for the ad service's InterstitialAd (com.google.ads): a plain stand-in, no network;
// no ad is ever received, so show() is never reached through the listener.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * The listener is dropped, so its callbacks never fire.
	 */
	public void setAdListener(AdListener listener) {
	}

	public void show() {
	}
}
