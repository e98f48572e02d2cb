/*
 * Shows the agreement screen. onCreateView inflates the ly_fragment_agreement layout by name
 * without attaching it to the container. It then gives the ly_agreement_back view an
 * AgreementBackClickListener holding this fragment.
 */
package com.gardatro.sdk.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.view.GardaTroBaseFragment;

/**
 * 用户协议界面. The text is set in the layout.
 */
public class GardaTroAgreementFragment extends GardaTroBaseFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(GardaTroResourceUtil.getLayout(getActivity(), "ly_fragment_agreement"), container,
				false);
		view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_agreement_back"))
				.setOnClickListener(new AgreementBackClickListener(this));
		return view;
	}
}
