/*
 * Sets a new password after recovery. The field shows its text in plain form, and its hint and
 * maximum length come from the configured user limits. The finish listener receives this fragment
 * and can call the static isPwdValid check before the new password is used.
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
import android.widget.EditText;
import android.widget.ImageView;

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroUtils;
import com.gardatro.sdk.view.GardaTroBaseFragment;

/**
 * 林游忘记密码输入
 */
public class GardaTroInputPwdFragment extends GardaTroBaseFragment {

    private ImageView backButton;

    EditText pwdEdit;

    private ImageView clearPwdButton;

    private Button finishButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(GardaTroResourceUtil.getLayout(
                getActivity(), "ly_fragment_forget_inputpwd_layout"),
                container, false);
        backButton = (ImageView) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_inputpwd_back"));
        pwdEdit = (EditText) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_inputpwd_pwd"));
        // HideReturnsTransformationMethod displays the characters as typed rather than masked.
        pwdEdit.setTransformationMethod(HideReturnsTransformationMethod
                .getInstance());
        clearPwdButton = (ImageView) view.findViewById(GardaTroResourceUtil
                .getId(getActivity(), "ly_inputpwd_pwd_clear"));
        finishButton = (Button) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_inputpwd_finish"));
        pwdEdit.setHint(GardaTroConfig.user.getUserLimit().getPwdTip());
        // The filter caps typing at the configured maximum, which matches the upper bound checked
        // in isPwdValid.
        pwdEdit.setFilters(new InputFilter[] { new LengthFilter(GardaTroConfig.user.getUserLimit().getPwdLenMax()) });

        backButton.setOnClickListener(new InputPwdBackListener(this));
        clearPwdButton.setOnClickListener(new InputPwdClearListener(this));
        finishButton.setOnClickListener(new InputPwdResetClickListener(this));
        return view;
    }

    // 密码非空且长度在配置的范围内
    static boolean isPwdValid(GardaTroInputPwdFragment fragment) {
        String s = fragment.pwdEdit.getText().toString();
        // With limits of 6 and 20, "pass1" (length 5) fails and "pass12" (length 6) passes. The
        // empty check rejects an empty value even when the minimum is 0.
        return !GardaTroUtils.isNullOrEmpty(s)
                && s.length() >= GardaTroConfig.user.getUserLimit().getPwdLenMin()
                && s.length() <= GardaTroConfig.user.getUserLimit().getPwdLenMax();
    }

}
