/*
 * Registers an account with a name and a password, after the user accepts an agreement shown on a
 * checkbox and a tappable text. onCreateView finds the widgets, attaches listeners that each
 * receive this fragment, sets the hints and length caps from the configured user limits, and
 * prefills the last login account from the main activity. The package-private fields and the
 * static checks below let those listeners read and check the input.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroUtils;
import com.gardatro.sdk.view.GardaTroBaseFragment;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;

/**
 * 注册fragment
 */

public class GardaTroSignInFragment extends GardaTroBaseFragment {

    private ImageView backButton;

    EditText accountEdit;

    EditText pwdEdit;

    private ImageView clearAccountButton;

    private ImageView clearPwdButton;

    private Button signButton;

    CheckBox agreementCheckBox;

    private TextView agreementText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(GardaTroResourceUtil.getLayout(
                getActivity(), "ly_fragment_sign_layout"), container, false);
        backButton = (ImageView) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_sigin_back"));
        accountEdit = (EditText) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_signin_phone"));
        pwdEdit = (EditText) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_signin_pwd"));
        // Shows the password as plain characters instead of masking it.
        pwdEdit.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        clearAccountButton = (ImageView) view.findViewById(GardaTroResourceUtil
                .getId(getActivity(), "ly_signin_phone_clear"));
        clearPwdButton = (ImageView) view.findViewById(GardaTroResourceUtil
                .getId(getActivity(), "ly_signin_pwd_clear"));
        signButton = (Button) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_sign_sign"));
        agreementCheckBox = (CheckBox) view.findViewById(GardaTroResourceUtil
                .getId(getActivity(), "ly_sign_agreement_check_box"));
        agreementText = (TextView) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_sign_agreement_text"));

        // The submit and agreement listeners get this fragment, so they can read the fields and
        // agreementCheckBox.
        backButton.setOnClickListener(new SignInBackClickListener(this));
        clearAccountButton
                .setOnClickListener(new SignInClearAccountListener(this));
        clearPwdButton.setOnClickListener(new SignInClearPwdListener(this));
        signButton.setOnClickListener(new SignInSubmitListener(this));
        agreementText.setOnClickListener(new SignInAgreementListener(this));
        accountEdit.setHint(GardaTroConfig.user.getUserLimit().getUnameTip());
        pwdEdit.setHint(GardaTroConfig.user.getUserLimit().getPwdTip());
        // Prefilled before the filters below are installed. setFilters does not re-filter text
        // that is already there, so a saved account longer than the maximum stays whole.
        accountEdit.setText(GardaTroMainActivity.mLastLoginAccount);
        accountEdit.setFilters(new InputFilter[] { new LengthFilter(
                GardaTroConfig.user.getUserLimit().getUnameLenMax()) });
        pwdEdit.setFilters(new InputFilter[] { new LengthFilter(
                GardaTroConfig.user.getUserLimit().getPwdLenMax()) });
        return view;
    }

    static boolean isUnameNotEmpty(GardaTroSignInFragment fragment) {
        // Checks only that the account name is not empty; its configured minimum length is not
        // applied.
        return !GardaTroUtils.isNullOrEmpty(fragment.accountEdit.getText().toString());
    }

    // 密码非空且长度在配置的范围内
    static boolean isPwdValid(GardaTroSignInFragment fragment) {
        String s = fragment.pwdEdit.getText().toString();
        // With limits of 6 and 20, "12345" fails and "123456" passes; an empty password is
        // rejected even when the minimum is 0.
        return !GardaTroUtils.isNullOrEmpty(s)
                && s.length() >= GardaTroConfig.user.getUserLimit().getPwdLenMin()
                && s.length() <= GardaTroConfig.user.getUserLimit().getPwdLenMax();
    }
}
