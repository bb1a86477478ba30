/*
 * Stand-in for the legacy AdMob SDK's InterstitialAd, which no registry serves.
 * Loading makes a (blank) ad ready at once and showing uses it up; nothing is fetched or shown.
 */
package com.google.ads;

import android.app.Activity;

public class InterstitialAd {

	private boolean ready = false;

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		ready = true;
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		ready = false;
	}
}
