/*
 * Routes the guest-bind back control through the host activity's onBackPressed, so it acts like
 * the system back key.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;

/**
 * 游客绑定返回界面点击事件
 *
 */
final class GuestBindBackClickListener
        implements View.OnClickListener
{
    final GardaTroGuestBindFragment bindFragment;

    GuestBindBackClickListener(GardaTroGuestBindFragment fragment)
    {
        this.bindFragment = fragment;
    }

    public final void onClick(View v)
    {
        this.bindFragment.getActivity().onBackPressed();
    }
}
