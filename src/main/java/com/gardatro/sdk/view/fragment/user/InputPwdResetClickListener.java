/*
 * Submit handler of the forgot-password new-password screen. An invalid password shows the
 * user-limit tip. Otherwise it shows a progress dialog and calls forgetResetPwd, and
 * ForgetResetCallback carries the dialog to the result step.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class InputPwdResetClickListener implements OnClickListener {
    InputPwdResetClickListener(GardaTroInputPwdFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        if (!GardaTroInputPwdFragment.isPwdValid(fragment)) {
            GardaTroToast.showMessage(fragment.getActivity(), GardaTroConfig.user.getUserLimit().getPwdTip());
        } else {
        	// ForgetResetResultRunnable dismisses the dialog on both outcomes.
        	GardaTroProgressDialog dialog = GardaTroProgressDialog.createDialog(fragment.getActivity());
        	dialog.show();
            // Only the new password comes from this screen. Phone and code are read from the host
            // activity's mLastVerPhone and mLastVerCode, which must already be set.
            GardaTroCore.instance().forgetResetPwd(fragment.getActivity(), 
            		((GardaTroMainActivity)fragment.getActivity()).mLastVerPhone,
            		((GardaTroMainActivity)fragment.getActivity()).mLastVerCode,
                    fragment.pwdEdit.getText().toString(), new ForgetResetCallback(this, dialog));
        }
    }

    final GardaTroInputPwdFragment fragment;
}
