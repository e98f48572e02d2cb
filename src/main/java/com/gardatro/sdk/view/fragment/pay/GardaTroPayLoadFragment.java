/*
 * Shows a loading layout with a progress dialog while GardaTroCore fetches the user's info.
 * PayBalanceCallback then receives the reply and the dialog, and cancelling the dialog finishes
 * the activity through PayLoadCancelListener.
 */
package com.gardatro.sdk.view.fragment.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.view.GardaTroBaseFragment;
import com.gardatro.sdk.weight.GardaTroProgressDialog;

/**
 * 支付余额请求fragment
 * 
 */
public class GardaTroPayLoadFragment extends GardaTroBaseFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(GardaTroResourceUtil.getLayout(getActivity(), "ly_fragment_logining_layout"), container,
				false);
		final GardaTroProgressDialog dialog = GardaTroProgressDialog.createDialog(getActivity());

		dialog.setOnCancelListener(new PayLoadCancelListener(this));
		// 显示dialog
		dialog.show();
		// 请求个人信息
		GardaTroCore.instance().userInfo(new PayBalanceCallback(this, dialog));

		return view;
	}
}
