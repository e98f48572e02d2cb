/*
 * Cancelling the balance-loading dialog, for example with the back key, finishes the host activity
 * and ends the pay flow.
 */
package com.gardatro.sdk.view.fragment.pay;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

final class PayLoadCancelListener implements OnCancelListener {
	final GardaTroPayLoadFragment fragment;

	PayLoadCancelListener(GardaTroPayLoadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		fragment.getActivity().finish();
	}
}
