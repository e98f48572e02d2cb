/*
 * Keeps the main activity and progress dialog so the posted runnable can reach them; onComplete
 * ignores the bundle and passes only the result along.
 */
package com.gardatro.sdk.view.activity;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate.CommonResult;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.weight.GardaTroProgressDialog;

/**
 * 用户限制信息请求回调, handed on to UserLimitRunnable on the UI thread.
 */
final class UserLimitCallback extends CommonResult {
	private final GardaTroProgressDialog dialog;

	final GardaTroMainActivity activity;

	UserLimitCallback(GardaTroMainActivity activity, GardaTroProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onComplete(GardaTroResult result, Bundle bundle) {
		activity.runOnUiThread(new UserLimitRunnable(this, dialog, result));
	}
}
