/*
 * Handles a click on the bind screen by calling the host activity's onBackPressed, the same back
 * handling the system back key uses.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

final class BindBackListener implements OnClickListener
{
    final GardaTroBindFragment fragment;

    BindBackListener(final GardaTroBindFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View v)
    {
        fragment.getActivity().onBackPressed();
    }
}
