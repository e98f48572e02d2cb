/*
 * Clears the account field of the guest password screen on click.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

final class GuestPwdClearAccountListener implements OnClickListener {
    GuestPwdClearAccountListener(GardaTroGuestPwdFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.accountEdit.setText("");
    }

    final GardaTroGuestPwdFragment fragment;
}
