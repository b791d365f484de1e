// Stand-in: the HeyZap ad SDK.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {

	public static void start(String publisherId, Activity activity) {
	}
}
