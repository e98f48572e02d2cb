/*
 * Logs to logcat under one tag; a null message is logged as the text null.
 */
package com.gardatro.sdk.utils;

import android.util.Log;

public class GardaTroLog {
	private static final String TAG = "GardaTroSDK";

	public static void i(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
