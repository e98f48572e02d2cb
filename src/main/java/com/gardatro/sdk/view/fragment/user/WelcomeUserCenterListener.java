/*
 * User-center entry on the welcome screen. It cancels the welcome screen's pending delayed
 * message, then opens the user center.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.view.activity.GardaTroMainActivity;

final class WelcomeUserCenterListener implements OnClickListener {
    WelcomeUserCenterListener(GardaTroWelcomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
    	// Removing message 1 first stops WelcomeHandler from acting after the user has already
    	// moved to the user center.
    	fragment.mHandler.removeMessages(1);
        ((GardaTroMainActivity) fragment.getActivity()).goToUserCenterFragment();
    }

    final GardaTroWelcomeFragment fragment;
}
