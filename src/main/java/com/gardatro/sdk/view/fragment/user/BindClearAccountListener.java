package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Clears the phone field on the bind screen. The code field stays.
 */
final class BindClearAccountListener implements OnClickListener
{
    final GardaTroBindFragment fragment;

    BindClearAccountListener(final GardaTroBindFragment param1)
    {
        this.fragment = param1;
    }

    public final void onClick(View v)
    {
        this.fragment.phoneEdit.setText("");
    }
}
