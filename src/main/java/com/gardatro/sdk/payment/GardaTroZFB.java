/*
 * Pays through Alipay. The core first creates an order from the payChannel, payChannelType and
 * orderType extras, and a failure reports CODE_PAY_ERR with its message. On success, payParam goes
 * to PayTask.pay on the thread the order result arrived on. GardaTroAlipayResult then parses the
 * returned string and reports to callBack.
 */
package com.gardatro.sdk.payment;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.GardaTroGameSDKStatusCode;
import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.interfaces.IGardaTroCallBack;
import com.gardatro.sdk.interfaces.IGardaTroPayment;
import com.gardatro.sdk.model.GardaTroAlipayResult;
import com.gardatro.sdk.model.GardaTroPayInfo;
import com.gardatro.sdk.model.GardaTroResult;

/**
 * 支付宝支付：下单后把支付参数交给支付宝客户端
 */
public class GardaTroZFB implements IGardaTroPayment {

	@Override
	public void pay(final Activity activity, GardaTroPayInfo payInfo, Bundle extraInfo, final IGardaTroCallBack callBack) {
		GardaTroCore.instance().getOrder(extraInfo.getString("payChannel"), extraInfo.getString("payChannelType"),
				extraInfo.getString("orderType"), payInfo, new GardaTroDelegate.CommonResult() {
					@Override
					public void onComplete(GardaTroResult result, Bundle bundle) {
						if (!result.isOK()) {
							callBack.callBack(GardaTroGameSDKStatusCode.CODE_PAY_ERR, result.getMsg());
							return;
						}
						// 下单结果在网络线程返回，支付宝客户端会阻塞，不能在主线程调用
						String answer = new PayTask(activity).pay(bundle.getString("payParam"), true);
						new GardaTroAlipayResult(answer).parseResult(callBack);
					}
				});
	}
}
