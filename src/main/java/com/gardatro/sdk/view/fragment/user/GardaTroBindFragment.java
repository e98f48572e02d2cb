/*
 * Builds the bind-phone screen by reusing the forgot-password layout. It retitles the screen and
 * the hint, limits the phone field to 11 phone-type characters, and wires each control to a
 * listener class that holds this fragment. If the current user name already matches the phone
 * pattern, it is copied into the field. A BindCountdownHandler drives the code-button countdown
 * through message what 1, and onDetach removes pending ticks so none arrives after the fragment
 * leaves its activity.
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

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroUtils;
import com.gardatro.sdk.view.GardaTroBaseFragment;

/**
 * 绑定手机界面
 *
 */
public class GardaTroBindFragment extends GardaTroBaseFragment {
    /**
     * Package-visible so the bind listeners and the countdown handler can reach these views and
     * the handler.
     */
    EditText phoneEdit;
    EditText codeEdit;
    Button obtainCodeButton;
    ProgressBar progressBar;
    Handler handler;

    private ImageView backView;
    private ImageView phoneClearView;
    private ImageView codeClearView;
    private Button finishButton;
    private TextView titleText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(GardaTroResourceUtil.getLayout(getActivity(), "ly_fragment_forget_pwd_layout"), container, false);

        this.backView = ((ImageView) view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_ver_back")));

        this.titleText = ((TextView) view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_title")));

        this.phoneEdit = ((EditText) view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_ver_phone")));

        this.obtainCodeButton = ((Button) view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_obtain_ver_code_btn")));

        this.progressBar = ((ProgressBar) view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_obtain_ver_code_progress")));

        this.codeEdit = ((EditText) view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_ver_vercode")));

        this.phoneClearView = ((ImageView) view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_ver_phone_clear")));

        this.codeClearView = ((ImageView) view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_ver_vercode_clear")));

        this.finishButton = ((Button) view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_ver_next_step")));

        //初始化
        handler = new BindCountdownHandler(this);
        titleText.setText(GardaTroResourceUtil.getString(getActivity(), "ly_user_center_bind_phone"));
        phoneEdit.setHint(GardaTroResourceUtil.getString(getActivity(), "ly_input_bind_phone"));
        this.phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        // 11 is the length of every number the phone pattern accepts.
        this.phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        this.backView.setOnClickListener(new BindBackListener(this));
        this.phoneClearView.setOnClickListener(new BindClearPhoneListener(this));
        this.codeClearView.setOnClickListener(new BindClearCodeListener(this));
        // String.matches needs the whole name to match, so each alternative accepts exactly 11
        // digits: 13 then any digit, 14 then 5 or 7, or 15, 17 or 18 then any digit but 4. For
        // example, 13812345678 passes and 14612345678 fails.
        if (GardaTroConfig.user.getUserName().matches("^13[0-9]{1}[0-9]{8}$|17[012356789]{1}[0-9]{8}$|15[012356789]{1}[0-9]{8}$|18[012356789]{1}[0-9]{8}$|14[57]{1}[0-9]{8}$")) {
            this.phoneEdit.setText(GardaTroConfig.user.getUserName());
        }
        this.phoneEdit.addTextChangedListener(new BindPhoneTextWatcher(this));
        this.obtainCodeButton.setOnClickListener(new BindSendCodeListener(this));
        this.finishButton.setText(GardaTroResourceUtil.getString(getActivity(), "ly_finish"));
        this.finishButton.setOnClickListener(new BindPhoneClickListener(this));
        return view;
    }

    @Override
    public void onDetach() {
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        super.onDetach();
    }

    // 更新获取验证码按钮的文字
    static void setObtainCodeText(GardaTroBindFragment fragment, String text) {
        fragment.obtainCodeButton.setText(text);
    }

    // 手机号是否合法
    static boolean isPhoneValid(GardaTroBindFragment fragment) {
        // Uses the same pattern as the prefill check in onCreateView; an empty field fails before
        // the pattern runs.
        String phone = fragment.phoneEdit.getText().toString();
        if (!GardaTroUtils.isNullOrEmpty(phone)
                && phone.matches("^13[0-9]{1}[0-9]{8}$|17[012356789]{1}[0-9]{8}$|15[012356789]{1}[0-9]{8}$|18[012356789]{1}[0-9]{8}$|14[57]{1}[0-9]{8}$")) {
            return true;
        }
        return false;
    }

    // 验证码是否已填写
    static boolean isCodeValid(GardaTroBindFragment fragment) {
        // Any nonempty text passes; the code's length and characters are not checked here.
        if (GardaTroUtils.isNullOrEmpty(fragment.codeEdit.getText().toString())) {
            return false;
        }
        return true;
    }

}
