/*
 * Empties the phone number field of the bind fragment on click; the verification-code field keeps
 * its text.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

final class BindClearPhoneListener implements OnClickListener
{
    final GardaTroBindFragment fragment;

    BindClearPhoneListener(final GardaTroBindFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View v)
    {
        this.fragment.phoneEdit.setText("");
    }
}
