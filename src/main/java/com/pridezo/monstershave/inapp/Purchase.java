/*
 * Reads productId and developerPayload from Play's purchase JSON. Malformed JSON or a missing
 * productId throws JSONException, while a missing payload becomes an empty string.
 */
package com.pridezo.monstershave.inapp;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
	private final String mSku;
	private final String mDeveloperPayload;

	public Purchase(String jsonPurchaseInfo) throws JSONException {
		JSONObject o = new JSONObject(jsonPurchaseInfo);
		mSku = o.getString("productId");
		mDeveloperPayload = o.optString("developerPayload");
	}

	public String getSku() {
		return mSku;
	}

	public String getDeveloperPayload() {
		return mDeveloperPayload;
	}
}
