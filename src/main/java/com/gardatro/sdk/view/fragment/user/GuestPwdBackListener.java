/*
 * Back control of the guest password screen; it forwards each click to the host activity's
 * onBackPressed.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

final class GuestPwdBackListener implements OnClickListener {
    GuestPwdBackListener(GardaTroGuestPwdFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }

    final GardaTroGuestPwdFragment fragment;
}
