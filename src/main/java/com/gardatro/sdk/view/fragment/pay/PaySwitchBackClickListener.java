/*
 * Close button of the switch screen. It casts the host to GardaTroPayActivity and calls its back
 * handling, so any other host would throw ClassCastException.
 */
package com.gardatro.sdk.view.fragment.pay;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.view.activity.GardaTroPayActivity;

final class PaySwitchBackClickListener implements OnClickListener {
	final GardaTroPaySwitchFragment fragment;

	PaySwitchBackClickListener(GardaTroPaySwitchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((GardaTroPayActivity) fragment.getActivity()).onBackPressed();
	}
}
