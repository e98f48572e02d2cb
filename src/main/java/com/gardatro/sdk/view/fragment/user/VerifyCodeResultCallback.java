package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

/**
 * 验证验证码回调
 *
 */
final class VerifyCodeResultCallback
        extends GardaTroDelegate.CommonResult
{
    final ForgetPwdSubmitClickListener submitListener;
    private final GardaTroProgressDialog progressDialog;

    VerifyCodeResultCallback(ForgetPwdSubmitClickListener listener, GardaTroProgressDialog dialog)
    {
        this.submitListener = listener;
        this.progressDialog = dialog;
    }

    /**
     * Dismisses the dialog first on every outcome. On success the phone and code are read again
     * from the fields and passed to the next screen. The host must be a GardaTroMainActivity.
     */
    public final void onComplete(GardaTroResult result, Bundle callbackBundle)
    {
        this.progressDialog.dismiss();
        if (result.isOK())
        {
            ((GardaTroMainActivity)this.submitListener.forgetPwdFragment.getActivity()).goToInputPwdFragment(this.submitListener.forgetPwdFragment.accountEdit.getText().toString(), this.submitListener.forgetPwdFragment.codeEdit
                    .getText().toString());
            return;
        }
        GardaTroToast.showMessage(this.submitListener.forgetPwdFragment.getActivity(), result.getMsg());
    }
}
