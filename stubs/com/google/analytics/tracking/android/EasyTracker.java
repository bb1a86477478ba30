/*
 * Stand-in for the legacy Google Analytics v3 SDK's EasyTracker, which no registry serves.
 * It holds only the members the app calls and sends nothing anywhere.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

	private static EasyTracker instance;

	public static synchronized EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	/** Where the real SDK would report a screen view; the stand-in records nothing. */
	public void activityStart(Activity activity) {
	}

	/** Where the real SDK would close the screen's session; the stand-in records nothing. */
	public void activityStop(Activity activity) {
	}
}
