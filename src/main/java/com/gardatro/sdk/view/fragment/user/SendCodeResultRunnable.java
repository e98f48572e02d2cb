/*
 * Applies the result of a send-code request on the guest bind screen. In every case it restores
 * the button that GuestBindSendCodeListener disabled and blanked, with the re-send label, and
 * hides the spinner. On success it shows a toast and sends the fragment's timerHandler a message.
 * On failure it shows the server message.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Message;
import android.view.View;

import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.weight.GardaTroToast;

final class SendCodeResultRunnable implements Runnable {
    SendCodeResultRunnable(SendAuthCodeCallback callback, GardaTroResult result) {
        sendCodeCallback = callback;
        this.result = result;
    }

    public void run() {
        // The button is restored before the result is checked, so a failed send can be retried at
        // once.
        sendCodeCallback.sendCodeListener.fragment.getCodeButton.setText(GardaTroResourceUtil.getString(sendCodeCallback.sendCodeListener.fragment.getActivity(), "ly_forget_pwd_re_send"));
        sendCodeCallback.sendCodeListener.fragment.getCodeButton.setEnabled(true);
        sendCodeCallback.sendCodeListener.fragment.getCodeProgress.setVisibility(View.GONE);
        if (result.isOK()) {
            GardaTroToast.showMessage(sendCodeCallback.sendCodeListener.fragment.getActivity(), sendCodeCallback.sendCodeListener.fragment.getString(GardaTroResourceUtil.getString(
                    sendCodeCallback.sendCodeListener.fragment.getActivity(), "ly_forget_pwd_send_verification_code_suc")));
            Message msg = new Message();
            msg.what = 1;
            msg.arg1 = 60;
            // The message has what 1 and arg1 60. How it is handled belongs to timerHandler, and
            // it is sent only when the code was sent.
            sendCodeCallback.sendCodeListener.fragment.timerHandler.sendMessage(msg);
        } else {
            GardaTroToast.showMessage(sendCodeCallback.sendCodeListener.fragment.getActivity(), result.getMsg());
        }
    }

    final SendAuthCodeCallback sendCodeCallback;
    private final GardaTroResult result;
}
