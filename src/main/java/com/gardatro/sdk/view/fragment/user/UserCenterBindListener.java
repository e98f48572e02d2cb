/*
 * Routes a bind click in the user center by account type. A trial user goes to the guest bind
 * screen and any other user to the regular bind screen, both through the host activity.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;

final class UserCenterBindListener implements OnClickListener
{
    final GardaTroUserCenterFragment fragment;

    UserCenterBindListener(final GardaTroUserCenterFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View v)
    {
        if (GardaTroConfig.user.isTrial())
        {
            ((GardaTroMainActivity) this.fragment.getActivity()).goToGuestBindFragment();
            return;
        }

        ((GardaTroMainActivity) fragment.getActivity()).goToBindFragment();
    }
}
