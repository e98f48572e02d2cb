/*
 * Sends a click on the fast-join screen to the sign-in screen through the host
 * GardaTroMainActivity; a host of any other type makes the cast throw ClassCastException.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.view.activity.GardaTroMainActivity;

final class GoToSignInClickListener implements OnClickListener {
    final GardaTroFastJoinFragment fastJoinFragment;

    GoToSignInClickListener(GardaTroFastJoinFragment fragment) {
        this.fastJoinFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((GardaTroMainActivity)this.fastJoinFragment.getActivity()).goToSignInFragment();
    }
}
