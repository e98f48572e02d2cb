/*
 * Submit handler on the guest password screen that turns a guest into a named account. The name is
 * checked before the password, and each failure shows the tip from the user's limits. When both
 * pass, it shows a progress dialog and calls bindPhoneGuest with the name, password and the
 * activity's stored code. The dialog and name go to GuestBindPhoneCallback for the result step.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class GuestPwdBindClickListener implements OnClickListener {
    GuestPwdBindClickListener(GardaTroGuestPwdFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // The name is captured before validation so the exact text sent is also the one handed to
        // the callback and later saved.
        String uname = fragment.accountEdit.getText().toString();
        if (!GardaTroGuestPwdFragment.isUnameNotEmpty(fragment)) {
            GardaTroToast.showMessage(fragment.getActivity(), GardaTroConfig.user.getUserLimit().getUnameTip());
            return;
        }
        if (!GardaTroGuestPwdFragment.isPwdValid(fragment)) {
            GardaTroToast.showMessage(fragment.getActivity(), GardaTroConfig.user.getUserLimit().getPwdTip());
        } else {
        	GardaTroProgressDialog dialog = GardaTroProgressDialog.createDialog(fragment.getActivity());
        	dialog.show();
            // Only the name and password come from this screen. The code is the host activity's
            // mLastVerCode, so the host must be GardaTroMainActivity.
            GardaTroCore.instance().bindPhoneGuest(fragment.getActivity(), 
            		uname, ((GardaTroMainActivity)fragment.getActivity()).mLastVerCode, //上一步校验过的验证码
                    fragment.pwdEdit.getText().toString(), new GuestBindPhoneCallback(this, dialog, uname));
        }
    }

    final GardaTroGuestPwdFragment fragment;
}
