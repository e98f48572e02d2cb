/*
 * Applies the outcome of a guest phone-binding request. The progress dialog is dismissed first,
 * whatever the outcome. On success the global user gets the phone held by the host activity, loses
 * its trial flag and takes the new name, which is also saved. A toast is shown, the account-login
 * screen is opened and the SDK logs out. On failure only the server message is shown.
 */
package com.gardatro.sdk.view.fragment.user;

import com.gardatro.sdk.GardaTroGameSDK;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroSharedPUtils;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

final class BindPhoneResultRunnable implements Runnable {
    /**
     * uname is the account name the user typed on the guest password screen, passed along through
     * GuestBindPhoneCallback.
     */
    BindPhoneResultRunnable(GuestBindPhoneCallback callback, GardaTroProgressDialog dialog, GardaTroResult result, String uname) {
        bindCallback = callback;
        this.result = result;
        this.dialog = dialog;
        this.uname = uname;
    }

    public void run() {
        dialog.dismiss();
        // A fragment detached before the result came back has no activity to update or show it in.
        if (bindCallback.listener.fragment.getActivity() == null) {
            return;
        }
        if (result.isOK()) {
        	// The host must be GardaTroMainActivity or this cast fails. The mobile number is taken
        	// from the activity's mLastVerPhone, not from the request result.
        	GardaTroConfig.user.setMobile(((GardaTroMainActivity)bindCallback.listener.fragment.getActivity()).mLastVerPhone);
        	GardaTroConfig.user.setIsTrial(0);
        	// The name is stored under the "uname" key and also set on the in-memory user, so the
        	// saved copy and the live user agree.
        	GardaTroSharedPUtils.putString(bindCallback.listener.fragment.getActivity(), "uname", this.uname);
        	GardaTroConfig.user.setUserName(this.uname);
            GardaTroToast.showMessage(bindCallback.listener.fragment.getActivity(), bindCallback.listener.fragment.getString(GardaTroResourceUtil.getString(
                    bindCallback.listener.fragment.getActivity(), "ly_user_center_bind_phone_success")));
            ((GardaTroMainActivity)bindCallback.listener.fragment.getActivity()).goToAccountLoginFragment(true);
            // The SDK logout comes after the switch to the account-login screen, ending the
            // session that was just converted from a guest.
            GardaTroGameSDK.getInstance().logout(bindCallback.listener.fragment.getActivity());
        } else {
            GardaTroToast.showMessage(bindCallback.listener.fragment.getActivity(), result.getMsg());
        }
    }

    /**
     * Every UI access goes through bindCallback.listener.fragment, so this chain must still reach
     * the fragment when the runnable runs.
     */
    final GuestBindPhoneCallback bindCallback;
    private final GardaTroResult result;
    private final GardaTroProgressDialog dialog;
    private final String uname;
}
