// Stand-in: Flurry's analytics SDK; an event is a log line.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {

	/**
	 * Empty here, whereas Flurry's version starts an analytics session.
	 */
	public static void onStartSession(Context context, String apiKey) {
	}

	public static void setUseHttps(boolean useHttps) {
	}

	public static void onPageView() {
	}

	public static void logEvent(String eventId) {
		Log.i("Flurry", "logEvent " + eventId);
	}
}
