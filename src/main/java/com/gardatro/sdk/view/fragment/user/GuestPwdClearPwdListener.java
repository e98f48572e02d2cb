/*
 * Clears the password field of the guest password screen on click.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

final class GuestPwdClearPwdListener implements OnClickListener {
    GuestPwdClearPwdListener(GardaTroGuestPwdFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.pwdEdit.setText("");
    }

    final GardaTroGuestPwdFragment fragment;
}
