/*
 * Empties the forgot-password verification-code field when its clear icon is tapped, writing
 * straight to the fragment's codeEdit and leaving the account untouched.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;

/**
 * 忘记密码 清除输入的验证码点击事件
 *
 */
final class ForgetPwdClearCodeClickListener
        implements View.OnClickListener
{
    final GardaTroForgetPwdFragment forgetPwdFragment;

    ForgetPwdClearCodeClickListener(GardaTroForgetPwdFragment fragment)
    {
        this.forgetPwdFragment = fragment;
    }

    public final void onClick(View v)
    {
        this.forgetPwdFragment.codeEdit.setText("");
    }
}
