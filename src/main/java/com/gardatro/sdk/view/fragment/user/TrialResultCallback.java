/*
 * Receives the answer of the trial-account request started by TrialClickListener and always closes
 * its progress dialog first. On success the host GardaTroMainActivity stores the returned user and
 * bundle, then opens the welcome screen in LOGIN_USER mode. On failure the server message is shown
 * and the fast-join screen stays.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate.CommonResult;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class TrialResultCallback extends CommonResult {
    final TrialClickListener clickListener;
    private final GardaTroProgressDialog progressDialog;

    TrialResultCallback(TrialClickListener listener, GardaTroProgressDialog dialog) {
        this.clickListener = listener;
        this.progressDialog = dialog;
    }

    @Override
    public final void onComplete(GardaTroResult result, Bundle bundle) {
        this.progressDialog.dismiss();
        // The fragment is reached through clickListener.fastJoinFragment, the listener that
        // started the request.
        if(result.isOK()) {
            ((GardaTroMainActivity)this.clickListener.fastJoinFragment.getActivity()).updateUser(result, bundle);
            ((GardaTroMainActivity)this.clickListener.fastJoinFragment.getActivity()).goToWelcomeFragment(GardaTroWelcomeFragment.GOTO_GAME_TYPE.LOGIN_USER);
        }
        else {
            GardaTroToast.showMessage(this.clickListener.fastJoinFragment.getActivity(), result.getMsg());
        }
    }
}
