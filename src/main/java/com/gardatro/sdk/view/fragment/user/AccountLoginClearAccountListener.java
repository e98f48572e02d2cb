/*
 * Empties the account field of the login fragment when the attached view is clicked; the password
 * field is left as it is.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

final class AccountLoginClearAccountListener implements OnClickListener {
    final GardaTroAccountLoginFragment fragment;

    AccountLoginClearAccountListener(
            final GardaTroAccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View v) {
        this.fragment.accountEdit.setText("");
    }
}
