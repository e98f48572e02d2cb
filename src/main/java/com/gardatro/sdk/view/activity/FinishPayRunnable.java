package com.gardatro.sdk.view.activity;

import android.content.Intent;

import com.gardatro.sdk.GardaTroGameSDKStatusCode;
import com.gardatro.sdk.model.GardaTroConfig;

/**
 * 支付屏幕完成监听
 * 
 */
final class FinishPayRunnable implements Runnable {
	private final Object resultData;
	private final int resultCode;

	final GardaTroPayActivity activity;

	FinishPayRunnable(GardaTroPayActivity activity, int resultCode, Object resultData) {
		this.activity = activity;
		this.resultCode = resultCode;
		this.resultData = resultData;
	}

	@Override
	public void run() {
		// The main activity opens with FLAG_UNBIND_ACCOUNT only when resultCode is CODE_PAY_SUCC, a
		// user is logged in and the user's flag is not 1.
		if (GardaTroConfig.isLogin && resultCode == GardaTroGameSDKStatusCode.CODE_PAY_SUCC && GardaTroConfig.user.getFlag() != 1) {
			Intent intent = new Intent(activity, GardaTroMainActivity.class);
			intent.putExtra(GardaTroMainActivity.ACTION, GardaTroMainActivity.FLAG_UNBIND_ACCOUNT);
			activity.startActivity(intent);
		}

		// The static callback may be unset. The activity finishes either way.
		if (null != GardaTroPayActivity.callBack) {
			GardaTroPayActivity.callBack.callBack(resultCode, resultData);
		}
		activity.finish();
	}
}
