// Stand-in for the ad service's AdRequest (com.google.ads): a plain stand-in, no network.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		NO_FILL
	}
}
