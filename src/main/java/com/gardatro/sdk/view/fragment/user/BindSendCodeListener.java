/*
 * Requests a verification code for the phone number typed on the bind screen.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.weight.GardaTroToast;

final class BindSendCodeListener implements OnClickListener {
    final GardaTroBindFragment fragment;

    BindSendCodeListener(
            final GardaTroBindFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View v) {
        // An invalid number shows the invalid-phone string and no request is sent.
        if (!GardaTroBindFragment.isPhoneValid(this.fragment)) {
            GardaTroToast.showMessage(this.fragment.getActivity(),
                    this.fragment.getString(GardaTroResourceUtil.getString(this.fragment.getActivity(),
                            "ly_sign_invaild_phone")));
            return;
        }

        // While the request runs, the progress bar is shown, focus moves to the code field, and
        // the obtain-code button is disabled with empty text. BindSendCodeRunnable restores the
        // button and hides the bar once the answer is applied.
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        this.fragment.codeEdit.requestFocus();
        this.fragment.obtainCodeButton.setEnabled(false);
        this.fragment.obtainCodeButton.setText("");
        // The callback is built with this listener so the later runnable can reach the fragment
        // through sendCodeListener.
        GardaTroCore.instance().sendAuthCode(this.fragment.getActivity(),
                this.fragment.phoneEdit.getText().toString(),
                1, new SendCodeCallback(this));
    }
}
