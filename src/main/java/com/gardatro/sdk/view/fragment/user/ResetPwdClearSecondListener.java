package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Clears the new-password field of the change-password screen on click.
 */
final class ResetPwdClearSecondListener implements OnClickListener {
    ResetPwdClearSecondListener(GardaTroResetPwdFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.newPwdEdit.setText("");
    }

    final GardaTroResetPwdFragment fragment;
}
