/*
 * Runs the activity under Robolectric against an in-process store and judges outcomes by logged
 * lines. launch registers the store as the billing service, starts the activity, then idles the
 * main looper so setup and the posted inventory query finish. fromCpp delivers a message as the
 * native side would and idles again so its posted handler runs. Each test compares the lines
 * logged under a tag with an exact expected text.
 */
package com.pridezo.dinocare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.android.vending.billing.PlayStoreStandIn;
import com.pridezo.monstershave.inapp.IabResult;
import com.pridezo.monstershave.inapp.Inventory;
import com.pridezo.monstershave.inapp.Purchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BabyDinoDoctorTest {
	/**
	 * Purchase JSON for the unlock-all sku, used both as signed purchase data and as the bought
	 * purchase.
	 */
	static final String ALL = "{\"productId\":\"" + AppsConsts.UNLOCK_ALL + "\"}";

	// The start: the store is installed, as on a device, and the activity launched.
	static BabyDinoDoctor launch(PlayStoreStandIn store) {
		// Binds the exact intent that startSetup uses to the given store, which onServiceConnected
		// then receives and IabHelper casts.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "Store"), store);
		BabyDinoDoctor activity = Robolectric.buildActivity(BabyDinoDoctor.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	// A message from the game's C++ side.
	static void fromCpp(String method, String params) {
		AndroidNDKHelper.RecieveCppMessage("{\"calling_method_name\":\"" + method + "\",\"calling_method_params\":" + params + "}");
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Joins the messages logged under tag, in logging order, each ending in a newline.
	 */
	static String log(String tag) {
		String lines = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			lines += item.msg + "\n";
		return lines;
	}

	/**
	 * Builds params in the form that inAppPurchase reads and that the updateCoins messages are
	 * expected to carry.
	 */
	static String sku(String sku) {
		return "{\"bundleid\":\"" + sku + "\"}";
	}

	@Test
	public void launchesAndStaysUnpaid() {
		// The default store supports billing, owns nothing and answers a buy with 1, so the
		// purchase request ends in three IabHelper lines and nothing reaches C++.
		BabyDinoDoctor activity = launch(new PlayStoreStandIn());
		assertEquals(activity.getApplication(), BabyDinoDoctor.app_context);
		assertTrue(shadowOf(activity).getContentView() instanceof Cocos2dxGLSurfaceView);
		fromCpp("inAppPurchase", sku(AppsConsts.UNLOCK_DINOS));
		assertEquals("Billing setup (response: 0)\nInventory query (response: 0)\n"
				+ "Purchase of " + AppsConsts.UNLOCK_DINOS + " (response: 1)\n", log("IabHelper"));
		assertEquals("", log("AndroidNDKHelper"));
	}

	@Test
	public void gameRequestsReachTheirSdks() {
		launch(new PlayStoreStandIn());
		// noSuchMethod goes first so that its drop is the opening AndroidNDKHelper line, and every
		// other name must match an NDKReciever method.
		for (String method : new String[] { "noSuchMethod", AppsConsts.LOAD_HEY_ZAP, AppsConsts.LOAD_LEAD_BOLT,
				AppsConsts.LOAD_LEAD_BOLT_INTER, AppsConsts.LOAD_ADMOB_INTER, AppsConsts.LOAD_CHARTBOOST,
				AppsConsts.LOAD_APPTENTIVE, AppsConsts.LOAD_FLURRY_EVENT })
			fromCpp(method, "{\"event\":\"checkup\"}");
		assertTrue(log("AndroidNDKHelper").startsWith("Dropped message from C++"));
		assertEquals("InterstitialAd.display\n", log("HeyZap"));
		assertEquals("loadAd YOUR_LEADBOLT_ALERT_ID\nloadAd YOUR_LEADBOLT_INTERSTITIAL_ID\n", log("LeadBolt"));
		assertEquals("loadAd\nshow\nloadAd\n", log("AdMob"));
		assertEquals("cacheInterstitial\nshowInterstitial\n", log("Chartboost"));
		assertEquals("RatingModule.run\n", log("Apptentive"));
		assertEquals("logEvent checkup\n", log("Flurry"));
	}

	@Test
	public void paidAnswerWithBadSignatureIsRefused() {
		// Paid: the store sells the unlock.
		BabyDinoDoctor activity = launch(new PlayStoreStandIn() {
			// Only getBuyIntent is replaced. With no RESPONSE_CODE put, getInt reads 0, so
			// launchPurchaseFlow starts this intent.
			public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
				Bundle buy = new Bundle();
				buy.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
				return buy;
			}
		});
		fromCpp("inAppPurchase", sku(AppsConsts.UNLOCK_ALL));
		// -1 is Activity.RESULT_OK. The given signature does not verify under the app's key, so
		// verified returns null.
		activity.onActivityResult(NDKReciever.PURCHASE_REQUEST, -1,
				new Intent().putExtra("INAPP_PURCHASE_DATA", ALL).putExtra("INAPP_DATA_SIGNATURE", "c2lnbmVk"));
		// The refusal line comes from verified, and then finish logs -1003, which is
		// IABHELPER_VERIFICATION_FAILED.
		assertTrue(log("IabHelper").endsWith("Purchase refused: " + ALL + "\nPurchase (response: -1003)\n"));
		assertEquals("", log("AndroidNDKHelper"));
	}

	@Test
	public void ownedAndBoughtUnlocksReachTheGame() throws Exception {
		BabyDinoDoctor activity = launch(new PlayStoreStandIn());
		Inventory inventory = new Inventory();
		inventory.addPurchase(new Purchase("{\"productId\":\"" + AppsConsts.UNLOCK_REMOVE_ADS + "\"}"));
		inventory.addPurchase(new Purchase("{\"productId\":\"" + AppsConsts.UNLOCK_BANDAGE + "\"}"));
		// Calls the activity's listeners directly, skipping the store, to see what each one sends
		// to C++.
		activity.mGotInventoryListener.onQueryInventoryFinished(new IabResult(0, "Owned"), inventory);
		activity.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(0, "Bought"), new Purchase(ALL));
		String toCpp = "To C++: {\"calling_method_name\":\"updateCoins\",\"calling_method_params\":";
		// Owned items are expected with bandage first rather than in the order they were added,
		// and the bought unlock comes last.
		assertEquals(toCpp + sku(AppsConsts.UNLOCK_BANDAGE) + "}\n" + toCpp + sku(AppsConsts.UNLOCK_REMOVE_ADS) + "}\n"
				+ toCpp + sku(AppsConsts.UNLOCK_ALL) + "}\n", log("AndroidNDKHelper"));
	}
}
