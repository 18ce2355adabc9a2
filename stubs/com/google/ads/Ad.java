// Stand-in for the ad service's Ad type (com.google.ads): a plain stand-in, no network.
package com.google.ads;

public interface Ad {
}
