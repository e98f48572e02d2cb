/*
 * Clears the password field of the password input screen on click.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

final class InputPwdClearListener implements OnClickListener {
    InputPwdClearListener(GardaTroInputPwdFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.pwdEdit.setText("");
    }

    final GardaTroInputPwdFragment fragment;
}
