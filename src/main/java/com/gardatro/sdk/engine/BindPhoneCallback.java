/*
 * Uses ResultDelegate unchanged: the callback gets the parsed result and an empty Bundle.
 */
package com.gardatro.sdk.engine;

import com.gardatro.sdk.GardaTroDelegate;

final class BindPhoneCallback extends ResultDelegate {

	BindPhoneCallback(GardaTroCore core, GardaTroDelegate.CommonResult callback) {
		super(core, callback);
	}
}
