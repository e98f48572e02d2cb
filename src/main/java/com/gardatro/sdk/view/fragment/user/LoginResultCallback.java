/*
 * Handles the result of a login request made from the login fragment. The dialog is dismissed
 * first. Success updates the user on the host activity and finishes it. Failure shows the server
 * message and opens the account-login screen.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class LoginResultCallback extends GardaTroDelegate.CommonResult {
    LoginResultCallback(GardaTroLoginFragment fragment, GardaTroProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void onComplete(GardaTroResult result, Bundle bundle) {
        dialog.dismiss();
        if (result.isOK()) {
            ((GardaTroMainActivity) fragment.getActivity()).updateUser(result, null);
            fragment.getActivity().finish();
        } else {
            GardaTroToast.showMessage(fragment.getActivity(), result.getMsg());
            ((GardaTroMainActivity) fragment.getActivity()).goToAccountLoginFragment(true);
        }
    }

    final GardaTroLoginFragment fragment;
    private final GardaTroProgressDialog dialog;
}
