// Stand-in: the LeadBolt ad SDK; loading an ad is a log line.
package com.ktpkevxkgvwrvbp;

import android.app.Activity;
import android.util.Log;

public class AdController {
	private final String sectionId;

	public AdController(Activity activity, String sectionId) {
		this.sectionId = sectionId;
	}

	public void loadAd() {
		Log.i("LeadBolt", "loadAd " + sectionId);
	}
}
