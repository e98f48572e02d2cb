/*
 * Puts orderId and payParam into the result bundle whatever the outcome, and records the order id
 * in GardaTroPayActivity.mLastLyOrderId only when the result is OK.
 */
package com.gardatro.sdk.engine;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.view.activity.GardaTroPayActivity;

/**
 * 下单结果：记下订单号，交出订单号及支付参数
 */
final class GetOrderCallback extends ResultDelegate {

	GetOrderCallback(GardaTroCore core, GardaTroDelegate.CommonResult callback) {
		super(core, callback);
	}

	@Override
	void onData(GardaTroDataJson data, Bundle bundle) {
		if (data.getResult().isOK()) {
			GardaTroPayActivity.mLastLyOrderId = data.getString("orderId");
		}
		bundle.putString("orderId", data.getString("orderId"));
		bundle.putString("payParam", data.getString("payParam"));
	}
}
