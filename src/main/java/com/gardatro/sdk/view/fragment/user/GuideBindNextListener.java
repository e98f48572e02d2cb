/*
 * Next button of the bind guide. It leaves the guide through onBackPressed, then opens the guest
 * bind screen for trial users and the regular bind screen for others.
 */
package com.gardatro.sdk.view.fragment.user;

import android.view.View;
import android.view.View.OnClickListener;

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;

final class GuideBindNextListener implements OnClickListener {
    GuideBindNextListener(GardaTroGuidebindFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
    	((GardaTroMainActivity)fragment.getActivity()).onBackPressed();
    	// Back is pressed before the next screen opens, so the guide is not left under the bind
    	// screen; the trial flag picks which bind screen follows.
    	if(GardaTroConfig.user.isTrial()){
    		((GardaTroMainActivity)fragment.getActivity()).goToGuestBindFragment();
    	}else{
        	((GardaTroMainActivity)fragment.getActivity()).goToBindFragment();
    	}
    }

    final GardaTroGuidebindFragment fragment;
}
