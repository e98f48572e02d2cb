package com.gardatro.sdk.engine;

import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.utils.GardaTroLog;

final class LoginResponseDelegate extends GardaTroDelegate.HttpRequestDelegate {
    final GardaTroCore core;
	private final GardaTroDelegate.CommonResult result;

	LoginResponseDelegate(GardaTroCore core, GardaTroDelegate.CommonResult paramCommonResult) {
		this.core = core;
		result = paramCommonResult;
	}

	@Override
	public final void onComplete(GardaTroResponseJson paramQWResponse) {
		GardaTroLog.i(paramQWResponse.bodyString());
		GardaTroDataJson localQWDataJson = new GardaTroDataJson()
				.init(paramQWResponse.bodyString());
		if (localQWDataJson.getResult().isOK()) {
			GardaTroConfig.user.getUserLimit().setNameLimit(
					localQWDataJson.getString("username"));
			GardaTroConfig.user.getUserLimit().setPwdLimit(
					localQWDataJson.getString("password"));
		}
		if (result != null)
			result.onComplete(localQWDataJson.getResult());
	}
}
