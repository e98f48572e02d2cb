/*
 * Shows a screen that invites the user to bind, with one button to go on and one to go back, each
 * given this fragment.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.view.GardaTroBaseFragment;

/**
 * 引导绑定界面
 */
public class GardaTroGuidebindFragment extends GardaTroBaseFragment {

    private ImageView backButton;

    private View bindButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(GardaTroResourceUtil.getLayout(
                getActivity(), "ly_fragment_guide_bind"), container, false);
        backButton = (ImageView) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_guide_bind_back"));
        // Kept as a plain View, so the layout can use any widget type for this id without a cast
        // failing.
        bindButton = view.findViewById(GardaTroResourceUtil.getId(getActivity(),
                "ly_guide_bind_btn"));
        bindButton.setOnClickListener(new GuideBindNextListener(this));
        backButton.setOnClickListener(new GuideBindBackListener(this));
        return view;
    }
}
