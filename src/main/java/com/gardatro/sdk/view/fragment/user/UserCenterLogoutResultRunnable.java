/*
 * Handles a user-center logout result on the UI thread. On success it notifies the game's static
 * callback with the logout code and the server message, then switches the main activity to account
 * login. On failure it only toasts the message.
 */
package com.gardatro.sdk.view.fragment.user;

import com.gardatro.sdk.GardaTroGameSDKStatusCode;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.weight.GardaTroToast;

/**
 * User center logout result: on success the game is told and account login opens, on failure
 * the server message is shown.
 */
final class UserCenterLogoutResultRunnable implements Runnable
{
    final GardaTroUserCenterFragment fragment;
    private final GardaTroResult result;

    UserCenterLogoutResultRunnable(GardaTroUserCenterFragment fragment, GardaTroResult result)
    {
        this.fragment = fragment;
        this.result = result;
    }

    public final void run()
    {
        if (this.result.isOK())
        {
            // The game callback is optional: without one, the screen still switches to account
            // login.
            if (GardaTroMainActivity.callBack != null) {
                GardaTroMainActivity.callBack.callBack(GardaTroGameSDKStatusCode.CODE_LOGOUT_SUCC, this.result.getMsg());
            }
            ((GardaTroMainActivity) this.fragment.getActivity()).goToAccountLoginFragment(true);
            // Returning here skips the failure toast below on success.
            return;
        }
        GardaTroToast.showMessage(this.fragment.getActivity(), this.result.getMsg());
    }
}
