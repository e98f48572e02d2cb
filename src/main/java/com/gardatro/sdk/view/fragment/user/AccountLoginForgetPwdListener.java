/*
 * Handles a click on the login screen by asking the host activity to switch to the
 * forgotten-password fragment; no field is read or checked first.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.view.activity.GardaTroMainActivity;

/**
 * Opens the forgotten-password screen. The cast requires the host to be GardaTroMainActivity.
 */
final class AccountLoginForgetPwdListener implements OnClickListener {
    final GardaTroAccountLoginFragment fragment;

    AccountLoginForgetPwdListener(
            final GardaTroAccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View v) {
        ((GardaTroMainActivity) this.fragment.getActivity()).goToForgetPwdFragment();
    }
}
