package com.gardatro.sdk.view.fragment.pay;

import com.gardatro.sdk.interfaces.IGardaTroCallBack;
import com.gardatro.sdk.view.activity.GardaTroPayActivity;

/**
 * 支付结果回调: frees the channel grid and hands the result to the pay activity.
 */
final class PayResultCallback implements IGardaTroCallBack {
	final PayItemClickListener listener;

	PayResultCallback(PayItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void callBack(int code, Object data) {
		listener.fragment.payInProgress = false;
		((GardaTroPayActivity) listener.fragment.getActivity()).payCallBack(code, data);
	}
}
