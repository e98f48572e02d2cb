/*
 * Callbacks that match the Android Activity lifecycle, each given the Activity whose event is
 * passed on, plus a hook for an activity result's request code, result code and Intent.
 */
package com.gardatro.sdk.interfaces;

import android.app.Activity;
import android.content.Intent;

public interface IGardaTroGameLifecycle {
	void onCreate(Activity activity);

	void onStart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onRestart(Activity activity);

	void onDestroy(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode,
			Intent data);
}
