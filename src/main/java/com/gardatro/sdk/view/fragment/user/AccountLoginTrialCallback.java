/*
 * Receives the result of the trial-account request made by AccountLoginTrialListener, holding the
 * dialog that listener showed. The dialog is closed first. A success hands the result to the host
 * activity and closes it, and a failure shows the server's message. Unlike the account login
 * callback, it stores no user name.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate.CommonResult;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class AccountLoginTrialCallback extends CommonResult {
    final AccountLoginTrialListener trialListener;
    private final GardaTroProgressDialog dialog;

    AccountLoginTrialCallback(AccountLoginTrialListener listener, GardaTroProgressDialog dialog) {
        this.trialListener = listener;
        this.dialog = dialog;
    }

    public void onComplete(GardaTroResult result, Bundle bundle) {
        this.dialog.dismiss();
        if (result.isOK()) {
            ((GardaTroMainActivity) this.trialListener.fragment.getActivity()).updateUser(result, bundle);
            this.trialListener.fragment.getActivity().finish();
        } else {
            GardaTroToast.showMessage(this.trialListener.fragment.getActivity(), result.getMsg());
        }

    }
}
