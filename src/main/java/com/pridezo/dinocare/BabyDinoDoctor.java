/*
 * Hosts the Cocos2d-x game in an Android activity and connects it to ad services and in-app
 * billing. onCreate registers an NDKReciever with AndroidNDKHelper, starts the ad SDKs, then
 * begins billing setup, whose callback queries owned items. Each owned or newly bought product id
 * is forwarded to native code as an "updateCoins" message. Purchase results come back through
 * onActivityResult, which hands them to mHelper, which then calls mPurchaseFinishedListener. The
 * lifecycle callbacks keep the Flurry, Apptentive and Chartboost sessions in step and refresh
 * app_context.
 */
package com.pridezo.dinocare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.apptentive.android.sdk.Apptentive;
import com.apptentive.android.sdk.Log;
import com.chartboost.sdk.Chartboost;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.heyzap.sdk.ads.HeyzapAds;
import com.ktpkevxkgvwrvbp.AdController;
import com.pridezo.monstershave.adsservice.AlertAd;
import com.pridezo.monstershave.inapp.IabHelper;
import com.pridezo.monstershave.inapp.IabResult;
import com.pridezo.monstershave.inapp.Inventory;
import com.pridezo.monstershave.inapp.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BabyDinoDoctor extends Cocos2dxActivity {
	/**
	 * One controller per LeadBolt id; they are created in onCreate but only load when
	 * loadLeadboltAlert or loadLeadboltInter is called.
	 */
	AdController leadBoltAlert;
	AdController leadBoltInter;
	boolean isGamePaused = false;
	public AlertAd ad;

	// the listener for incoming messages from C++
	NDKReciever crossCom;
	private InterstitialAd interstitial;
	/**
	 * Kept as a field so the same request can start a reload after each interstitial is shown.
	 */
	private AdRequest adRequest;

	static {
		// Runs once, when the class is loaded, so the native game library is in place before any
		// instance starts.
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registered before any ad or billing setup, so messages from native code can reach this
		// activity once the game runs.
		crossCom = new NDKReciever(this);
		AndroidNDKHelper.SetNDKReciever(crossCom);

		// Hey Zap Initialization
		HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", this);

		leadBoltAlert = new AdController(BabyDinoDoctor.this,
				AppsConsts.AD_LEADBOLT_ALERT_ID);
		leadBoltInter = new AdController(BabyDinoDoctor.this,
				AppsConsts.AD_LEADBOLT_INTERSTITIAL_ID);

		// Creating an Interstatial adds
		interstitial = new InterstitialAd(this);
		// Set the adUnitId (String) field of the Interstitial
		interstitial.setAdUnitId(AppsConsts.AD_MOB_INTERSTITIAL_ID);
		// The first load starts at creation, so the ad may already be loaded when
		// AdMobInterstitial is first called.
		adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		// Chartboost
		try {
			// Any exception in this block is swallowed, so a Chartboost failure does not stop the
			// billing setup below.
			_cb = Chartboost.sharedChartboost();
			String appId = AppsConsts.AD_CHARTBOOST_APP_ID;
			String appSignature = AppsConsts.AD_CHARTBOOST_SIGNATURE_ID;
			_cb.onCreate(this, appId, appSignature, null);

			// Notify the beginning of a user session.
			_cb.onStart(this);

			// Start loading ads to create a better user experience.
			_cb.cacheInterstitial();
		} catch (Exception e) {
		}

		// Inapp

		// compute your public key and store it in base64EncodedPublicKey
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

		// Create the helper, passing it our context and the public key to
		// verify signatures with
		mHelper = new IabHelper(this, base64EncodedPublicKey);

		// enable debug logging
		mHelper.enableDebugLogging(true);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				// The setup result is ignored; the inventory is queried anyway.
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// Configures 5-6-5 RGB with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// TestCpp should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	// In App Implementation
	public IabHelper mHelper;

	// Called when consumption is complete
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		// On success, four of the five product ids are forwarded as "updateCoins"; the bandage
		// branch sends nothing. A failed result skips straight to the closing log.
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.e("in this method", "OnConsumeFinishedListener");
			if (result.isSuccess()) {
				// successfully consumed, so the unlocked item is passed on
				// to the game
				if (AppsConsts.ENABLE_LOG)
					Log.d(AppsConsts.PROJECT_NAME, "Consumption successful. Provisioning.");
				if (purchase.getSku().equals("babydinodoctor_unlock_get_all")) {
					NDKReciever
							.sendInAppMsgToCpp("updateCoins", purchase.getSku());
				} else if (purchase.getSku().equals(
						"babydinodoctor_unlock_bandage")) {

				} else if (purchase.getSku().equals(
						"babydinodoctor_unlock_dinos")) {
					NDKReciever
							.sendInAppMsgToCpp("updateCoins", purchase.getSku());
				} else if (purchase.getSku().equals(
						"babydinodoctor_unlock_dressup")) {
					NDKReciever
							.sendInAppMsgToCpp("updateCoins", purchase.getSku());
				} else if (purchase.getSku().equals(
						"babydinodoctor_unlock_remove_ads")) {
					NDKReciever
							.sendInAppMsgToCpp("updateCoins", purchase.getSku());
				}
			}
			if (AppsConsts.ENABLE_LOG)
				Log.d(AppsConsts.PROJECT_NAME, "End consumption flow.");
		}
	};

	// Listener that's called when we finish querying the items and
	// subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// A failed query returns without telling native code anything. Each product is checked on
		// its own, so owning dinos and dressup, for example, sends two "updateCoins" messages in
		// that order.
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			if (AppsConsts.ENABLE_LOG)
				Log.d(AppsConsts.PROJECT_NAME, "Query inventory finished.");

			// Is it a failure?
			if (result.isFailure()) {
				return;
			}

			if (AppsConsts.ENABLE_LOG)
				Log.d(AppsConsts.PROJECT_NAME, "Query inventory was successful.");

			/*
			 * Check for items we own and pass each owned one on to the game.
			 */

			// GET ALL
			Purchase GetAllPurchase = inventory
					.getPurchase("babydinodoctor_unlock_get_all");
			if (GetAllPurchase != null
					&& verifyDeveloperPayload(GetAllPurchase)) {
				NDKReciever
						.sendInAppMsgToCpp("updateCoins", GetAllPurchase.getSku());
			}

			// BANDAGE
			Purchase bandagePurchase = inventory
					.getPurchase("babydinodoctor_unlock_bandage");
			if (bandagePurchase != null
					&& verifyDeveloperPayload(bandagePurchase)) {
				NDKReciever
						.sendInAppMsgToCpp("updateCoins", bandagePurchase.getSku());
			}

			// DINOS
			Purchase dinosPurchase = inventory
					.getPurchase("babydinodoctor_unlock_dinos");
			if (dinosPurchase != null && verifyDeveloperPayload(dinosPurchase)) {
				NDKReciever
						.sendInAppMsgToCpp("updateCoins", dinosPurchase.getSku());
			}

			// DRESSUP
			Purchase dressupPurchase = inventory
					.getPurchase("babydinodoctor_unlock_dressup");
			if (dressupPurchase != null
					&& verifyDeveloperPayload(dressupPurchase)) {
				NDKReciever
						.sendInAppMsgToCpp("updateCoins", dressupPurchase.getSku());
			}

			// REMOVE ADS
			Purchase removeAdsPurchase = inventory
					.getPurchase("babydinodoctor_unlock_remove_ads");
			if (removeAdsPurchase != null
					&& verifyDeveloperPayload(removeAdsPurchase)) {
				NDKReciever
						.sendInAppMsgToCpp("updateCoins", removeAdsPurchase.getSku());
			}
		}
	};

	/**
	 * Prefixes the text with "Error: " and shows it through alert.
	 */
	void complain(String message) {
		alert("Error: " + message);
	}

	void alert(String message) {
		// Builds a one-button dialog whose OK button has no listener, so pressing it just
		// dismisses the dialog; like any dialog, it must be shown from the UI thread.
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		bld.create().show();
	}

	/**
	 * mHelper is created in onCreate, so it exists here. Results the helper does not claim go to
	 * the default handling.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled, so handle it ourselves
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Runs three steps in order: a failed result stops, then a purchase failing
	 * verifyDeveloperPayload stops, then a known product id is sent to native code. An unknown id
	 * sends nothing.
	 */
	public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.e("in this method", "OnIabPurchaseFinishedListener");

			if (result.isFailure()) {
				return;
			}
			if (!verifyDeveloperPayload(purchase)) {
				return;
			}

			if(AppsConsts.ENABLE_LOG)
				Log.d(AppsConsts.PROJECT_NAME, "Purchase successful.");

			if (purchase.getSku().equals("babydinodoctor_unlock_get_all")) {
				NDKReciever
						.sendInAppMsgToCpp("updateCoins", purchase.getSku());
			} else if (purchase.getSku().equals(
					"babydinodoctor_unlock_bandage")) {
				NDKReciever
						.sendInAppMsgToCpp("updateCoins", purchase.getSku());
			} else if (purchase.getSku().equals("babydinodoctor_unlock_dinos")) {
				NDKReciever
						.sendInAppMsgToCpp("updateCoins", purchase.getSku());
			} else if (purchase.getSku()
					.equals("babydinodoctor_unlock_dressup")) {
				NDKReciever
						.sendInAppMsgToCpp("updateCoins", purchase.getSku());
			} else if (purchase.getSku().equals(
					"babydinodoctor_unlock_remove_ads")) {
				NDKReciever
						.sendInAppMsgToCpp("updateCoins", purchase.getSku());
			}
		}
	};

	boolean verifyDeveloperPayload(Purchase p) {
		String payload = p.getDeveloperPayload();
		// The payload is not checked; every purchase is accepted.
		return true;
	}


	@Override
	protected void onStart() {
		super.onStart();
		// A Flurry session is opened on every start, with HTTPS enabled and one page view counted.
		FlurryAgent.onStartSession(this, AppsConsts.AD_FLURRY_ID);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
		Apptentive.onStart(this);
		// On the first launch, this follows the onStart call already made in onCreate.
		_cb.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isGamePaused = false;
		// Refreshed on every resume; AppsConsts.FB_TEXT reads this field.
		app_context = getApplicationContext();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isGamePaused = true;
	}

	static Context app_context;

	// Start an interstitial
	// Using Hey Zap
	public void startInterstitial() {
		Log.d("Inside HeyZap", "Inside HeyZap");
		// Shows a Heyzap interstitial through its static display call; nothing is cached or
		// checked first.
		com.heyzap.sdk.ads.InterstitialAd.display(this);
	}

	// Loads LeadBolt Alert
	public void loadLeadboltAlert() {
		leadBoltAlert.loadAd();
	}

	// Loads LeadBolt Interstitial
	public void loadLeadboltInter() {
		leadBoltInter.loadAd();
	}

	// Loads AdMob Addmob
	public void AdMobInterstitial() {
		// If no ad is loaded, nothing is shown and no new load starts. After a show, the next ad
		// is loaded with the same request.
		if (interstitial.isLoaded()) {
			interstitial.show();
			interstitial.loadAd(adRequest);
		}
	}

	// Loads User Apptentive
	public void loadApptentiveRatingModule() {
		Log.d("Inside Apptentive", "Inside Apptentive");
		Apptentive.getRatingModule().run(this);
	}

	Chartboost _cb;

	@Override
	public void onBackPressed() {
		// If an interstitial is on screen, close it.
		Log.d(AppsConsts.PROJECT_NAME, "Onbackpressed");
		// Chartboost returns true when it consumed the press. Otherwise the empty branch does
		// nothing and super is never called, so back does not close the activity.
		if (_cb.onBackPressed())
			return;
		else
		{
		}
	}

	/**
	 * Uses the Context passed in, not the field. It returns true at the first network in the
	 * CONNECTED state, and false if the service or its network list is null or none is connected.
	 */
	public boolean isConnectingToInternet(Context app_context2) {
	    ConnectivityManager connectivity = (ConnectivityManager) app_context2
	          .getSystemService(Context.CONNECTIVITY_SERVICE);
	    if (connectivity != null)
	    {
	          NetworkInfo[] info = connectivity.getAllNetworkInfo();
	          if (info != null)
	                for (int i = 0; i < info.length; i++)
	                      if (info[i].getState() == NetworkInfo.State.CONNECTED)
	                      {
	                            return true;
	                      }

	    }
	    return false;
}
}
