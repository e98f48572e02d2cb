/*
 * Puts the response's "balance" string into the result bundle, through the onData hook that
 * ResultDelegate subclasses override.
 */
package com.gardatro.sdk.engine;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate;

final class BalanceResponseDelegate extends ResultDelegate {

	BalanceResponseDelegate(GardaTroCore core, GardaTroDelegate.CommonResult callback) {
		super(core, callback);
	}

	@Override
	void onData(GardaTroDataJson data, Bundle bundle) {
		bundle.putString("balance", data.getString("balance"));
	}
}
