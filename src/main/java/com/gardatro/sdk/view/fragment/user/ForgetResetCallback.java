/*
 * Carries the reset click's listener and progress dialog to the result step. onComplete reaches
 * the activity through listener.fragment and posts a ForgetResetResultRunnable built from itself,
 * the dialog and the result, ignoring the bundle. The fragment must still have an activity when
 * the result arrives.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate.CommonResult;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.weight.GardaTroProgressDialog;

/**
 * Forgot password: the new-password result goes to ForgetResetResultRunnable on the UI thread.
 */
final class ForgetResetCallback extends CommonResult {
    final InputPwdResetClickListener listener;
    private final GardaTroProgressDialog dialog;

    ForgetResetCallback(InputPwdResetClickListener listener, GardaTroProgressDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    public void onComplete(GardaTroResult result, Bundle bundle) {
        this.listener.fragment.getActivity().runOnUiThread(new ForgetResetResultRunnable(this, this.dialog, result));
    }
}
