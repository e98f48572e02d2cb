package com.gardatro.sdk.view.activity;

import android.content.Intent;

import com.gardatro.sdk.model.GardaTroConfig;

/**
 * 支付屏幕完成监听
 * 
 */
final class FinishPayRunnable implements Runnable {
	private final Object resultData;
	private final int resultCode;

	/** 外部类对象引用 */
	final GardaTroPayActivity activity;

	FinishPayRunnable(GardaTroPayActivity activity, int resultCode, Object resultData) {
		this.activity = activity;
		this.resultCode = resultCode;
		this.resultData = resultData;
	}

	@Override
	public void run() {
		// The main activity opens with action 2 only when resultCode is 4, a user is logged in and
		// the user's flag is not 1.
		if (GardaTroConfig.isLogin && resultCode == 4 && GardaTroConfig.user.getFlag() != 1) {
			Intent intent = new Intent(activity, GardaTroMainActivity.class);
			intent.putExtra("action", 2);
			activity.startActivity(intent);
		}

		// The static callback may be unset. The activity finishes either way.
		if (null != GardaTroPayActivity.callBack) {
			GardaTroPayActivity.callBack.callBack(resultCode, resultData);
		}
		activity.finish();
	}
}
