package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.view.activity.GardaTroMainActivity;

/**
 * Opens the agreement screen. The host must be GardaTroMainActivity, or the cast throws.
 */
final class SignInAgreementListener implements OnClickListener
{
    final GardaTroSignInFragment fragment;

    SignInAgreementListener(final GardaTroSignInFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View v)
    {
        ((GardaTroMainActivity) this.fragment.getActivity()).goToAgreementFragment();
    }
}
