/*
 * Lets a guest choose an account name and password. The hints and the maximum lengths of both
 * fields come from the user limits in GardaTroConfig, so the screen follows whatever is
 * configured. Listeners for back, the two clear buttons and the finish button each get this
 * fragment, and they can read the package-private fields and call the static checks below.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroUtils;
import com.gardatro.sdk.view.GardaTroBaseFragment;

/**
 * 林游游客输入密码界面
 */
public class GardaTroGuestPwdFragment extends GardaTroBaseFragment {

    private TextView titleView;

    private ImageView backButton;

    EditText accountEdit;

    EditText pwdEdit;

    private ImageView clearAccountButton;

    private ImageView clearPwdButton;

    private Button finishButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(GardaTroResourceUtil.getLayout(
                getActivity(), "ly_fragment_inputpwd_layout"), container, false);

        titleView = (TextView) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_title"));
        backButton = (ImageView) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_inputpwd_back"));
        accountEdit = (EditText) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_login_phone"));
        pwdEdit = (EditText) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_inputpwd_pwd"));
        clearAccountButton = (ImageView) view.findViewById(GardaTroResourceUtil
                .getId(getActivity(), "ly_login_phone_clear"));
        clearPwdButton = (ImageView) view.findViewById(GardaTroResourceUtil
                .getId(getActivity(), "ly_inputpwd_pwd_clear"));
        finishButton = (Button) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_inputpwd_finish"));

        // Both hints and length caps come from the configured user limits, so changing them
        // changes this screen without further code.
        accountEdit.setHint(GardaTroConfig.user.getUserLimit().getUnameTip());
        pwdEdit.setHint(GardaTroConfig.user.getUserLimit().getPwdTip());
        // The length filter stops typing at the maximum, so a longer value can only appear here if
        // it is set from code.
        accountEdit.setFilters(new InputFilter[] { new LengthFilter(
                GardaTroConfig.user.getUserLimit().getUnameLenMax()) });
        pwdEdit.setFilters(new InputFilter[] { new LengthFilter(
                GardaTroConfig.user.getUserLimit().getPwdLenMax()) });

        // GardaTroResourceUtil.getString yields a resource id here, which Fragment.getString turns
        // into text.
        titleView.setText(getString(GardaTroResourceUtil.getString(
                getActivity(), "ly_bind_set_name_pwd")));

        // Each listener is given this fragment so it can reach the input fields and the static
        // checks.
        backButton.setOnClickListener(new GuestPwdBackListener(this));

        clearAccountButton
                .setOnClickListener(new GuestPwdClearAccountListener(this));
        clearPwdButton.setOnClickListener(new GuestPwdClearPwdListener(this));
        finishButton.setOnClickListener(new GuestPwdBindClickListener(this));
        return view;
    }

    static boolean isUnameNotEmpty(GardaTroGuestPwdFragment fragment) {
        // Checks only that the account name is not empty; the configured minimum length is not
        // applied here.
        return !GardaTroUtils.isNullOrEmpty(fragment.accountEdit.getText().toString());
    }

    // 密码长度须在配置的范围内
    static boolean isPwdValid(GardaTroGuestPwdFragment fragment) {
        // Both bounds are inclusive. With limits of 6 and 20, "abc12" (length 5) fails and
        // "abc123" (length 6) passes; an empty password passes only when the minimum is 0.
        String s = fragment.pwdEdit.getText().toString();
        return s.length() >= GardaTroConfig.user.getUserLimit().getPwdLenMin()
                && s.length() <= GardaTroConfig.user.getUserLimit().getPwdLenMax();
    }

}
