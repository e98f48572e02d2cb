/*
 * Receives the result of the registration started by SignInSubmitListener, holding the dialog that
 * listener showed and the name that was typed.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate.CommonResult;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroSharedPUtils;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class SignInRegistCallback extends CommonResult {
    final SignInSubmitListener registListener;
    private final GardaTroProgressDialog dialog;
    private final String username;

    SignInRegistCallback(SignInSubmitListener listener, GardaTroProgressDialog dialog, String username) {
        this.registListener = listener;
        this.dialog = dialog;
        this.username = username;
    }

    @Override
    public void onComplete(GardaTroResult result, Bundle bundle) {
        // The dialog closes before either branch runs, whatever the outcome.
        this.dialog.dismiss();
        if (result.isOK()) {
            // On success the name is saved under the same "uname" key the login callback writes,
            // and the host activity gets the user data. A reminder string named ly_unbind_tip is
            // then shown and the activity is closed; the return skips the failure toast.
            GardaTroSharedPUtils.putString(this.registListener.fragment.getActivity(), "uname", this.username);
            ((GardaTroMainActivity) this.registListener.fragment.getActivity()).updateUser(result, bundle);
            GardaTroToast.showMessage(this.registListener.fragment.getActivity(), this.registListener.fragment.getString(GardaTroResourceUtil.getString(this.registListener.fragment.getActivity(), "ly_unbind_tip")));
            this.registListener.fragment.getActivity().finish();
            return;
        }
        // On failure the server's message is shown and the sign-in screen stays open.
        GardaTroToast.showMessage(this.registListener.fragment.getActivity(), result.getMsg());
    }
}
