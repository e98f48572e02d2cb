package com.gardatro.sdk.view.fragment.pay;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate.CommonResult;
import com.gardatro.sdk.GardaTroGameSDKStatusCode;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroUtils;
import com.gardatro.sdk.view.activity.GardaTroPayActivity;
import com.gardatro.sdk.weight.GardaTroProgressDialog;

final class PayBalanceCallback extends CommonResult {
	private final GardaTroProgressDialog dialog;

	final GardaTroPayLoadFragment fragment;

	PayBalanceCallback(GardaTroPayLoadFragment fragment, GardaTroProgressDialog dialog) {
		this.fragment = fragment;

		this.dialog = dialog;
	}

	@Override
	public void onComplete(GardaTroResult result, Bundle data) {
		// 关闭progress窗口
		dialog.dismiss();
		// The pay activity is gone when the loading dialog was cancelled before the answer came.
		GardaTroPayActivity activity = (GardaTroPayActivity) fragment.getActivity();
		if (activity == null) {
			return;
		}
		// On failure, or when the answer carries no balance, CODE_PAY_ERR goes to the pay activity with
		// no message.
		if (!result.isOK() || GardaTroUtils.isNullOrEmpty(data.getString("balance"))) {
			activity.payCallBack(GardaTroGameSDKStatusCode.CODE_PAY_ERR, null);
		} else {
			// The balance arrives as a decimal string and is stored before the pay fragment opens.
			int balance = Integer.parseInt(data.getString("balance"));
			GardaTroConfig.user.setBlance(balance);
			// 回调在网络线程，支付页面须在主线程打开
			activity.runOnUiThread(new Runnable() {
				public void run() {
					((GardaTroPayActivity) fragment.getActivity()).gotoPayFragment();
				}
			});
		}
	}
}
