package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Clears the account field on the sign-in screen. The password field is left unchanged.
 */
final class SignInClearAccountListener implements OnClickListener {
    final GardaTroSignInFragment fragment;

    SignInClearAccountListener(
            final GardaTroSignInFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View v) {
        this.fragment.accountEdit.setText("");
    }
}
