/*
 * Uses ResultDelegate unchanged: the callback gets the parsed result and an empty Bundle.
 */
package com.gardatro.sdk.engine;

import com.gardatro.sdk.GardaTroDelegate;

final class ChangePwdCallback extends ResultDelegate {

	ChangePwdCallback(GardaTroCore core, GardaTroDelegate.CommonResult callback) {
		super(core, callback);
	}
}
