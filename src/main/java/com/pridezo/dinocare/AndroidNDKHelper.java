/*
 * Routes JSON calls between native C++ and Java. RecieveCppMessage finds the named public
 * one-JSONObject method on the object given to SetNDKReciever and posts its call to the main
 * looper. SendMessageWithParameters builds the same envelope and hands it to CPPNativeCallHandler.
 * A message that arrives before SetNDKReciever fails on the null reciever and is logged and
 * dropped.
 */
package com.pridezo.dinocare;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

// Messages between C++ and Java, both ways as {"calling_method_name": name, "calling_method_params": {...}}.
public class AndroidNDKHelper {
	private static final String TAG = "AndroidNDKHelper";
	private static final String METHOD_NAME = "calling_method_name";
	private static final String METHOD_PARAMS = "calling_method_params";

	private static Object reciever;

	private static native void CPPNativeCallHandler(String json);

	public static void SetNDKReciever(Object reciever) {
		AndroidNDKHelper.reciever = reciever;
	}

	// Called from C++ on the GL thread; the reciever's method runs on the main thread.
	public static void RecieveCppMessage(String json) {
		final NDKMessage message = new NDKMessage();
		try {
			JSONObject call = new JSONObject(json);
			// An unknown name or a wrong parameter type throws NoSuchMethodException, so the
			// message is dropped.
			message.methodToCall = reciever.getClass().getMethod(call.getString(METHOD_NAME), JSONObject.class);
			message.methodParams = call.optJSONObject(METHOD_PARAMS);
		} catch (Exception e) {
			Log.e(TAG, "Dropped message from C++: " + json, e);
			return;
		}
		new Handler(Looper.getMainLooper()).post(() -> {
			try {
				message.methodToCall.invoke(reciever, message.methodParams);
			} catch (Exception e) {
				Log.e(TAG, "Failed: " + json, e);
			}
		});
	}

	public static void SendMessageWithParameters(String methodName, JSONObject params) {
		// A null params is written as the literal null.
		String json = "{\"" + METHOD_NAME + "\":" + JSONObject.quote(methodName) + ",\"" + METHOD_PARAMS + "\":" + params + "}";
		Log.d(TAG, "To C++: " + json);
		CPPNativeCallHandler(json);
	}
}
