package com.gardatro.sdk.engine;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.model.GardaTroConfig;

final class LoginResponseDelegate extends ResultDelegate {

	LoginResponseDelegate(GardaTroCore core, GardaTroDelegate.CommonResult paramCommonResult) {
		super(core, paramCommonResult);
	}

	@Override
	void onData(GardaTroDataJson localQWDataJson, Bundle localBundle) {
		if (localQWDataJson.getResult().isOK()) {
			GardaTroConfig.user.getUserLimit().setNameLimit(
					localQWDataJson.getString("username"));
			GardaTroConfig.user.getUserLimit().setPwdLimit(
					localQWDataJson.getString("password"));
		}
	}
}
