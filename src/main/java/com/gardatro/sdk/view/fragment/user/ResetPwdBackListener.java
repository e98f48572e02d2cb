package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Back control of the change-password screen; it forwards each click to the host activity's
 * onBackPressed.
 */
final class ResetPwdBackListener implements OnClickListener {
    ResetPwdBackListener(GardaTroResetPwdFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
    	fragment.getActivity().onBackPressed();
    }

    final GardaTroResetPwdFragment fragment;
}
