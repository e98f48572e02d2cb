/*
 * Pays through the NowPay plugin in two steps. First the core creates an order from the
 * payChannel, payChannelType and orderType extras. If that order fails, CODE_PAY_ERR goes to
 * callBack with the message. On success an Intent for NowPayActivity carries the payParam string.
 * It is started for a result on the UI thread, because the order result can arrive on the network
 * thread.
 */
package com.gardatro.sdk.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.GardaTroGameSDKStatusCode;
import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.interfaces.IGardaTroCallBack;
import com.gardatro.sdk.interfaces.IGardaTroPayment;
import com.gardatro.sdk.model.GardaTroPayInfo;
import com.gardatro.sdk.model.GardaTroResult;
import com.nowpay.plugin.NowPayActivity;

/**
 * 现在支付：下单后打开支付插件，结果(respCode)回到支付页面的onActivityResult
 */
public class GardaTroNOWPAY implements IGardaTroPayment {
	/**
	 * Passed to startActivityForResult so this plugin's result can be told apart from other
	 * requests.
	 */
	public static final int REQUEST_CODE = 0x4e50;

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
						final Intent intent = new Intent(activity, NowPayActivity.class);
						intent.putExtra(NowPayActivity.PAY_DATA, bundle.getString("payParam"));
						activity.runOnUiThread(new Runnable() {
							public void run() {
								activity.startActivityForResult(intent, REQUEST_CODE);
							}
						});
					}
				});
	}
}
