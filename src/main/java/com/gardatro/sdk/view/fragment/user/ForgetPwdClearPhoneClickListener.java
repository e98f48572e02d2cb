/*
 * Empties the forgot-password account field on tap by writing straight to the fragment's
 * accountEdit; the code field is left as it is.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;

/**
 * 忘记密码 清除输入的手机号点击事件
 *
 */
final class ForgetPwdClearPhoneClickListener
        implements View.OnClickListener
{
    final GardaTroForgetPwdFragment forgetPwdFragment;

    ForgetPwdClearPhoneClickListener(GardaTroForgetPwdFragment fragment)
    {
        this.forgetPwdFragment = fragment;
    }

    public final void onClick(View v)
    {
        this.forgetPwdFragment.accountEdit.setText("");
    }
}
