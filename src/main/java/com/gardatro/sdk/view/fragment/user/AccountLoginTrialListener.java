/*
 * Starts a trial-account login without any form input. It shows a progress dialog the user cannot
 * cancel and asks the core for a trial account, passing the dialog to AccountLoginTrialCallback,
 * which dismisses it when the answer arrives.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.weight.GardaTroProgressDialog;

final class AccountLoginTrialListener implements OnClickListener {
    final GardaTroAccountLoginFragment fragment;

    AccountLoginTrialListener(GardaTroAccountLoginFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        GardaTroProgressDialog dialog = GardaTroProgressDialog.createDialog(this.fragment.getActivity());
        dialog.setCancelable(false);
        dialog.show();
        GardaTroCore.instance().trialAccount(this.fragment.getActivity(), new AccountLoginTrialCallback(this, dialog));
    }
}
