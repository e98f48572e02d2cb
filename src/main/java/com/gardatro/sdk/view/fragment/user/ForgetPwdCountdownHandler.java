/*
 * Drives the resend countdown of the forgot-password code button. Each message with what 1 carries
 * the seconds left in arg1 and shows them on the button. It then schedules the next message one
 * second later through the fragment's timerHandler.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Handler;
import android.os.Message;

import com.gardatro.sdk.utils.GardaTroResourceUtil;

final class ForgetPwdCountdownHandler extends Handler {
    final GardaTroForgetPwdFragment forgetPwdFragment;

    ForgetPwdCountdownHandler(GardaTroForgetPwdFragment fragment) {
        this.forgetPwdFragment = fragment;
    }

    // Counts down once per second; the button is re-enabled when the count reaches zero.
    public final void handleMessage(Message message) {
        // Other message codes are ignored.
        if(1 == message.what) {
            // Starting at 3, the button shows 3, 2 and 1 a second apart, and about three seconds
            // after the start it offers the resend text.
            if(message.arg1 > 0) {
                this.forgetPwdFragment.getCodeButton.setEnabled(false);
                GardaTroForgetPwdFragment.setObtainCodeText(this.forgetPwdFragment, String.valueOf(message.arg1));
                Message next = new Message();
                next.what = 1;
                next.arg1 = message.arg1 - 1;
                this.forgetPwdFragment.timerHandler.sendMessageDelayed(next, 1000);
            }
            else {
                this.forgetPwdFragment.getCodeButton.setEnabled(true);
                this.forgetPwdFragment.getCodeButton.setText(GardaTroResourceUtil.getString(this.forgetPwdFragment.getActivity(), "ly_forget_pwd_re_send"));
            }
        }
    }
}
