/*
 * Shows a password-recovery screen that asks for an account and a verification code. It inflates
 * its layout, finds each widget by resource name, prefills the account from stored preferences and
 * attaches click listeners that each receive this fragment. Those listeners and the countdown
 * handler work through the package-private widget fields and the static helpers below, which read
 * and check the input and set the text of the code button. onDetach stops any countdown step that
 * is still queued.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroSharedPUtils;
import com.gardatro.sdk.utils.GardaTroUtils;
import com.gardatro.sdk.view.GardaTroBaseFragment;

/**
 * 林游忘记密码
 */
public class GardaTroForgetPwdFragment extends GardaTroBaseFragment {

    private ImageView backButton;

    /**
     * Package-private, unlike the other widget fields, so other classes in this package can reach
     * it through a fragment reference, as the static helpers do.
     */
    EditText accountEdit;

    private ImageView clearAccountButton;

    Button getCodeButton;

    ProgressBar getCodeProgress;

    EditText codeEdit;

    private ImageView clearCodeButton;

    private Button nextButton;

    /**
     * Created with this fragment in onCreateView; onDetach expects it to exist and clears its
     * pending messages.
     */
    Handler timerHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(GardaTroResourceUtil.getLayout(
                getActivity(), "ly_fragment_forget_pwd_layout"), container,
                false);
        backButton = (ImageView) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_ver_back"));
        accountEdit = (EditText) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_ver_phone"));
        getCodeButton = (Button) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_obtain_ver_code_btn"));
        getCodeProgress = (ProgressBar) view.findViewById(GardaTroResourceUtil
                .getId(getActivity(), "ly_obtain_ver_code_progress"));
        codeEdit = (EditText) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_ver_vercode"));
        clearAccountButton = (ImageView) view.findViewById(GardaTroResourceUtil
                .getId(getActivity(), "ly_ver_phone_clear"));
        clearCodeButton = (ImageView) view.findViewById(GardaTroResourceUtil
                .getId(getActivity(), "ly_ver_vercode_clear"));
        nextButton = (Button) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_ver_next_step"));
        timerHandler = new ForgetPwdCountdownHandler(this);

        // Reads the account saved under "uname", with an empty string as the default; only a
        // non-empty value replaces what the layout shows.
        String account = GardaTroSharedPUtils.getString(getActivity(),
                "uname", "");
        if (!GardaTroUtils.isNullOrEmpty(account)) {
            accountEdit.setText(account);
        }

        backButton.setOnClickListener(new BackClickListener(this));
        clearAccountButton
                .setOnClickListener(new ForgetPwdClearPhoneClickListener(this));
        clearCodeButton
                .setOnClickListener(new ForgetPwdClearCodeClickListener(this));
        getCodeButton.setOnClickListener(new ForgetPwdSendCodeClickListener(
                this));
        nextButton
                .setOnClickListener(new ForgetPwdSubmitClickListener(this));
        return view;
    }

    @Override
    public void onDetach() {
        // Removes queued messages with code 1 so that no pending countdown step reaches the
        // handler once the fragment has left its activity.
        if (timerHandler.hasMessages(1)) {
            timerHandler.removeMessages(1);
        }
        super.onDetach();
    }

    /**
     * Static so that classes holding only a fragment reference, such as the countdown handler, can
     * change the label of the code button.
     */
    static void setObtainCodeText(GardaTroForgetPwdFragment fragment, String s) {
        fragment.getCodeButton.setText(s);
    }

    // 账号长度须在配置的范围内
    static boolean isUnameValid(GardaTroForgetPwdFragment fragment) {
        // Both limits are inclusive. With limits of 6 and 16, "abc" (length 3) fails and
        // "player01" (length 8) passes; an empty field passes only when the minimum is 0.
        String s = fragment.accountEdit.getText().toString();
        return s.length() >= GardaTroConfig.user.getUserLimit().getUnameLenMin()
                && s.length() <= GardaTroConfig.user.getUserLimit().getUnameLenMax();
    }

    static boolean isCodeValid(GardaTroForgetPwdFragment fragment) {
        // Succeeds once the field holds at least one character; the content of the code is not
        // checked here.
        return !GardaTroUtils.isNullOrEmpty(fragment.codeEdit.getText().toString());
    }

}
