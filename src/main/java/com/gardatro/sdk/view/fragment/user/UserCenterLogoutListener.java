/*
 * Starts a logout from the user center. A progress dialog the user cannot cancel is shown, and the
 * core logout call gets a UserCenterLogoutCallback that dismisses it and reports the result to the
 * fragment.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.weight.GardaTroProgressDialog;

final class UserCenterLogoutListener implements OnClickListener
{
    final GardaTroUserCenterFragment fragment;

    UserCenterLogoutListener(final GardaTroUserCenterFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View v)
    {
        GardaTroProgressDialog dialog = GardaTroProgressDialog.createDialog(this.fragment.getActivity());
        dialog.setCancelable(false);
        dialog.show();
        GardaTroCore.instance().logout(new UserCenterLogoutCallback(this, dialog));
    }
}
