/*
 * Empties the guest-bind verification-code field when its clear control is tapped, leaving the
 * phone field untouched.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;

/**
 * 游客绑定清除验证码事件
 *
 */
final class GuestBindClearCodeClickListener
        implements View.OnClickListener
{
    final GardaTroGuestBindFragment bindFragment;

    GuestBindClearCodeClickListener(GardaTroGuestBindFragment fragment)
    {
        this.bindFragment = fragment;
    }

    public final void onClick(View v)
    {
        this.bindFragment.codeEdit.setText("");
    }
}
