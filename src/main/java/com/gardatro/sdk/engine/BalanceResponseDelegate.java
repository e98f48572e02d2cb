package com.gardatro.sdk.engine;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.utils.GardaTroLog;

final class BalanceResponseDelegate extends GardaTroDelegate.HttpRequestDelegate {

	final GardaTroCore core;
	private final GardaTroDelegate.CommonResult callback;

	BalanceResponseDelegate(GardaTroCore core, GardaTroDelegate.CommonResult paramCBalanceCallBack) {
		this.core = core;
		this.callback = paramCBalanceCallBack;
	}

	@Override
	public final void onComplete(GardaTroResponseJson paramQWResponse) {
		GardaTroLog.i(paramQWResponse.bodyString());
		GardaTroDataJson localQWDataJson = new GardaTroDataJson().init(paramQWResponse.bodyString());
		Bundle localBundle = new Bundle();
		localBundle.putString("balance", localQWDataJson.getString("balance"));
		if (callback != null) {
			callback.onComplete(localQWDataJson.getResult(), localBundle);
		}
	}
}
