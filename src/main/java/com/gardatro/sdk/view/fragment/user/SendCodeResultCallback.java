/*
 * Receives the result of the forgot-password code request. It first posts SendCodeUiRunnable to
 * the UI thread. On success it shows a sent toast and starts the fragment's countdown by sending
 * what 1 with arg1 60 to timerHandler; on failure it shows the result's own message.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;
import android.os.Message;

import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.weight.GardaTroToast;

/**
 * 发送验证码回调
 *
 */
final class SendCodeResultCallback
        extends GardaTroDelegate.CommonResult
{
    final ForgetPwdSendCodeClickListener sendCodeListener;

    SendCodeResultCallback(ForgetPwdSendCodeClickListener listener)
    {
        this.sendCodeListener = listener;
    }

    public final void onComplete(GardaTroResult result, Bundle callbackBundle)
    {
        // Posted before the outcome is checked, so it runs for success and failure alike.
        this.sendCodeListener.forgetPwdFragment.getActivity().runOnUiThread(new SendCodeUiRunnable(this));
        if (result.isOK()) {
            GardaTroToast.showMessage(this.sendCodeListener.forgetPwdFragment.getActivity(), this.sendCodeListener.forgetPwdFragment.getString(GardaTroResourceUtil.getString(this.sendCodeListener.forgetPwdFragment.getActivity(), "ly_forget_pwd_send_verification_code_suc")));
            Message timerMsg = new Message();
            timerMsg.what = 1;
            timerMsg.arg1 = 60;

            this.sendCodeListener.forgetPwdFragment.timerHandler.sendMessage(timerMsg);
            return;
        }
        GardaTroToast.showMessage(this.sendCodeListener.forgetPwdFragment.getActivity(), result.getMsg());
    }
}
