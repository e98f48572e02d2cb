/*
 * Runs the resend countdown for the guest-bind code button as a chain of messages, each with what
 * 1 and arg1 holding the seconds left. Each tick above 0 shows the number, keeps the button
 * disabled and posts arg1 minus 1 one second later through the fragment's timerHandler. At 0 the
 * button is enabled again with the resend text. Starting at 60, for example, it shows 60 down to 1
 * and then re-enables the button.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Handler;
import android.os.Message;

import com.gardatro.sdk.utils.GardaTroResourceUtil;

/**
 * 游客绑定 验证码倒计时
 *
 */
final class GuestBindCountdownHandler
        extends Handler
{
    final GardaTroGuestBindFragment bindFragment;

    GuestBindCountdownHandler(GardaTroGuestBindFragment fragment)
    {
        this.bindFragment = fragment;
    }

    public final void handleMessage(Message msg)
    {
        // Messages with any other code are ignored.
        if (1 != msg.what) {
            return;
        }
        if (msg.arg1 > 0) {
            this.bindFragment.getCodeButton.setEnabled(false);
            GardaTroGuestBindFragment.setObtainCodeText(this.bindFragment, msg.arg1 + "");

            Message delayMsg = new Message();
            delayMsg.what = 1;
            delayMsg.arg1 = (msg.arg1 - 1);
            this.bindFragment.timerHandler.sendMessageDelayed(delayMsg, 1000L);
        } else {
            this.bindFragment.getCodeButton.setEnabled(true);
            this.bindFragment.getCodeButton.setText(GardaTroResourceUtil.getString(this.bindFragment.getActivity(), "ly_forget_pwd_re_send"));
        }
    }
}
