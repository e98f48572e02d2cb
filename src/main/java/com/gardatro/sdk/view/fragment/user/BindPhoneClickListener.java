/*
 * Handles the bind-phone button of GardaTroBindFragment. It checks the phone and then the code
 * with the fragment's static validators, and only when both pass does it show a progress dialog
 * and ask GardaTroCore to bind the entered number. The dialog travels inside the BindPhoneCallback
 * so that BindPhoneResultTask can dismiss it once the request answers.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class BindPhoneClickListener implements OnClickListener {
    final GardaTroBindFragment bindFragment;

    BindPhoneClickListener(GardaTroBindFragment fragment) {
        this.bindFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The phone is checked first, so when both fields are invalid only the phone message
        // appears.
        if(!GardaTroBindFragment.isPhoneValid(this.bindFragment)) {
            GardaTroToast.showMessage(this.bindFragment.getActivity(), this.bindFragment.getString(GardaTroResourceUtil.getString(this.bindFragment.getActivity(), "ly_sign_invaild_phone")));
        }
        else if(!GardaTroBindFragment.isCodeValid(this.bindFragment)) {
            GardaTroToast.showMessage(this.bindFragment.getActivity(), this.bindFragment.getString(GardaTroResourceUtil.getString(this.bindFragment.getActivity(), "ly_forget_pwd_invaild_ver_code")));
        }
        else {
            GardaTroProgressDialog dialog = GardaTroProgressDialog.createDialog(this.bindFragment.getActivity());
            dialog.show();
            GardaTroCore.instance().bindPhoneSigner(this.bindFragment.getActivity(), this.bindFragment.phoneEdit.getText().toString(), this.bindFragment.codeEdit.getText().toString(), new BindPhoneCallback(this, dialog));
        }
    }
}
