/*
 * Shows a short toast from any thread by posting the Toast call to a Handler on the main looper,
 * so callers off the UI thread need no runOnUiThread.
 */
package com.gardatro.sdk.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 提示，可在任意线程调用
 */
public class GardaTroToast {

	public static void showMessage(final Context context, final String message) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
