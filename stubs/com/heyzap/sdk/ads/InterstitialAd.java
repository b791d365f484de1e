// Stand-in: HeyZap's interstitial; showing it is a log line.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {

	/**
	 * This only logs, whereas HeyZap's version displays an ad.
	 */
	public static void display(Activity activity) {
		Log.i("HeyZap", "InterstitialAd.display");
	}
}
