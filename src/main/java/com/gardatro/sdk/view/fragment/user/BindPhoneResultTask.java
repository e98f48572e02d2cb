/*
 * Applies the answer of a bind-phone request on screen. It closes the progress dialog, then either
 * records the number in the cached GardaTroConfig.user and leaves the bind screen, or shows the
 * server message. It reaches the fragment through callback.clickListener.bindFragment and touches
 * views, so it must run on the main thread.
 */
package com.gardatro.sdk.view.fragment.user;

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class BindPhoneResultTask implements Runnable {
    final BindPhoneCallback callback;
    private final GardaTroProgressDialog progressDialog;
    private final GardaTroResult result;

    BindPhoneResultTask(BindPhoneCallback callback, GardaTroProgressDialog dialog, GardaTroResult result) {
        this.callback = callback;
        this.progressDialog = dialog;
        this.result = result;
    }

    @Override
    public final void run() {
        // Dismissing before the branch closes the dialog whether the bind succeeded or failed.
        this.progressDialog.dismiss();
        if(this.result.isOK()) {
            // The mobile value is read again from phoneEdit at the moment the task runs.
            GardaTroConfig.user.setMobile(this.callback.clickListener.bindFragment.phoneEdit.getText().toString());
            GardaTroConfig.user.setIsTrial(0);
            GardaTroToast.showMessage(this.callback.clickListener.bindFragment.getActivity(), this.callback.clickListener.bindFragment.getString(GardaTroResourceUtil.getString(this.callback.clickListener.bindFragment.getActivity(), "ly_user_center_bind_phone_success")));
            ((GardaTroMainActivity)this.callback.clickListener.bindFragment.getActivity()).onBackPressed();
        }
        else {
            GardaTroToast.showMessage(this.callback.clickListener.bindFragment.getActivity(), this.result.getMsg());
        }
    }
}
