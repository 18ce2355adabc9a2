// Stand-in for the ad service's AdSize (com.google.ads): a plain stand-in.
package com.google.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
