/*
 * Holds the handlers that AndroidNDKHelper finds by name for C++ requests, and each forwards to
 * the activity, to Flurry or to the billing helper. sendInAppMsgToCpp goes the other way and sends
 * a sku to C++ under AppsConsts.BUNDLE_ID.
 */
package com.pridezo.dinocare;

import java.util.Collections;

import com.flurry.android.FlurryAgent;

import org.json.JSONObject;

// The game's requests from C++, by name.
public class NDKReciever {
	/**
	 * handleActivityResult accepts a result only under this same request code.
	 */
	static final int PURCHASE_REQUEST = 10001;

	private final BabyDinoDoctor activity;

	public NDKReciever(BabyDinoDoctor activity) {
		this.activity = activity;
	}

	public void loadHeyZap(JSONObject params) {
		activity.startInterstitial();
	}

	public void loadLeadBolt(JSONObject params) {
		activity.loadLeadboltAlert();
	}

	public void loadLeadBoltInter(JSONObject params) {
		activity.loadLeadboltInter();
	}

	public void loadAdmobInter(JSONObject params) {
		activity.AdMobInterstitial();
	}

	public void loadChartboost(JSONObject params) {
		activity._cb.showInterstitial();
	}

	public void loadApptentive(JSONObject params) {
		activity.loadApptentiveRatingModule();
	}

	public void loadFlurry(JSONObject params) {
		FlurryAgent.logEvent(params.optString("event"));
	}

	public void inAppPurchase(JSONObject params) {
		// The outcome reaches mPurchaseFinishedListener at once if no buy intent is obtained,
		// otherwise through handleActivityResult.
		activity.mHelper.launchPurchaseFlow(activity, params.optString(AppsConsts.BUNDLE_ID), PURCHASE_REQUEST,
				activity.mPurchaseFinishedListener);
	}

	public static void sendInAppMsgToCpp(String method, String sku) {
		AndroidNDKHelper.SendMessageWithParameters(method, new JSONObject(Collections.singletonMap(AppsConsts.BUNDLE_ID, sku)));
	}
}
