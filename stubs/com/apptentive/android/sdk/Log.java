// Stand-in: Apptentive's log, passed to android.util.Log.
package com.apptentive.android.sdk;

public class Log {

	public static void d(String tag, String message) {
		android.util.Log.d(tag, message);
	}

	public static void e(String tag, String message) {
		android.util.Log.e(tag, message);
	}
}
