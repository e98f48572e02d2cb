/*
 * Send-code button handler on the guest phone-binding screen. It rejects an invalid phone with a
 * toast. Otherwise it moves focus to the code field and turns the button into a disabled, blank
 * control with a progress spinner, then asks the core to send a code. SendCodeResultRunnable later
 * restores the button.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.weight.GardaTroToast;

final class GuestBindSendCodeListener implements OnClickListener {
    GuestBindSendCodeListener(GardaTroGuestBindFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        if (!GardaTroGuestBindFragment.isPhoneValid(fragment)) {
            GardaTroToast.showMessage(fragment.getActivity(), fragment.getString(GardaTroResourceUtil.getString(fragment.getActivity(),
                    "ly_sign_invaild_phone")));
            return;
        }
        // The button stays disabled until SendCodeResultRunnable re-enables it, which blocks
        // repeated sends while one request is in flight.
        fragment.codeEdit.requestFocus();
        fragment.getCodeButton.setEnabled(false);
        fragment.getCodeButton.setText("");
        fragment.getCodeProgress.setVisibility(View.VISIBLE);
        // The phone is read from the field at click time. The same third argument, 1, is passed to
        // verVerCode by GuestBindVerifyClickListener.
        GardaTroCore.instance().sendAuthCode(fragment.getActivity(), fragment.phoneEdit.getText().toString(), 1,
                new SendAuthCodeCallback(this));
    }

    final GardaTroGuestBindFragment fragment;
}
