package com.gardatro.sdk.view.fragment.user;

import com.gardatro.sdk.GardaTroGameSDK;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

/**
 * Applies the reset-password result. It reaches the fragment through the callback and
 * click-listener chain.
 */
final class ResetPwdResultRunnable2 implements Runnable
{
    final ResetPwdCallback resetPwdListener;
    private final GardaTroProgressDialog dialog;
    private final GardaTroResult result;

    ResetPwdResultRunnable2(final ResetPwdCallback param1, final GardaTroProgressDialog param2,
                            final GardaTroResult param3)
    {
        this.resetPwdListener = param1;
        this.dialog = param2;
        this.result = param3;
    }

    public final void run()
    {
        // The dialog is dismissed before branching, so it closes on both success and failure.
        this.dialog.dismiss();
        if (this.result.isOK())
        {
            GardaTroToast.showMessage(this.resetPwdListener.clickListener.fragment.getActivity(),
                    this.resetPwdListener.clickListener.fragment.getString(GardaTroResourceUtil.getString(this.resetPwdListener.clickListener.fragment.getActivity(),
                            "ly_reset_pwd_success")));
            ((GardaTroMainActivity) this.resetPwdListener.clickListener.fragment.getActivity()).goToAccountLoginFragment(true);
            // On success the user is first sent to the account login screen, and then the SDK
            // session is logged out.
            GardaTroGameSDK.getInstance().logout(this.resetPwdListener.clickListener.fragment.getActivity());
            return;
        }

        // On failure the server message is shown and the reset screen stays open.
        GardaTroToast.showMessage(this.resetPwdListener.clickListener.fragment.getActivity(),
                this.result.getMsg());
    }
}
