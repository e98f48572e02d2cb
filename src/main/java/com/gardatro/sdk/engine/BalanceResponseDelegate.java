package com.gardatro.sdk.engine;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate;

final class BalanceResponseDelegate extends ResultDelegate {

	BalanceResponseDelegate(GardaTroCore core, GardaTroDelegate.CommonResult paramCBalanceCallBack) {
		super(core, paramCBalanceCallBack);
	}

	@Override
	void onData(GardaTroDataJson localQWDataJson, Bundle localBundle) {
		localBundle.putString("balance", localQWDataJson.getString("balance"));
	}
}
