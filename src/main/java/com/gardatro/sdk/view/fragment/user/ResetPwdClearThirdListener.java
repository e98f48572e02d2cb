package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Clears the repeat-password field of the change-password screen on click.
 */
final class ResetPwdClearThirdListener implements OnClickListener {
    ResetPwdClearThirdListener(GardaTroResetPwdFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.repeatPwdEdit.setText("");
    }

    final GardaTroResetPwdFragment fragment;
}
