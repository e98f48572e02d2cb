/*
 * Passes the change-password result to ChangePwdResultRunnable on the fragment's activity, so it
 * is handled on the UI thread. The runnable also gets this callback and the progress dialog that
 * the click listener opened, which lets it dismiss that dialog.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate.CommonResult;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.weight.GardaTroProgressDialog;

/**
 * Change password: the result goes to ChangePwdResultRunnable on the UI thread.
 */
final class ResetPwdCallback extends CommonResult {
    final ResetPwdClickListener clickListener;
    private final GardaTroProgressDialog dialog;

    ResetPwdCallback(ResetPwdClickListener listener, GardaTroProgressDialog dialog) {
        this.clickListener = listener;
        this.dialog = dialog;
    }

    /**
     * getActivity() is not checked here, so the fragment must still be attached to its activity
     * when the result arrives.
     */
    public void onComplete(GardaTroResult result, Bundle bundle) {
        this.clickListener.fragment.getActivity().runOnUiThread(new ChangePwdResultRunnable(this, this.dialog, result));
    }
}
