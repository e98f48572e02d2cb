/*
 * Routes a password click in the user center. A regular account opens the reset-password screen,
 * while a trial account is sent to the guide bind screen instead. The return after the first
 * switch keeps both from running.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;

final class UserCenterResetPwdListener implements OnClickListener
{
    final GardaTroUserCenterFragment fragment;

    UserCenterResetPwdListener(final GardaTroUserCenterFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View v)
    {
        if (!GardaTroConfig.user.isTrial())
        {
            ((GardaTroMainActivity) this.fragment.getActivity()).goToResetPwdFragment();
            return;
        }

        ((GardaTroMainActivity) fragment.getActivity()).goToGuideBindFragment();
    }
}
