package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Back button on the bind screen. It defers to the activity's back handling.
 */
final class BindBackListener implements OnClickListener
{
    final GardaTroBindFragment fragment;

    BindBackListener(final GardaTroBindFragment param1)
    {
        this.fragment = param1;
    }

    public final void onClick(View v)
    {
        fragment.getActivity().onBackPressed();
    }
}
