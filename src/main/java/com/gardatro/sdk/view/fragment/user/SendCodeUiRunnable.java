/*
 * Resets the forgot-password get-code controls after a send attempt. It reaches the fragment
 * through the callback's listener, sets the resend text, re-enables the button and hides the
 * progress bar. It touches views, so it must run on the UI thread.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;

import com.gardatro.sdk.utils.GardaTroResourceUtil;

/**
 * Restores the get-code button and hides the progress bar after a send, on either outcome.
 */
final class SendCodeUiRunnable implements Runnable
{
    final SendCodeResultCallback callback;

    SendCodeUiRunnable(SendCodeResultCallback callback)
    {
        this.callback = callback;
    }

    public final void run()
    {
        this.callback.sendCodeListener.forgetPwdFragment.getCodeButton.setText(GardaTroResourceUtil.getString(this.callback.sendCodeListener.forgetPwdFragment.getActivity(),
                "ly_forget_pwd_re_send"));
        this.callback.sendCodeListener.forgetPwdFragment.getCodeButton.setEnabled(true);
        this.callback.sendCodeListener.forgetPwdFragment.getCodeProgress.setVisibility(View.GONE);
    }
}
