/*
 * Parses a finished response's body, lets the onData hook fill a fresh Bundle or update state,
 * then hands the parsed result and bundle to the callback when one exists. onComplete is final, so
 * subclasses act only through onData, empty here.
 */
package com.gardatro.sdk.engine;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.utils.GardaTroLog;

/**
 * 解析返回数据后把结果交给回调；子类在onData中取出所需数据
 */
class ResultDelegate extends GardaTroDelegate.HttpRequestDelegate {

	final GardaTroCore core;
	private final GardaTroDelegate.CommonResult callback;

	ResultDelegate(GardaTroCore core, GardaTroDelegate.CommonResult callback) {
		this.core = core;
		this.callback = callback;
	}

	@Override
	public final void onComplete(GardaTroResponseJson response) {
		GardaTroLog.i(response.bodyString());
		GardaTroDataJson data = new GardaTroDataJson().init(response.bodyString());
		Bundle bundle = new Bundle();
		onData(data, bundle);
		if (callback != null) {
			callback.onComplete(data.getResult(), bundle);
		}
	}

	void onData(GardaTroDataJson data, Bundle bundle) {
	}
}
