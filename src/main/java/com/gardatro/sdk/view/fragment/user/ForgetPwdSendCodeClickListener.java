/*
 * Starts the forgot-password code request. It moves focus to the code field, disables the send
 * button and swaps its text for a spinner, then asks GardaTroCore to send a code of type 2 to the
 * typed account, with the result going to a SendCodeResultCallback.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;

import com.gardatro.sdk.engine.GardaTroCore;

/**
 * 忘记密码 发送验证码点击事件
 *
 */
final class ForgetPwdSendCodeClickListener
        implements View.OnClickListener
{
    final GardaTroForgetPwdFragment forgetPwdFragment;

    ForgetPwdSendCodeClickListener(GardaTroForgetPwdFragment fragment)
    {
        this.forgetPwdFragment = fragment;
    }

    public final void onClick(View v)
    {
        this.forgetPwdFragment.codeEdit.requestFocus();

        this.forgetPwdFragment.getCodeButton.setEnabled(false);
        this.forgetPwdFragment.getCodeButton.setText("");
        this.forgetPwdFragment.getCodeProgress.setVisibility(View.VISIBLE);

        GardaTroCore.instance()
                .sendAuthCode(this.forgetPwdFragment.getActivity(), this.forgetPwdFragment.accountEdit.getText().toString(), 2, new SendCodeResultCallback(this));
    }
}
