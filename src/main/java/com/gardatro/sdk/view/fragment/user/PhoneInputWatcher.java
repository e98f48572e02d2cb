/*
 * Watches the guest-bind phone field and acts only when an edit leaves exactly 11 characters. In
 * that case it shows an invalid-phone toast if the fragment's isPhoneValid rejects the number.
 * Shorter or longer text gives no message, so the check fires when typing reaches full length.
 */
package com.gardatro.sdk.view.fragment.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.weight.GardaTroToast;

/**
 * 游客绑定输入框监听
 *
 */
final class PhoneInputWatcher
        implements TextWatcher
{
    final GardaTroGuestBindFragment bindFragment;

    PhoneInputWatcher(GardaTroGuestBindFragment fragment)
    {
        this.bindFragment = fragment;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public final void afterTextChanged(Editable s)
    {
        if (11 == s.toString().length()) {
            if (!GardaTroGuestBindFragment.isPhoneValid(this.bindFragment)) {
                GardaTroToast.showMessage(this.bindFragment.getActivity(), this.bindFragment.getString(GardaTroResourceUtil.getString(this.bindFragment.
                        getActivity(), "ly_sign_invaild_phone")));
            }
        }
    }
}
