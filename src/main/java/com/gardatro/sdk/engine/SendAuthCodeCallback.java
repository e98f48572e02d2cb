/*
 * Uses ResultDelegate unchanged: the callback gets the parsed result and an empty Bundle.
 */
package com.gardatro.sdk.engine;

import com.gardatro.sdk.GardaTroDelegate;

final class SendAuthCodeCallback extends ResultDelegate {

	SendAuthCodeCallback(GardaTroCore core, GardaTroDelegate.CommonResult callback) {
		super(core, callback);
	}
}
