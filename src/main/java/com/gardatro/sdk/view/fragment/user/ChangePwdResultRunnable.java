/*
 * Applies the answer of a password change to the reset screen, holding the reset callback, the
 * dialog shown for the request and the result. The dialog is closed first in every case.
 */
package com.gardatro.sdk.view.fragment.user;

import com.gardatro.sdk.GardaTroGameSDK;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class ChangePwdResultRunnable implements Runnable
{
    final ResetPwdCallback resetPwdCallback;
    private final GardaTroProgressDialog dialog;
    private final GardaTroResult result;

    ChangePwdResultRunnable(final ResetPwdCallback callback, final GardaTroProgressDialog dialog,
                            final GardaTroResult result)
    {
        this.resetPwdCallback = callback;
        this.dialog = dialog;
        this.result = result;
    }

    public final void run()
    {
        this.dialog.dismiss();
        // On success a confirmation is shown and the host activity switches to the login fragment
        // with true. The SDK then logs the user out, after the switch has been requested.
        if (this.result.isOK())
        {
            GardaTroToast.showMessage(this.resetPwdCallback.clickListener.fragment.getActivity(),
                    this.resetPwdCallback.clickListener.fragment.getString(GardaTroResourceUtil.getString(this.resetPwdCallback.clickListener.fragment.getActivity(),
                            "ly_reset_pwd_success")));
            ((GardaTroMainActivity) this.resetPwdCallback.clickListener.fragment.getActivity()).goToAccountLoginFragment(true);
            GardaTroGameSDK.getInstance().logout(this.resetPwdCallback.clickListener.fragment.getActivity());
            return;
        }

        // On failure only the server's message is shown, and the current screen is left as it is.
        GardaTroToast.showMessage(this.resetPwdCallback.clickListener.fragment.getActivity(),
                this.result.getMsg());
    }
}
