package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.utils.GardaTroUtils;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;

final class AccountLoginSignInListener implements OnClickListener {
    final GardaTroAccountLoginFragment fragment;

    AccountLoginSignInListener(
            final GardaTroAccountLoginFragment param1) {
        this.fragment = param1;
    }

    public final void onClick(final View v) {
        // A non-empty typed account is kept in the static mLastLoginAccount before switching to
        // sign-up. An empty field leaves the previous value in place.
        if (!GardaTroUtils.isNullOrEmpty(this.fragment.phoneEdit.getText().toString())) {
            GardaTroMainActivity.mLastLoginAccount = this.fragment.phoneEdit
                    .getText().toString();
        }

        ((GardaTroMainActivity) this.fragment.getActivity()).goToSignInFragment();
    }
}
