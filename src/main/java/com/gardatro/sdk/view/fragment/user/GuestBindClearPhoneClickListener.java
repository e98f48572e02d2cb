/*
 * Empties the guest-bind phone field on tap by writing straight to the fragment's phoneEdit,
 * leaving the code field as it is.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;

/**
 * 游客绑定清除帐号点击事件
 *
 */
final class GuestBindClearPhoneClickListener
        implements View.OnClickListener
{
    final GardaTroGuestBindFragment bindFragment;

    GuestBindClearPhoneClickListener(GardaTroGuestBindFragment fragment)
    {
        this.bindFragment = fragment;
    }

    public final void onClick(View v)
    {
        this.bindFragment.phoneEdit.setText("");
    }
}
