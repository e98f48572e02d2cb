/*
 * Handles a back control in the forgot-password fragment by forwarding the click to the host
 * activity's onBackPressed, which decides where back leads.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

final class BackClickListener implements OnClickListener {
    final GardaTroForgetPwdFragment forgetPwdFragment;

    BackClickListener(GardaTroForgetPwdFragment fragment) {
        this.forgetPwdFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.forgetPwdFragment.getActivity().onBackPressed();
    }
}
