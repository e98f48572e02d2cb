/*
 * Runs the resend countdown on the bind screen's obtain-code button. Each message with what 1
 * carries the seconds left in arg1.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Handler;
import android.os.Message;

import com.gardatro.sdk.utils.GardaTroResourceUtil;

final class BindCountdownHandler extends Handler
{
    final GardaTroBindFragment fragment;

    BindCountdownHandler(final GardaTroBindFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void handleMessage(Message msg)
    {
        if (1 == msg.what)
        {
            // While seconds remain, the button stays disabled and shows the number, and a message
            // with one less is queued on the fragment's handler a second later.
            if (msg.arg1 > 0)
            {
                this.fragment.obtainCodeButton.setEnabled(false);
                GardaTroBindFragment.setObtainCodeText(this.fragment, String.valueOf(msg.arg1));
                Message nextMsg = new Message();
                nextMsg.what = 1;
                nextMsg.arg1 = (msg.arg1 - 1);
                this.fragment.handler.sendMessageDelayed(nextMsg, 1000L);
                return;
            }

            // At zero the chain ends and the button is enabled again with the resend label; a
            // start of 60 shows 60 down to 1 first.
            this.fragment.obtainCodeButton.setText(GardaTroResourceUtil.getString(this.fragment.getActivity(),
                    "ly_forget_pwd_re_send"));
            this.fragment.obtainCodeButton.setEnabled(true);
        }
    }
}
