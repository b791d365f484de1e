/*
 * Maps each sku to its Purchase. A repeated sku replaces the earlier entry, and an unknown sku
 * gives null.
 */
package com.pridezo.monstershave.inapp;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	private final Map<String, Purchase> mPurchaseMap = new HashMap<>();

	public Purchase getPurchase(String sku) {
		return mPurchaseMap.get(sku);
	}

	public void addPurchase(Purchase p) {
		mPurchaseMap.put(p.getSku(), p);
	}
}
