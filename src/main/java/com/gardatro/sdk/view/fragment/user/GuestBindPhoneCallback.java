package com.gardatro.sdk.view.fragment.user;

import android.app.Activity;
import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate.CommonResult;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.weight.GardaTroProgressDialog;

/**
 * Guest bind: the bind result goes to BindPhoneResultRunnable on the UI thread.
 */
final class GuestBindPhoneCallback extends CommonResult {
    final GuestPwdBindClickListener listener;
    private final GardaTroProgressDialog dialog;
    private final String uname;

    GuestBindPhoneCallback(GuestPwdBindClickListener listener, GardaTroProgressDialog dialog, String uname) {
        this.listener = listener;
        this.dialog = dialog;
        this.uname = uname;
    }

    public void onComplete(GardaTroResult result, Bundle bundle) {
        // Nothing is shown once the fragment has left its activity.
        Activity activity = this.listener.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new BindPhoneResultRunnable(this, this.dialog, result, this.uname));
        }
    }
}
