/*
 * Moves the guest-bind send-code result onto the UI thread. onComplete wraps the result in
 * SendCodeResultRunnable and passes itself so the runnable can reach the listener and its
 * fragment.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate.CommonResult;
import com.gardatro.sdk.model.GardaTroResult;

/**
 * Guest bind: the send-code result goes to SendCodeResultRunnable on the UI thread.
 */
final class SendAuthCodeCallback extends CommonResult {
    final GuestBindSendCodeListener sendCodeListener;

    SendAuthCodeCallback(GuestBindSendCodeListener listener) {
        this.sendCodeListener = listener;
    }

    /**
     * The fragment must still have an activity when this runs. The bundle is not used.
     */
    public void onComplete(GardaTroResult result, Bundle bundle) {
        this.sendCodeListener.fragment.getActivity().runOnUiThread(new SendCodeResultRunnable(this, result));
    }
}
