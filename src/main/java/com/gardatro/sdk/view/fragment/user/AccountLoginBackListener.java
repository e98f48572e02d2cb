/*
 * Click handler for the account-login screen's back control; each click forwards to the host
 * activity's onBackPressed, matching the system back key.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

final class AccountLoginBackListener implements OnClickListener {
    AccountLoginBackListener(GardaTroAccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }

    final GardaTroAccountLoginFragment fragment;
}
