/*
 * Finishes a logout started from the user center by closing the progress dialog and passing the
 * result to the fragment's onLogoutComplete.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate.CommonResult;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.weight.GardaTroProgressDialog;

final class UserCenterLogoutCallback extends CommonResult
{
    final UserCenterLogoutListener logoutListener;
    private final GardaTroProgressDialog dialog;

    UserCenterLogoutCallback(UserCenterLogoutListener listener, GardaTroProgressDialog dialog)
    {
        this.logoutListener = listener;
        this.dialog = dialog;
    }

    public void onComplete(GardaTroResult result, Bundle userInfo)
    {
        // The dialog closes and the fragment is notified whether logout succeeded or not.
        dialog.dismiss();
        // The fragment is reached through the listener that created this callback.
        GardaTroUserCenterFragment.onLogoutComplete(this.logoutListener.fragment, result);
    }
}
