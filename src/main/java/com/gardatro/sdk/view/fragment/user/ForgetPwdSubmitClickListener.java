/*
 * Submits the forgot-password form. It checks the account and then the code through the fragment's
 * static validators, shows a toast and stops at the first failure, and only when both pass opens a
 * progress dialog. It then asks GardaTroCore to verify the code with type 2. The dialog goes to
 * VerifyCodeResultCallback, which dismisses it when the result arrives.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

/**
 * 忘记密码提交点击事件
 *
 */
final class ForgetPwdSubmitClickListener
        implements View.OnClickListener
{
    final GardaTroForgetPwdFragment forgetPwdFragment;

    ForgetPwdSubmitClickListener(GardaTroForgetPwdFragment fragment)
    {
        this.forgetPwdFragment = fragment;
    }

    public final void onClick(View v)
    {
        if (!GardaTroForgetPwdFragment.isUnameValid(this.forgetPwdFragment))
        {
            // The message is the account-rule tip from GardaTroConfig.user's limits, the same text
            // the login screen shows as its account hint.
            GardaTroToast.showMessage(this.forgetPwdFragment.getActivity(), GardaTroConfig.user.getUserLimit().getUnameTip());
            return;
        }
        if (!GardaTroForgetPwdFragment.isCodeValid(this.forgetPwdFragment))
        {
            GardaTroToast.showMessage(this.forgetPwdFragment.getActivity(), this.forgetPwdFragment.getString(GardaTroResourceUtil.getString(this.forgetPwdFragment.getActivity(), "ly_forget_pwd_invaild_ver_code")));
            return;
        }
        GardaTroProgressDialog dialog = GardaTroProgressDialog.createDialog(this.forgetPwdFragment.getActivity());
        dialog.show();

        GardaTroCore.instance().verVerCode(this.forgetPwdFragment.getActivity(), this.forgetPwdFragment.accountEdit.getText()
                .toString(), this.forgetPwdFragment.codeEdit.getText().toString(), 2, new VerifyCodeResultCallback(this, dialog));
    }
}
