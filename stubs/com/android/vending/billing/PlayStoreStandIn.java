// Stand-in: Play's billing service, in-process; it answers unpaid: nothing owned, buys canceled.
package com.android.vending.billing;

import java.util.ArrayList;

import android.os.Binder;
import android.os.Bundle;

public class PlayStoreStandIn extends Binder implements IInAppBillingService {

	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return 0;
	}

	/**
	 * No RESPONSE_CODE is put here, so getInt reads 0, whereas Play's answer includes one.
	 */
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		Bundle owned = new Bundle();
		owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
		owned.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
		return owned;
	}

	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", 1);
		return answer;
	}
}
