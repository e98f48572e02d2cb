/*
 * Back control of the bind guide screen; it forwards to onBackPressed on the host, which must be
 * GardaTroMainActivity.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.view.activity.GardaTroMainActivity;

final class GuideBindBackListener implements OnClickListener {
    GuideBindBackListener(GardaTroGuidebindFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
    	((GardaTroMainActivity)fragment.getActivity()).onBackPressed();
    }

    final GardaTroGuidebindFragment fragment;
}
