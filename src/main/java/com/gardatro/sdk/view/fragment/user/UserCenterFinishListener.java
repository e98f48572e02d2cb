package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.view.activity.GardaTroMainActivity;

/**
 * Closes the whole SDK activity, not just this fragment. The host must be GardaTroMainActivity.
 */
final class UserCenterFinishListener implements OnClickListener
{
    final GardaTroUserCenterFragment fragment;

    UserCenterFinishListener(final GardaTroUserCenterFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View v)
    {
        ((GardaTroMainActivity) this.fragment.getActivity()).finish();
    }
}
