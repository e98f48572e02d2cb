/*
 * Validates the sign-in form and starts registration. The checks run in a fixed order: agreement
 * box, then name, then password. The first failure shows its message and stops, so each click
 * reports at most one problem.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class SignInSubmitListener implements OnClickListener
{
    final GardaTroSignInFragment fragment;

    SignInSubmitListener(final GardaTroSignInFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View v)
    {
        if (!this.fragment.agreementCheckBox.isChecked())
        {
            GardaTroToast.showMessage(this.fragment.getActivity(),
                    this.fragment.getString(GardaTroResourceUtil.getString(this.fragment.getActivity(),
                            "ly_sign_uncheck_agreement")));
            return;
        }

        if (!GardaTroSignInFragment.isUnameNotEmpty(this.fragment))
        {
            GardaTroToast.showMessage(this.fragment.getActivity(),
                    GardaTroConfig.user.getUserLimit().getUnameTip());
            return;
        }

        if (!GardaTroSignInFragment.isPwdValid(this.fragment))
        {
            GardaTroToast.showMessage(this.fragment.getActivity(),
                    GardaTroConfig.user.getUserLimit().getPwdTip());
            return;
        }

        // The user cannot cancel the dialog; SignInRegistCallback dismisses it when the answer
        // arrives.
        GardaTroProgressDialog dialog = GardaTroProgressDialog.createDialog(this.fragment.getActivity());
        dialog.setCancelable(false);
        dialog.show();
        // The name read here is also given to the callback, which saves it on success.
        // mobileRegist receives both the name and the password as typed.
        String username = this.fragment.accountEdit.getText().toString();
        String pwd = this.fragment.pwdEdit.getText().toString();
        GardaTroCore.instance().mobileRegist(username, pwd, new SignInRegistCallback(this, dialog, username));
    }
}
