/*
 * Wraps Google Play's in-app billing service. startSetup binds the service and reports whether
 * billing is supported. After that, queryInventoryAsync lists owned items and launchPurchaseFlow
 * starts a buy, whose answer returns through handleActivityResult. mService is null until the
 * binding connects, so the other calls must wait for the setup callback. Every purchase, owned or
 * new, passes through verified before any listener sees it.
 */
package com.pridezo.monstershave.inapp;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

// Google Play's in-app billing; results reach the listeners on the main thread.
public class IabHelper {
	/**
	 * Codes 0 and 1 are Play's own, while the negative codes belong to this helper and lie outside
	 * Play's range.
	 */
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int IABHELPER_ERROR = -1000;
	public static final int IABHELPER_VERIFICATION_FAILED = -1003;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private final Context mContext;
	private final String mSignatureBase64;
	private boolean mDebugLog;
	private IInAppBillingService mService;
	/**
	 * These two fields hold the one purchase in flight, and a second launch overwrites both.
	 */
	private int mRequestCode;
	private OnIabPurchaseFinishedListener mPurchaseListener;

	public IabHelper(Context ctx, String base64PublicKey) {
		mContext = ctx;
		mSignatureBase64 = base64PublicKey;
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		mContext.bindService(intent.setPackage("com.android.vending"), new ServiceConnection() {
			public void onServiceConnected(ComponentName name, IBinder service) {
				mService = (IInAppBillingService) service;
				// The returned code itself becomes the result, so isSuccess means billing is
				// supported.
				IabResult result = new IabResult(mService.isBillingSupported(3, mContext.getPackageName(), "inapp"), "Billing setup");
				logDebug(result);
				listener.onIabSetupFinished(result);
			}

			public void onServiceDisconnected(ComponentName name) {
				// After a disconnect, launchPurchaseFlow reports IABHELPER_ERROR because the null
				// mService throws inside its try.
				mService = null;
			}
		}, Context.BIND_AUTO_CREATE);
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		// The store query and the listener both run on the main looper, after the current message.
		new Handler(Looper.getMainLooper()).post(() -> {
			Inventory inv = new Inventory();
			Bundle owned = mService.getPurchases(3, mContext.getPackageName(), "inapp", null);
			ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
			ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
			IabResult result = new IabResult(owned.getInt("RESPONSE_CODE"), "Inventory query");
			// The loop runs only on a successful code, so a failure yields an empty inventory.
			// Unverified items are skipped without changing the result.
			for (int i = 0; result.isSuccess() && i < data.size(); i++) {
				Purchase purchase = verified(data.get(i), signatures.get(i));
				if (purchase != null)
					inv.addPurchase(purchase);
			}
			logDebug(result);
			listener.onQueryInventoryFinished(result, inv);
		});
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		int response;
		try {
			Bundle buy = mService.getBuyIntent(3, mContext.getPackageName(), sku, "inapp", "");
			response = buy.getInt("RESPONSE_CODE");
			// Any other code, such as 1, skips the launch and reaches finish below, which logs
			// "Purchase of <sku> (response: 1)".
			if (response == BILLING_RESPONSE_RESULT_OK) {
				PendingIntent buyIntent = buy.getParcelable("BUY_INTENT");
				act.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
				// These are saved only after the intent starts, so a launch that throws keeps the
				// earlier request.
				mRequestCode = requestCode;
				mPurchaseListener = listener;
				return;
			}
		} catch (Exception e) {
			// A null mService or a missing BUY_INTENT also ends here.
			response = IABHELPER_ERROR;
		}
		finish(listener, new IabResult(response, "Purchase of " + sku), null);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		if (requestCode != mRequestCode || listener == null)
			return false;
		// The listener is cleared before the call, so a repeated result under this code returns
		// false instead of being delivered twice.
		mPurchaseListener = null;
		// Any resultCode other than RESULT_OK, a cancel included, is reported as 1.
		int response = BILLING_RESPONSE_RESULT_USER_CANCELED;
		Purchase purchase = null;
		if (resultCode == Activity.RESULT_OK) {
			purchase = verified(data.getStringExtra("INAPP_PURCHASE_DATA"), data.getStringExtra("INAPP_DATA_SIGNATURE"));
			response = purchase == null ? IABHELPER_VERIFICATION_FAILED : BILLING_RESPONSE_RESULT_OK;
		}
		finish(listener, new IabResult(response, "Purchase"), purchase);
		return true;
	}

	private void finish(OnIabPurchaseFinishedListener listener, IabResult result, Purchase purchase) {
		logDebug(result);
		listener.onIabPurchaseFinished(result, purchase);
	}

	// The purchase in data when signature is its signature under the public key, else null.
	private Purchase verified(String data, String signature) {
		// A bad key, undecodable base64, a null argument or a JSONException from Purchase all land
		// in the catch and give null, just as a failed verify does.
		try {
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT))));
			sig.update(data.getBytes());
			if (sig.verify(Base64.decode(signature, Base64.DEFAULT)))
				return new Purchase(data);
		} catch (Exception e) {
		}
		Log.w("IabHelper", "Purchase refused: " + data);
		return null;
	}

	private void logDebug(IabResult result) {
		if (mDebugLog)
			Log.d("IabHelper", result.toString());
	}
}
