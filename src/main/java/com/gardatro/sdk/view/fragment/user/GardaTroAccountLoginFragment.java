/*
 * Builds the account login screen. It inflates the layout, fills the account and password fields,
 * wires each control to its own listener class that holds this fragment, and applies hints and
 * maximum lengths from GardaTroConfig.user's limits. The prefill comes either from credentials the
 * main activity holds or from the saved uname preference. The package-visible edit fields and the
 * two static validators are how those listeners read and check input.
 */
package com.gardatro.sdk.view.fragment.user;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroSharedPUtils;
import com.gardatro.sdk.utils.GardaTroUtils;
import com.gardatro.sdk.view.GardaTroBaseFragment;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;

/**
 * 帐号登录界面
 *
 */
public class GardaTroAccountLoginFragment
        extends GardaTroBaseFragment
{
    /**
     * Package-visible so listener classes in this package can read and clear the input.
     */
    EditText pwdEdit;
    EditText accountEdit;
    private ImageView accountClearView;
    private ImageView pwdClearView;
    private Button loginButton;
    private TextView forgetPwdText;
    private Button guestLoginButton;
    private Button signButton;
    private ImageView backView;
    /**
     * Static, so it is shared by every instance and read only when a view is created. When it is
     * false the back image keeps its layout look and gets no click listener.
     */
    public static boolean isShowBack = false;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(GardaTroResourceUtil.getLayout(getActivity(), "ly_fragment_account_login"), container, false);

        this.accountEdit = ((EditText)view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_login_phone")));

        this.pwdEdit = ((EditText)view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_login_pwd")));

        // Credentials held in the host activity's mLastAccount and mLastPwd take precedence over
        // the stored name. They are nulled right after copying, so the prefill happens once and a
        // later view creation falls back to the stored uname. The host must be a
        // GardaTroMainActivity.
        if (!GardaTroUtils.isNullOrEmpty(((GardaTroMainActivity)getActivity()).mLastAccount))
        {
            // HideReturnsTransformationMethod shows the handed-over password as plain text instead
            // of masking it.
            this.pwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            this.accountEdit.setText(((GardaTroMainActivity)getActivity()).mLastAccount);
            this.pwdEdit.setText(((GardaTroMainActivity)getActivity()).mLastPwd);

            ((GardaTroMainActivity)getActivity()).mLastPwd = null;
            ((GardaTroMainActivity)getActivity()).mLastAccount = null;
        } else {
            // Only the account name is restored from preferences; the password field stays empty
            // in this branch.
            String account = GardaTroSharedPUtils.getString(getActivity(), "uname", "");
            if (!GardaTroUtils.isNullOrEmpty(account)) {
                this.accountEdit.setText(account);
            }
        }
        this.accountClearView = ((ImageView)view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_login_phone_clear")));

        this.pwdClearView = ((ImageView)view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_login_pwd_clear")));

        this.loginButton = ((Button)view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_account_login_login")));

        this.forgetPwdText = ((TextView)view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_account_login_forgetpwd")));

        // setFlags replaces all existing paint flags rather than adding to them.
        this.forgetPwdText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        this.guestLoginButton = ((Button)view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_account_login_guest_login")));

        this.signButton = ((Button)view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_account_login_sign")));

        this.backView = ((ImageView)view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_login_back")));
        if(isShowBack){
            this.backView.setImageResource(GardaTroResourceUtil.getDrawable(getActivity(), "ly_back_selector"));
            ViewGroup.LayoutParams layoutParams = this.backView.getLayoutParams();
            // 24 dp is converted to pixels and used for both sides of the back icon.
            layoutParams.height = GardaTroUtils.dip2px(getActivity(), 24);
            layoutParams.width = GardaTroUtils.dip2px(getActivity(), 24);
            this.backView.setLayoutParams(layoutParams);
            backView.setOnClickListener(new AccountLoginBackListener(this));
        }
        this.accountClearView.setOnClickListener(new AccountLoginClearAccountListener(this));

        this.pwdClearView.setOnClickListener(new AccountLoginClearPwdListener(this));

        this.loginButton.setOnClickListener(new AccountLoginSubmitListener(this));

        this.forgetPwdText.setOnClickListener(new AccountLoginForgetPwdListener(this));

        this.guestLoginButton.setOnClickListener(new AccountLoginTrialListener(this));

        this.signButton.setOnClickListener(new AccountLoginSignInListener(this));

        this.accountEdit.setHint(GardaTroConfig.user.getUserLimit().getUnameTip());

        this.pwdEdit.setHint(GardaTroConfig.user.getUserLimit().getPwdTip());

        // The length filters cap typing at the configured maxima. The password minimum is checked
        // only at submit time by isPwdValid.
        this.accountEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(GardaTroConfig.user.getUserLimit().getUnameLenMax())});
        this.pwdEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(GardaTroConfig.user.getUserLimit().getPwdLenMax())});
        return view;
    }

    // 帐号是否已填写
    static boolean isUnameNotEmpty(GardaTroAccountLoginFragment fragment)
    {
        // Only emptiness is tested, so any nonempty text passes; the length cap comes from the
        // input filter alone.
        if (GardaTroUtils.isNullOrEmpty(fragment.accountEdit.getText().toString())) {
            return false;
        }
        return true;
    }

    // 密码长度是否在限制范围内
    static boolean isPwdValid(GardaTroAccountLoginFragment fragment)
    {
        String pwd = fragment.pwdEdit.getText().toString();
        // The bounds are inclusive. With a minimum of 6 and a maximum of 16, lengths 6 through 16
        // pass and lengths 5 or 17 fail.
        if (!GardaTroUtils.isNullOrEmpty(pwd)
                && pwd.length() >= GardaTroConfig.user.getUserLimit().getPwdLenMin()
                && pwd.length() <= GardaTroConfig.user.getUserLimit().getPwdLenMax()) {
            return true;
        }
        return false;
    }
}
