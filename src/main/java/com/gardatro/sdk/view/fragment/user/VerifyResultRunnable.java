/*
 * Applies the result of verifying a guest-bind code. The dialog is dismissed in both cases.
 * Success opens the guest password screen with the phone and code; failure shows the server
 * message.
 */
package com.gardatro.sdk.view.fragment.user;

import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class VerifyResultRunnable implements Runnable {
    VerifyResultRunnable(VerifyCodeCallback callback, GardaTroProgressDialog dialog, GardaTroResult result) {
        verifyCallback = callback;
        this.dialog = dialog;
        this.result = result;
    }

    public void run() {
        dialog.dismiss();
        // Phone and code are read again from the fields now, not when the request was made, so
        // edits made while it ran are what get passed on.
        if (result.isOK()) {
            ((GardaTroMainActivity) verifyCallback.verifyListener.fragment.getActivity()).goToGuestPwdFragment(
                    verifyCallback.verifyListener.fragment.phoneEdit.getText().toString(), 
                    verifyCallback.verifyListener.fragment.codeEdit.getText().toString());
        } else {
            GardaTroToast.showMessage(verifyCallback.verifyListener.fragment.getActivity(), result.getMsg());
        }
    }

    final VerifyCodeCallback verifyCallback;
    private final GardaTroProgressDialog dialog;
    private final GardaTroResult result;
}
