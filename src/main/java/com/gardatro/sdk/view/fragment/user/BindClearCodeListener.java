/*
 * Empties the verification-code field of the bind fragment on click; the phone number field keeps
 * its text.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

final class BindClearCodeListener implements OnClickListener
{
    final GardaTroBindFragment fragment;

    BindClearCodeListener(final GardaTroBindFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View v)
    {
        this.fragment.codeEdit.setText("");
    }
}
