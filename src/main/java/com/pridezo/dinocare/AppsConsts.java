/*
 * Holds the app's shared constants: message names for loading each ad service, product ids of the
 * in-app unlocks, ad service keys, the log tag, flags and a share text. The literal strings are
 * inlined by the compiler. Reading a non-constant field such as ENABLE_LOG runs the class
 * initializer, which evaluates FB_TEXT.
 */
package com.pridezo.dinocare;

public class AppsConsts {

	public static final String LOAD_ADMOB_INTER = "loadAdmobInter";
	public static final String LOAD_APPTENTIVE = "loadApptentive";
	public static final String LOAD_LEAD_BOLT_INTER = "loadLeadBoltInter";
	public static final String LOAD_LEAD_BOLT = "loadLeadBolt";
	public static final String LOAD_CHARTBOOST = "loadChartboost";
	public static final String LOAD_META_APPS = "loadMetaApps";
	public static final String LOAD_HEY_ZAP = "loadHeyZap";
	public static final String LOAD_FLURRY_EVENT = "loadFlurry";
	public static final String LOAD_ADMOB = "loadADMob";
	/**
	 * The billing listeners in BabyDinoDoctor compare against the same literal strings, not these
	 * fields, so changing a product id here does not change them.
	 */
	public static final String UNLOCK_ALL = "babydinodoctor_unlock_get_all";
	public static final String UNLOCK_BANDAGE = "babydinodoctor_unlock_bandage";
	public static final String UNLOCK_DINOS = "babydinodoctor_unlock_dinos";
	public static final String UNLOCK_DRESSUP = "babydinodoctor_unlock_dressup";
	public static final String UNLOCK_REMOVE_ADS = "babydinodoctor_unlock_remove_ads";
	public static final String BUNDLE_ID = "bundleid";
	public static final String AD_FLURRY_ID = "YOUR_FLURRY_API_KEY";
	public static final String AD_LEADBOLT_ALERT_ID = "YOUR_LEADBOLT_ALERT_ID";
	public static final String AD_LEADBOLT_INTERSTITIAL_ID = "YOUR_LEADBOLT_INTERSTITIAL_ID";
	public static final String AD_CHARTBOOST_APP_ID = "YOUR_CHARTBOOST_APP_ID";
	public static final String AD_CHARTBOOST_SIGNATURE_ID = "YOUR_CHARTBOOST_APP_SIGNATURE";
	public static final String AD_MOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
	public static final String AD_MOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
	
	public static final String FB_ID = "YOUR_FACEBOOK_APP_ID";
	
	public static final String PROJECT_NAME = "BoatWash";
	public static BabyDinoDoctor contxt;
	public static boolean ENABLE_LOG = true;
	public static boolean TEST_PURCHASE = false;

	
	/**
	 * Evaluated once, at class initialization. BabyDinoDoctor.app_context is assigned only in
	 * onResume, so it must already be set then or getPackageName() throws.
	 */
	public static final String FB_TEXT = "reat your cute little dino friends and give them a makeover with this new free baby dino doctor salon. Hurry up download NOW!!\nhttps://play.google.com/store/apps/details?id="+BabyDinoDoctor.app_context.getPackageName();
		
}
