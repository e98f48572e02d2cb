/*
 * Turns messages from PayChannelsCallback into UI on the handler's thread. A message with what 0
 * shows a toast and reports CODE_PAY_ERR, and what 1 fills the channel grid; other values are
 * ignored.
 */
package com.gardatro.sdk.view.fragment.pay;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.gardatro.sdk.GardaTroGameSDKStatusCode;
import com.gardatro.sdk.adapter.GardaTroPayListAdapter;
import com.gardatro.sdk.view.activity.GardaTroPayActivity;

import java.util.List;

final class PayListHandler extends Handler {
	final GardaTroPayFragment fragment;

	PayListHandler(GardaTroPayFragment fragment) {
		this.fragment = fragment;
	}

	public void handleMessage(Message msg) {
		// what 0 shows a toast and reports CODE_PAY_ERR to the pay activity.
		if (0 == msg.what) {
			Toast.makeText(fragment.getActivity(), "支付列表获取失败,请稍后重试", Toast.LENGTH_SHORT).show();
			((GardaTroPayActivity) fragment.getActivity()).payCallBack(GardaTroGameSDKStatusCode.CODE_PAY_ERR, "支付列表获取失败");
		} else {
			if (1 == msg.what) {

				// Stored on the fragment, where the adapter holds the list for the item click
				// listener to read.
				fragment.payments = (List) msg.obj;
				fragment.adapter = new GardaTroPayListAdapter(fragment.getActivity(), fragment.payments);
				// With 0 or 1 channels the grid is set to a single column.
				if (fragment.payments.size() < 2) {
					fragment.cpList.setNumColumns(1);
				}
				fragment.cpList.setAdapter(fragment.adapter);
				// Clicks are wired only once the adapter is set, so each item click finds an
				// adapter in place.
				fragment.cpList.setOnItemClickListener(fragment.itemClickListener);
			}
		}
	}
}
