/*
 * Back control of the password input screen; it forwards each click to the host activity's
 * onBackPressed.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

final class InputPwdBackListener implements OnClickListener {
    InputPwdBackListener(GardaTroInputPwdFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }

    final GardaTroInputPwdFragment fragment;
}
