// Stand-in: AdMob's interstitial, loaded from loadAd until shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Loaded at once here, whereas AdMob's loadAd finishes asynchronously.
	 */
	public void loadAd(AdRequest request) {
		Log.i("AdMob", "loadAd");
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.i("AdMob", "show");
		loaded = false;
	}
}
