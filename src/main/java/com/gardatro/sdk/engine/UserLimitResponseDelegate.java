/*
 * On an OK result, stores the response's username and password strings as the current user's name
 * and password limits. The callback then gets an empty bundle.
 */
package com.gardatro.sdk.engine;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.model.GardaTroConfig;

final class UserLimitResponseDelegate extends ResultDelegate {

	UserLimitResponseDelegate(GardaTroCore core, GardaTroDelegate.CommonResult callback) {
		super(core, callback);
	}

	@Override
	void onData(GardaTroDataJson data, Bundle bundle) {
		if (data.getResult().isOK()) {
			GardaTroConfig.user.getUserLimit().setNameLimit(
					data.getString("username"));
			GardaTroConfig.user.getUserLimit().setPwdLimit(
					data.getString("password"));
		}
	}
}
