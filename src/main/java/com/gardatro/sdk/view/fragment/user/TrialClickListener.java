/*
 * Starts a trial-account request from the fast-join screen, showing a progress dialog until
 * TrialResultCallback receives the answer and dismisses it.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.weight.GardaTroProgressDialog;

final class TrialClickListener implements OnClickListener {
    final GardaTroFastJoinFragment fastJoinFragment;

    TrialClickListener(GardaTroFastJoinFragment fragment) {
        this.fastJoinFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GardaTroProgressDialog dialog = GardaTroProgressDialog.createDialog(this.fastJoinFragment.getActivity());
        // Not cancelable, so back cannot close the dialog while the request is pending.
        dialog.setCancelable(false);
        dialog.show();
        GardaTroCore.instance().trialAccount(this.fastJoinFragment.getActivity(), new TrialResultCallback(this, dialog));
    }
}
