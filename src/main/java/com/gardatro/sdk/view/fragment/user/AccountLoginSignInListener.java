/*
 * Moves from the login screen to the sign-in screen, carrying any typed account over through a
 * static field of the host activity.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.utils.GardaTroUtils;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;

final class AccountLoginSignInListener implements OnClickListener {
    final GardaTroAccountLoginFragment fragment;

    AccountLoginSignInListener(
            final GardaTroAccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View v) {
        // An empty field leaves the earlier value of mLastLoginAccount in place rather than
        // overwriting it with an empty string.
        if (!GardaTroUtils.isNullOrEmpty(this.fragment.accountEdit.getText().toString())) {
            GardaTroMainActivity.mLastLoginAccount = this.fragment.accountEdit
                    .getText().toString();
        }

        ((GardaTroMainActivity) this.fragment.getActivity()).goToSignInFragment();
    }
}
