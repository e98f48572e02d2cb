/*
 * Applies the answer of a send-code request to the bind screen. In every case the obtain-code
 * button gets the resend label and is enabled again, and the progress bar is hidden, undoing what
 * BindSendCodeListener set when the request began.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Message;
import android.view.View;

import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.weight.GardaTroToast;

final class BindSendCodeRunnable implements Runnable
{
    final SendCodeCallback sendCodeCallback;
    private final GardaTroResult result;

    BindSendCodeRunnable(final SendCodeCallback callback, final GardaTroResult result)
    {
        this.sendCodeCallback = callback;
        this.result = result;
    }

    public final void run()
    {
        this.sendCodeCallback.sendCodeListener.fragment.obtainCodeButton.setText(GardaTroResourceUtil.getString(this.sendCodeCallback.sendCodeListener.fragment.getActivity(),
                "ly_forget_pwd_re_send"));
        this.sendCodeCallback.sendCodeListener.fragment.obtainCodeButton.setEnabled(true);
        this.sendCodeCallback.sendCodeListener.fragment.progressBar.setVisibility(View.GONE);

        // On success a confirmation is shown and a message with what 1 and 60 in arg1 goes to the
        // fragment's handler. This is the message BindCountdownHandler counts down from, so the
        // button is disabled again for the countdown.
        if (this.result.isOK())
        {
            GardaTroToast.showMessage(this.sendCodeCallback.sendCodeListener.fragment.getActivity(),
                    this.sendCodeCallback.sendCodeListener.fragment.getString(GardaTroResourceUtil.getString(this.sendCodeCallback.sendCodeListener.fragment.getActivity(),
                            "ly_forget_pwd_send_verification_code_suc")));
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = 60;
            this.sendCodeCallback.sendCodeListener.fragment.handler.sendMessage(msg);
            return;
        }

        // On failure the button is left enabled and the server's message is shown.
        GardaTroToast.showMessage(this.sendCodeCallback.sendCodeListener.fragment
                .getActivity(), this.result.getMsg());
    }
}
