// Stand-in for Google Analytics' hit builders: each build() gives the hit's fields.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
	public static class HitBuilder {
		protected final Map<String, String> fields = new HashMap<String, String>();

		HitBuilder(String type) {
			// These keys lack the "&" prefix that the Google Analytics SDK puts on hit fields,
			// such as "&t".
			fields.put("t", type);
		}

		public Map<String, String> build() {
			return new HashMap<String, String>(fields);
		}
	}

	public static class AppViewBuilder extends HitBuilder {
		public AppViewBuilder() {super("appview");}
	}

	public static class ScreenViewBuilder extends HitBuilder {
		public ScreenViewBuilder() {super("screenview");}
	}

	public static class EventBuilder extends HitBuilder {
		public EventBuilder() {super("event");}

		public EventBuilder setCategory(String category) {
			fields.put("ec", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			fields.put("ea", action);
			return this;
		}
	}
}
