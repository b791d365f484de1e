// Stand-in: the Chartboost ad SDK; back closes a shown ad.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
	private static final Chartboost shared = new Chartboost();
	private boolean showing;

	public static Chartboost sharedChartboost() {
		return shared;
	}

	public void onCreate(Activity activity, String appId, String appSignature, Object delegate) {
	}

	public void onStart(Activity activity) {
	}

	public void cacheInterstitial() {
		Log.i("Chartboost", "cacheInterstitial");
	}

	/**
	 * This only logs and sets the flag, whereas Chartboost's version displays an ad.
	 */
	public void showInterstitial() {
		Log.i("Chartboost", "showInterstitial");
		showing = true;
	}

	public boolean onBackPressed() {
		boolean closed = showing;
		showing = false;
		return closed;
	}
}
