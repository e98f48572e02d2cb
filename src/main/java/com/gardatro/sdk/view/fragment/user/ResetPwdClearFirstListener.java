package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Clears the old-password field of the change-password screen on click.
 */
final class ResetPwdClearFirstListener implements OnClickListener {
    ResetPwdClearFirstListener(GardaTroResetPwdFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.oldPwdEdit.setText("");
    }

    final GardaTroResetPwdFragment fragment;
}
