/*
 * Handles the logout request's result by posting all work to the activity's UI thread. There it
 * dismisses the progress dialog. On success it clears the in-memory user and the stored token,
 * then sends CODE_LOGOUT_SUCC. Otherwise it sends CODE_LOGOUT_ERR. Both codes carry the result's
 * message.
 */
package com.gardatro.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroSharedPUtils;
import com.gardatro.sdk.weight.GardaTroProgressDialog;

/**
 * 注销结果：成功时清除用户及保存的token，再通知游戏
 */
final class LogoutCallBack extends GardaTroDelegate.CommonResult {
	final GardaTroGameSDK sdk;
	private final Activity activity;
	private final GardaTroProgressDialog dialog;

	LogoutCallBack(GardaTroGameSDK sdk, Activity activity, GardaTroProgressDialog dialog) {
		this.sdk = sdk;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onComplete(final GardaTroResult result, Bundle bundle) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				dialog.dismiss();
				if (result.isOK()) {
					GardaTroConfig.user.logout();
					GardaTroSharedPUtils.remove(activity, "token");
					sdk.callBack.callBack(GardaTroGameSDKStatusCode.CODE_LOGOUT_SUCC, result.getMsg());
				} else {
					sdk.callBack.callBack(GardaTroGameSDKStatusCode.CODE_LOGOUT_ERR, result.getMsg());
				}
			}
		});
	}
}
