package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate.CommonResult;
import com.gardatro.sdk.model.GardaTroResult;

/**
 * Bind phone: the send-code result goes to BindSendCodeRunnable on the UI thread.
 */
final class SendCodeCallback extends CommonResult {
    final BindSendCodeListener sendCodeListener;

    SendCodeCallback(BindSendCodeListener listener) {
        this.sendCodeListener = listener;
    }

    public void onComplete(GardaTroResult result, Bundle bundle) {
        this.sendCodeListener.fragment.getActivity().runOnUiThread(new BindSendCodeRunnable(this, result));
    }
}
