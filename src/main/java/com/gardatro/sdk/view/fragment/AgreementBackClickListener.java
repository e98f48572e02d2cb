/*
 * Back control of the agreement screen; a click runs the host activity's normal back handling.
 */
package com.gardatro.sdk.view.fragment;

import android.view.View;
import android.view.View.OnClickListener;

final class AgreementBackClickListener implements OnClickListener {
	final GardaTroAgreementFragment fragment;

	AgreementBackClickListener(GardaTroAgreementFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().onBackPressed();
	}
}
