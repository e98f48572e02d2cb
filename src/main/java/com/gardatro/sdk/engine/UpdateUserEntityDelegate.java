/*
 * Passes every response's data to core.updateUserEntity before the callback runs, whether or not
 * the result is OK.
 */
package com.gardatro.sdk.engine;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate;

/**
 * 用户数据写入内存后交给回调
 */
final class UpdateUserEntityDelegate extends ResultDelegate {

	UpdateUserEntityDelegate(GardaTroCore core, GardaTroDelegate.CommonResult callback) {
		super(core, callback);
	}

	@Override
	void onData(GardaTroDataJson data, Bundle bundle) {
		core.updateUserEntity(data);
	}
}
