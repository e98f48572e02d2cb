/*
 * On an OK result, saves the response's vtoken string on the current user before the callback
 * runs; a failed result leaves the stored value unchanged.
 */
package com.gardatro.sdk.engine;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.model.GardaTroConfig;

/**
 * 验证码校验通过后保存vtoken
 */
final class VerifyCodeCallback extends ResultDelegate {

	VerifyCodeCallback(GardaTroCore core, GardaTroDelegate.CommonResult callback) {
		super(core, callback);
	}

	@Override
	void onData(GardaTroDataJson data, Bundle bundle) {
		if (data.getResult().isOK()) {
			GardaTroConfig.user.setvToken(data.getString("vtoken"));
		}
	}
}
