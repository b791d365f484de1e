// Stand-in: Apptentive's rating SDK; a rating prompt is a log line.
package com.apptentive.android.sdk;

import android.app.Activity;

public class Apptentive {

	public static class RatingModule {
		/**
		 * This only logs, whereas the SDK's version may prompt for a rating.
		 */
		public void run(Activity activity) {
			android.util.Log.i("Apptentive", "RatingModule.run");
		}
	}

	public static void onStart(Activity activity) {
	}

	public static RatingModule getRatingModule() {
		return new RatingModule();
	}
}
