/*
 * Handles the server's answer to an account login started by AccountLoginSubmitListener, which
 * passes in the progress dialog it showed and the name that was typed. The dialog is closed first.
 * On success the name is stored under the "uname" preference, the result goes to the host activity
 * and that activity is closed. On failure the server's message is shown.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate.CommonResult;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroSharedPUtils;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class AccountLoginCallback extends CommonResult {
    final AccountLoginSubmitListener loginListener;
    private final GardaTroProgressDialog dialog;
    private final String username;

    AccountLoginCallback(AccountLoginSubmitListener listener, GardaTroProgressDialog dialog, String username) {
        this.loginListener = listener;
        this.dialog = dialog;
        this.username = username;
    }

    public void onComplete(GardaTroResult result, Bundle bundle) {
        this.dialog.dismiss();
        if (result.isOK()) {
            GardaTroSharedPUtils.putString(this.loginListener.fragment.getActivity(), "uname", this.username);
            ((GardaTroMainActivity) this.loginListener.fragment.getActivity()).updateUser(result, bundle);
            this.loginListener.fragment.getActivity().finish();
        } else {
            GardaTroToast.showMessage(this.loginListener.fragment.getActivity(), result.getMsg());
        }

    }
}
