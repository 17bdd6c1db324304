// Stand-in for Google Analytics (its collection server can't be had): makes the trackers.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
	private static GoogleAnalytics instance = null;

	public static GoogleAnalytics getInstance(Context context) {
		if (instance == null) {instance = new GoogleAnalytics();}
		return instance;
	}

	public Tracker newTracker(String propertyId) {
		return new Tracker(propertyId);
	}
}
