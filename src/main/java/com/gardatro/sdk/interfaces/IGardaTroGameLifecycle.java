package com.gardatro.sdk.interfaces;

import android.app.Activity;
import android.content.Intent;

/**
 * Host activity callbacks forwarded to the SDK; each receives the Activity whose matching
 * lifecycle method fired.
 */
public interface IGardaTroGameLifecycle {
	void onCreate(Activity paramActivity);

	void onStart(Activity paramActivity);

	void onResume(Activity paramActivity);

	void onPause(Activity paramActivity);

	void onStop(Activity paramActivity);

	void onRestart(Activity paramActivity);

	void onDestroy(Activity paramActivity);

	void onActivityResult(Activity paramActivity, int paramInt1, int paramInt2,
			Intent paramIntent);
}
