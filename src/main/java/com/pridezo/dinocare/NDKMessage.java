/*
 * Pairs a reflected Method with its JSON parameters.
 */
package com.pridezo.dinocare;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class NDKMessage {

	public JSONObject methodParams;
	public Method methodToCall;
}
