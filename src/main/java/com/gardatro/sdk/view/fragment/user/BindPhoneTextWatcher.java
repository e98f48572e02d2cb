/*
 * Watches the bind screen's phone field and warns as soon as a full-length entry turns out to be
 * invalid.
 */
package com.gardatro.sdk.view.fragment.user;

import android.text.Editable;
import android.text.TextWatcher;

import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.weight.GardaTroToast;

final class BindPhoneTextWatcher implements TextWatcher
{
    final GardaTroBindFragment fragment;

    BindPhoneTextWatcher(final GardaTroBindFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public final void afterTextChanged(Editable s)
    {
        // The check runs only when the text is exactly 11 characters long, so a shorter entry
        // being typed raises no warning. The fragment's isPhoneValid decides validity, and a
        // failure shows the invalid-phone string.
        if ((11 == s.toString().length()) &&
                (!GardaTroBindFragment.isPhoneValid(this.fragment)))
        {
            GardaTroToast.showMessage(this.fragment.getActivity(),
                    this.fragment.getString(GardaTroResourceUtil.getString(this.fragment.getActivity(),
                            "ly_sign_invaild_phone")));
        }
    }
}
