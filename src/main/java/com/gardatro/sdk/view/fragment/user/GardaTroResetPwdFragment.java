/*
 * Changes the password through old, new and repeated-new fields. Each field has a clear button,
 * and the finish listener receives this fragment. The new and repeated fields are package-private
 * so that listener can read them and call isNewPwdValid. In this screen the fields get no hints or
 * length filters, so any length can be typed and the range is enforced only by that check.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.view.GardaTroBaseFragment;

/**
 * 重置密码
 */
public class GardaTroResetPwdFragment extends GardaTroBaseFragment {

    private ImageView backButton;

    /**
     * Package-private like the other two password fields; the old password is not read by
     * isNewPwdValid.
     */
    EditText oldPwdEdit;

    EditText newPwdEdit;

    EditText repeatPwdEdit;

    private ImageView clearOldButton;

    private ImageView clearNewButton;

    private ImageView clearRepeatButton;

    private Button finishButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(GardaTroResourceUtil.getLayout(
                getActivity(), "ly_fragment_reset_pwd_layout"), container,
                false);
        backButton = (ImageView) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_reset_pwd_back"));
        oldPwdEdit = (EditText) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_resetpwd_old"));
        newPwdEdit = (EditText) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_resetpwd_new"));
        repeatPwdEdit = (EditText) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_resetpwd_repeat_new"));
        clearOldButton = (ImageView) view.findViewById(GardaTroResourceUtil
                .getId(getActivity(), "ly_resetpwd_old_clear"));
        clearNewButton = (ImageView) view.findViewById(GardaTroResourceUtil
                .getId(getActivity(), "ly_resetpwd_new_clear"));
        clearRepeatButton = (ImageView) view.findViewById(GardaTroResourceUtil
                .getId(getActivity(), "ly_resetpwd_repeat_new_clear"));
        finishButton = (Button) view.findViewById(GardaTroResourceUtil.getId(
                getActivity(), "ly_resetpwd_finish"));

        // Each clear listener is given this fragment and works on one of the three fields: first,
        // second and third in the order of the layout.
        backButton.setOnClickListener(new ResetPwdBackListener(this));
        clearOldButton.setOnClickListener(new ResetPwdClearFirstListener(this));
        clearNewButton
                .setOnClickListener(new ResetPwdClearSecondListener(this));
        clearRepeatButton
                .setOnClickListener(new ResetPwdClearThirdListener(this));
        finishButton.setOnClickListener(new ResetPwdClickListener(this));
        return view;
    }

    // 新密码与重复输入的密码长度都须在配置的范围内
    static boolean isNewPwdValid(GardaTroResetPwdFragment fragment) {
        String newPwd = fragment.newPwdEdit.getText().toString();
        String repeatPwd = fragment.repeatPwdEdit.getText().toString();
        // The two fields are checked separately and the results combined with AND. With limits of
        // 6 and 20, a new password "secret1" (7) with a repeat "abc" (3) fails on the repeat
        // alone. Whether the two entries are equal is not part of this check.
        boolean newValid = newPwd.length() >= GardaTroConfig.user.getUserLimit().getPwdLenMin()
                && newPwd.length() <= GardaTroConfig.user.getUserLimit().getPwdLenMax();
        boolean repeatValid = repeatPwd.length() >= GardaTroConfig.user.getUserLimit().getPwdLenMin()
                && repeatPwd.length() <= GardaTroConfig.user.getUserLimit().getPwdLenMax();
        return newValid && repeatValid;
    }

}
