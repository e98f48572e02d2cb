/*
 * Calls the host activity's onBackPressed when clicked, leaving the sign-in screen through the
 * same handling as the system back key.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

final class SignInBackClickListener implements OnClickListener {
    final GardaTroSignInFragment fragment;

    SignInBackClickListener(
            final GardaTroSignInFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View v) {
        this.fragment.getActivity().onBackPressed();
    }
}
