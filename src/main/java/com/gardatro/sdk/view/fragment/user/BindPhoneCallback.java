/*
 * Carries the bind click's listener and progress dialog to the result step. onComplete reaches the
 * activity through clickListener.bindFragment and posts a BindPhoneResultTask built from itself,
 * the dialog and the result, ignoring the bundle. The fragment must still have an activity when
 * the result arrives.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate.CommonResult;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.weight.GardaTroProgressDialog;

/**
 * Bind phone: the bind result goes to BindPhoneResultTask on the UI thread.
 */
final class BindPhoneCallback extends CommonResult {
    final BindPhoneClickListener clickListener;
    private final GardaTroProgressDialog dialog;

    BindPhoneCallback(BindPhoneClickListener listener, GardaTroProgressDialog dialog) {
        this.clickListener = listener;
        this.dialog = dialog;
    }

    public void onComplete(GardaTroResult result, Bundle bundle) {
        this.clickListener.bindFragment.getActivity().runOnUiThread(new BindPhoneResultTask(this, this.dialog, result));
    }
}
