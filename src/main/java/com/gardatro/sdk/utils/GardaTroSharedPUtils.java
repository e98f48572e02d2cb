/*
 * Stores SDK strings in one private SharedPreferences file that each method opens by the same
 * name.
 */
package com.gardatro.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK的本地存储
 */
public class GardaTroSharedPUtils {
	private static final String NAME = "ly_sdk_prefs";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static String getString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		// commit writes synchronously and blocks the calling thread until the value is saved.
		prefs(context).edit().putString(key, value).commit();
	}

	public static void remove(Context context, String key) {
		prefs(context).edit().remove(key).commit();
	}
}
