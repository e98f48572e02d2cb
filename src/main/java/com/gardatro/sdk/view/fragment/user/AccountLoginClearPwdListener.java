/*
 * Empties the password field of the login fragment when the attached view is clicked; the account
 * field keeps its text.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

final class AccountLoginClearPwdListener implements OnClickListener
{
    final GardaTroAccountLoginFragment fragment;

    AccountLoginClearPwdListener(final GardaTroAccountLoginFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View v)
    {
        this.fragment.pwdEdit.setText("");
    }
}
