/*
 * Applies the outcome of a password reset done through the forgot-password flow. The progress
 * dialog is dismissed first in both cases. Success leaves two screens and then shows a success
 * toast. Failure shows the server message.
 */
package com.gardatro.sdk.view.fragment.user;

import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class ForgetResetResultRunnable implements Runnable {
    ForgetResetResultRunnable(ForgetResetCallback callback, GardaTroProgressDialog dialog, GardaTroResult result) {
        resetCallback = callback;
        this.dialog = dialog;
        this.result = result;
    }

    public void run() {
        dialog.dismiss();
        // On success back is pressed twice, so two screens leave the stack before the toast. The
        // activity is fetched again for each call, and the toast uses the fragment's activity
        // after both presses.
        if (result.isOK()) {
            ((GardaTroMainActivity) resetCallback.listener.fragment.getActivity()).onBackPressed();
            ((GardaTroMainActivity) resetCallback.listener.fragment.getActivity()).onBackPressed();
            GardaTroToast.showMessage(resetCallback.listener.fragment.getActivity(), resetCallback.listener.fragment.getString(GardaTroResourceUtil.getString(
                    resetCallback.listener.fragment.getActivity(), "ly_reset_pwd_success")));
        } else {
            GardaTroToast.showMessage(resetCallback.listener.fragment.getActivity(), result.getMsg());
        }
    }

    final ForgetResetCallback resetCallback;
    private final GardaTroProgressDialog dialog;
    private final GardaTroResult result;
}
