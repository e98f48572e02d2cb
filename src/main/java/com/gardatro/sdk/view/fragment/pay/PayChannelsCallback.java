/*
 * Turns the pay-init reply into a list of GardaTroPayment and posts it to the fragment's handler
 * with what 1. It posts what 0 when the result is not OK, when "payChannels" is missing, or when
 * any entry fails to parse. Only entries whose "status" is true are kept, in the server's order.
 * Because the list goes to the handler, the UI work runs on the handler's thread and not in this
 * callback.
 */
package com.gardatro.sdk.view.fragment.pay;

import android.os.Message;

import com.gardatro.sdk.GardaTroDelegate.HttpRequestDelegate;
import com.gardatro.sdk.engine.GardaTroDataJson;
import com.gardatro.sdk.engine.GardaTroResponseJson;
import com.gardatro.sdk.model.GardaTroPayment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class PayChannelsCallback extends HttpRequestDelegate {
	final GardaTroPayFragment fragment;

	PayChannelsCallback(GardaTroPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete(GardaTroResponseJson response) {
		GardaTroDataJson data = new GardaTroDataJson().init(response.bodyString());
		if (data.getResult().isOK()) {

			JSONArray jsonArray = data.getJsonArray("payChannels");
			if (null != jsonArray) {
				int len = jsonArray.length();
				JSONObject itemJson = null;
				GardaTroPayment payment = null;
				try {
					// The whole list is built before anything is sent, so one bad entry sends what
					// 0 and drops the list.
					List payments = new ArrayList();
					for (int i = 0; i < len; i++) {
						itemJson = jsonArray.getJSONObject(i);
						boolean status = itemJson.getBoolean("status");
						if (status) {
							payment = new GardaTroPayment();
							payment.setName(itemJson.getString("name"));
							payment.setPayChannel(itemJson.getString("payChannel"));
							payment.setChildChannel(itemJson.getString("childChannel"));
							payment.setStatus(status);
							payments.add(payment);
						}
					}
					Message msg = Message.obtain();
					msg.obj = payments;
					// If every status is false, the list is empty but what is still 1.
					msg.what = 1;
					fragment.handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
					fragment.handler.sendEmptyMessage(0);
				}

			} else {
				fragment.handler.sendEmptyMessage(0);
			}
		} else {
			fragment.handler.sendEmptyMessage(0);
		}
	}
}
