// Stand-in: Play's billing service interface, the calls that IabHelper makes.
package com.android.vending.billing;

import android.os.Bundle;

/**
 * Unlike Play's AIDL interface, nothing here throws RemoteException.
 */
public interface IInAppBillingService {

	int isBillingSupported(int apiVersion, String packageName, String type);

	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken);

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload);
}
