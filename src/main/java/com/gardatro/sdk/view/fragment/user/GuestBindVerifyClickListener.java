/*
 * Verify button handler on the guest phone-binding screen. It checks the phone first, then the
 * code, and shows a toast for the first one that fails. When both pass, it shows a progress dialog
 * and asks the core to verify the code. VerifyResultRunnable then dismisses the dialog and either
 * moves on or shows the error.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class GuestBindVerifyClickListener implements OnClickListener {
    GuestBindVerifyClickListener(GardaTroGuestBindFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        if (!GardaTroGuestBindFragment.isPhoneValid(fragment)) {
            GardaTroToast.showMessage(fragment.getActivity(), fragment.getString(GardaTroResourceUtil.getString(fragment.getActivity(),
                    "ly_sign_invaild_phone")));
            return;
        }
        // The code is checked only after the phone passes, so just one error toast is shown per
        // click.
        if (!GardaTroGuestBindFragment.isCodeValid(fragment)) {
            GardaTroToast.showMessage(fragment.getActivity(), fragment.getString(GardaTroResourceUtil.getString(fragment.getActivity(),
                    "ly_forget_pwd_invaild_ver_code")));
        } else {
        	// The dialog goes to VerifyCodeCallback and is dismissed by VerifyResultRunnable
        	// whichever way the check ends.
        	GardaTroProgressDialog dialog = GardaTroProgressDialog.createDialog(fragment.getActivity());
        	dialog.show();
            // Phone and code are read here for the request. VerifyResultRunnable reads both fields
            // again when it moves to the next screen.
            GardaTroCore.instance().verVerCode(fragment.getActivity(), fragment.phoneEdit.getText().toString(),
                    fragment.codeEdit.getText().toString(), 1, new VerifyCodeCallback(this, dialog));
        }
    }

    final GardaTroGuestBindFragment fragment;
}
