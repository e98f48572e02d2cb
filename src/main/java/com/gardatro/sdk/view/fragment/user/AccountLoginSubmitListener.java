/*
 * Validates the login form and starts the login request. The name must be non-empty and the
 * password must pass the fragment's check; each failure shows the configured tip and stops.
 * Otherwise a progress dialog is shown, and the typed name and password go to the core login call.
 * Its AccountLoginCallback closes the dialog and finishes the flow.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class AccountLoginSubmitListener implements OnClickListener {
    final GardaTroAccountLoginFragment fragment;

    AccountLoginSubmitListener(
            final GardaTroAccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View v) {
        if (!GardaTroAccountLoginFragment.isUnameNotEmpty(this.fragment)) {
            GardaTroToast.showMessage(this.fragment.getActivity(),
                    GardaTroConfig.user.getUserLimit().getUnameTip());
            return;
        }

        if (!GardaTroAccountLoginFragment.isPwdValid(this.fragment)) {
            GardaTroToast.showMessage(this.fragment.getActivity(),
                    GardaTroConfig.user.getUserLimit().getPwdTip());
            return;
        }

        GardaTroProgressDialog dialog = GardaTroProgressDialog
                .createDialog(this.fragment.getActivity());
        // The user cannot cancel the dialog; only AccountLoginCallback dismisses it once the
        // answer arrives.
        dialog.setCancelable(false);
        dialog.show();
        // The name read here is also handed to the callback, which stores this same value on
        // success.
        String username = this.fragment.accountEdit.getText().toString();
        String pwd = this.fragment.pwdEdit.getText().toString();
        GardaTroCore.instance().login(username, pwd, new AccountLoginCallback(this, dialog, username));
    }
}
