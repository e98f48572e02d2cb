/*
 * Validates the change-password form and sends the request. The old password, the new one and its
 * repeat must all be non-empty. The new one must pass the fragment's check, and the two new
 * entries must match. Each failure shows a message and stops before any request is made. When all
 * checks pass, a progress dialog is shown and the old and new passwords go to the core's reset
 * call. The ResetPwdCallback given to that call holds this listener and the dialog.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroUtils;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class ResetPwdClickListener implements OnClickListener
{
    final GardaTroResetPwdFragment fragment;

    ResetPwdClickListener(final GardaTroResetPwdFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View v)
    {
        String oldPwd = this.fragment.oldPwdEdit.getText().toString();

        // The old password is checked alone first, so an empty old field is reported before the
        // new fields are even read.
        if (GardaTroUtils.isNullOrEmpty(oldPwd))
        {
            GardaTroToast.showMessage(this.fragment.getActivity(),
                    GardaTroConfig.user.getUserLimit().getPwdTip());
            return;
        }

        String newPwd = this.fragment.newPwdEdit.getText().toString();
        String repeatPwd = this.fragment.repeatPwdEdit.getText().toString();
        if ((GardaTroUtils.isNullOrEmpty(newPwd)) || (GardaTroUtils.isNullOrEmpty(repeatPwd)))
        {
            GardaTroToast.showMessage(this.fragment.getActivity(),
                    GardaTroConfig.user.getUserLimit().getPwdTip());
            return;
        }

        // The length check of the new and repeated password runs only after all three fields are
        // non-empty. When it fails, the user sees the same password tip as for an empty field.
        if (!GardaTroResetPwdFragment.isNewPwdValid(this.fragment))
        {
            GardaTroToast.showMessage(this.fragment.getActivity(),
                    GardaTroConfig.user.getUserLimit().getPwdTip());
            return;
        }

        // Matching is tested after validity. Two valid but different entries give the
        // different-password message, while an invalid new password gives the password tip even if
        // the entries also differ.
        if (!newPwd.equals(repeatPwd))
        {
            GardaTroToast.showMessage(this.fragment.getActivity(),
                    this.fragment.getString(GardaTroResourceUtil.getString(this.fragment.getActivity(),
                            "ly_reset_pwd_different_pwd")));
            return;
        }

        // Unlike the login, trial and sign-in dialogs, this one is not set non-cancelable here.
        GardaTroProgressDialog dialog = GardaTroProgressDialog.createDialog(this.fragment.getActivity());
        dialog.show();
        GardaTroCore.instance().reSetPwd(this.fragment.getActivity(),
                this.fragment.oldPwdEdit.getText().toString(),
                this.fragment.newPwdEdit.getText().toString(), new ResetPwdCallback(this, dialog));
    }
}
