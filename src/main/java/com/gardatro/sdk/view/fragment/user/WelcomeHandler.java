/*
 * Closes the host activity when it receives a message with what 1, and ignores any other message.
 * The cast requires the host to be GardaTroMainActivity.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Handler;
import android.os.Message;

import com.gardatro.sdk.view.activity.GardaTroMainActivity;

final class WelcomeHandler extends Handler
{
    final GardaTroWelcomeFragment fragment;

    WelcomeHandler(final GardaTroWelcomeFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void handleMessage(Message msg)
    {
        if (1 == msg.what)
        {
            ((GardaTroMainActivity) this.fragment.getActivity()).finish();
        }
    }
}
