package com.pridezo.dinocare;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
