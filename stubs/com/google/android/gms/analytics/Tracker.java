// Stand-in for Google Analytics' tracker: writes each hit to the log in place of the collection server.
package com.google.android.gms.analytics;

import android.util.Log;
import java.util.Map;
import java.util.TreeMap;

public class Tracker {
	private final String propertyId;
	private String screenName = null;

	Tracker(String propertyId) {
		this.propertyId = propertyId;
	}

	public void setScreenName(String name) {
		screenName = name;
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new TreeMap<String, String>(params);
		hit.put("tid", propertyId);
		hit.put("cd", screenName);
		Log.i("Analytics", hit.toString());
	}
}
