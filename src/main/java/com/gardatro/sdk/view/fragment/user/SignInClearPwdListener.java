/*
 * Empties the password field of the sign-in fragment on click; the account field is left
 * unchanged.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

final class SignInClearPwdListener implements OnClickListener
{
    final GardaTroSignInFragment fragment;

    SignInClearPwdListener(final GardaTroSignInFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View v)
    {
        this.fragment.pwdEdit.setText("");
    }
}
