/*
 * Inflates the quick-join screen and gives its three controls their click listeners. The main
 * button gets a TrialClickListener, and the sign and login views get GoToSignInClickListener and
 * GoToAccountLoginClickListener, each holding this fragment. The controls are looked up as plain
 * Views, so the layout may use any view type for them.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.view.GardaTroBaseFragment;

/**
 * 快速加入
 *
 */
public class GardaTroFastJoinFragment
        extends GardaTroBaseFragment
{
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(GardaTroResourceUtil.getLayout(getActivity(), "ly_fragment_fast_join_layout"), container, false);

        View button = view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_fast_join_btn"));

        View signInView = view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_fast_join_sign"));

        View loginView = view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_fast_join_login"));
        button.setOnClickListener(new TrialClickListener(this));

        signInView.setOnClickListener(new GoToSignInClickListener(this));

        loginView.setOnClickListener(new GoToAccountLoginClickListener(this));
        return view;
    }
}
