/*
 * Close button of the pay screen. It casts the host to GardaTroPayActivity and calls its back
 * handling, so any other host activity would throw ClassCastException.
 */
package com.gardatro.sdk.view.fragment.pay;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.view.activity.GardaTroPayActivity;

final class PayBackClickListener implements OnClickListener {
	final GardaTroPayFragment fragment;

	PayBackClickListener(GardaTroPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		((GardaTroPayActivity) fragment.getActivity()).onBackPressed();
	}
}
