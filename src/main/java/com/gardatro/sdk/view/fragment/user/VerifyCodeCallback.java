/*
 * Moves the guest-bind code-check result onto the UI thread. It posts VerifyResultRunnable with
 * the progress dialog that the verify click listener opened, so the runnable can dismiss it.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate.CommonResult;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.weight.GardaTroProgressDialog;

/**
 * Guest bind: the code check result goes to VerifyResultRunnable on the UI thread.
 */
final class VerifyCodeCallback extends CommonResult {
    final GuestBindVerifyClickListener verifyListener;
    private final GardaTroProgressDialog dialog;

    VerifyCodeCallback(GuestBindVerifyClickListener listener, GardaTroProgressDialog dialog) {
        this.verifyListener = listener;
        this.dialog = dialog;
    }

    /**
     * Relies on the fragment still being attached to its activity. The bundle is ignored.
     */
    public void onComplete(GardaTroResult result, Bundle bundle) {
        this.verifyListener.fragment.getActivity().runOnUiThread(new VerifyResultRunnable(this, this.dialog, result));
    }
}
