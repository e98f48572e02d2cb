/*
 * Lets a guest bind a phone number by reusing the password-recovery layout with a new title, hint,
 * phone keyboard and 11-character limit. onCreateView finds the widgets, creates the countdown
 * handler and attaches listeners and a text watcher, each given this fragment. Those classes use
 * the package-private fields and the static helpers below to check the number and the code and to
 * relabel the code button. onDetach drops any countdown message that is still queued.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroUtils;
import com.gardatro.sdk.view.GardaTroBaseFragment;

/**
 * 游客绑定手机
 */
public class GardaTroGuestBindFragment extends GardaTroBaseFragment {

    private ImageView backButton;

    private TextView titleView;

    EditText phoneEdit;

    private ImageView clearPhoneButton;

    Button getCodeButton;

    ProgressBar getCodeProgress;

    EditText codeEdit;

    private ImageView clearCodeButton;

    private Button nextButton;

    /**
     * Countdown handler created in onCreateView; onDetach clears its messages with code 1.
     */
    Handler timerHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Uses the same layout as the password-recovery screen, so the widget ids below match that
        // screen; the lines after the lookups adapt it for binding.
        View view = inflater.inflate(GardaTroResourceUtil.getLayout(
                getActivity(), "ly_fragment_forget_pwd_layout"), container,
                false);
        titleView = (TextView) view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_title"));
        backButton = (ImageView) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_ver_back"));
        phoneEdit = (EditText) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_ver_phone"));
        getCodeButton = (Button) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_obtain_ver_code_btn"));
        getCodeProgress = (ProgressBar) view.findViewById(GardaTroResourceUtil
                .getId(getActivity(), "ly_obtain_ver_code_progress"));
        codeEdit = (EditText) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_ver_vercode"));
        clearPhoneButton = (ImageView) view.findViewById(GardaTroResourceUtil
                .getId(getActivity(), "ly_ver_phone_clear"));
        clearCodeButton = (ImageView) view.findViewById(GardaTroResourceUtil
                .getId(getActivity(), "ly_ver_vercode_clear"));
        nextButton = (Button) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_ver_next_step"));
        timerHandler = new GuestBindCountdownHandler(this);
        
        titleView.setText(GardaTroResourceUtil.getString(getActivity(), "ly_user_center_bind_phone"));
        phoneEdit.setHint(GardaTroResourceUtil.getString(getActivity(), "ly_input_bind_phone"));
        // Sets a phone keypad for input, which limits the characters typed but does not replace
        // the pattern check in isPhoneValid.
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        // Caps entry at 11 characters, the exact length that every alternative in the isPhoneValid
        // pattern requires.
        phoneEdit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});

        backButton.setOnClickListener(new GuestBindBackClickListener(this));
        clearPhoneButton
                .setOnClickListener(new GuestBindClearPhoneClickListener(this));
        clearCodeButton
                .setOnClickListener(new GuestBindClearCodeClickListener(this));
        // A watcher on the phone field receives this fragment and is notified of each edit.
        phoneEdit.addTextChangedListener(new PhoneInputWatcher(this));
        getCodeButton.setOnClickListener(new GuestBindSendCodeListener(this));
        nextButton.setOnClickListener(new GuestBindVerifyClickListener(this));
        return view;
    }

    @Override
    public void onDetach() {
        // Removes queued messages with code 1 so no countdown step reaches the handler after the
        // fragment leaves its activity.
        if (timerHandler.hasMessages(1)) {
            timerHandler.removeMessages(1);
        }
        super.onDetach();
    }

    static void setObtainCodeText(GardaTroGuestBindFragment fragment, String s) {
        fragment.getCodeButton.setText(s);
    }

    // 校验是否为手机号码
    static boolean isPhoneValid(GardaTroGuestBindFragment fragment) {
        // String.matches must cover the whole text. "13812345678" passes: "13", one digit, then
        // eight digits, for 11 in all. "14612345678" fails because after "14" only 5 or 7 may
        // follow.
        String s = fragment.phoneEdit.getText().toString();
        return !GardaTroUtils.isNullOrEmpty(s)
                && s.matches("^13[0-9]{1}[0-9]{8}$|17[012356789]{1}[0-9]{8}$|15[012356789]{1}[0-9]{8}$|18[012356789]{1}[0-9]{8}$|14[57]{1}[0-9]{8}$");
    }

    static boolean isCodeValid(GardaTroGuestBindFragment fragment) {
        // Any non-empty text counts as a code; its length and characters are not checked.
        return !GardaTroUtils.isNullOrEmpty(fragment.codeEdit.getText().toString());
    }

}
