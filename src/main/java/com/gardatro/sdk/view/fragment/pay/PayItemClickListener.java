/*
 * Handles a tap on a payment channel. Taps are ignored while payInProgress is set; otherwise the
 * flag is set, a payment class is loaded by a name derived from the channel, and its pay method is
 * called with the fragment's payInfo plus extra details. PayResultCallback receives the outcome of
 * that call.
 */
package com.gardatro.sdk.view.fragment.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import com.gardatro.sdk.GardaTroGameSDKStatusCode;
import com.gardatro.sdk.interfaces.IGardaTroPayment;
import com.gardatro.sdk.model.GardaTroPayment;
import com.gardatro.sdk.view.activity.GardaTroPayActivity;

import java.util.Locale;

final class PayItemClickListener implements OnItemClickListener {
	final GardaTroPayFragment fragment;

	PayItemClickListener(GardaTroPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 如果有请求进行中，则过滤
		if (fragment.payInProgress) {
			return;
		}
		fragment.payInProgress = true;
		GardaTroPayment p = (GardaTroPayment) fragment.adapter.getItem(position);

		Class c = null;
		try {
			// 按支付渠道拼出实现类名
			String className = "com.gardatro.sdk.payment.GardaTro" + p.getPayChannel().toUpperCase(Locale.US);
			// The class must exist on the classpath and implement IGardaTroPayment, and
			// newInstance needs a public no-argument constructor.
			c = Class.forName(className);
			if (null == c)
				return;
			// 获取对象
			IGardaTroPayment gardaTroPayment = (IGardaTroPayment) c.newInstance();

			// 封装额外信息
			Bundle extraInfo = new Bundle();
			extraInfo.putString("payChannel", p.getPayChannel());
			extraInfo.putString("orderType", "2");
			extraInfo.putString("payChannelType", p.getChildChannel());

			// 调用支付方法
			gardaTroPayment.pay(fragment.getActivity(), fragment.payInfo, extraInfo, new PayResultCallback(this));
		} catch (Exception e) {
			// An unknown class name, a failed instantiation or a wrong type all end here. They
			// report CODE_PAY_ERR with the channel name.
			e.printStackTrace();
			Toast.makeText(fragment.getActivity(), p.getName() + "支付异常", Toast.LENGTH_SHORT).show();
			((GardaTroPayActivity) fragment.getActivity()).payCallBack(GardaTroGameSDKStatusCode.CODE_PAY_ERR, p.getName() + "支付异常");
		}

	}
}
