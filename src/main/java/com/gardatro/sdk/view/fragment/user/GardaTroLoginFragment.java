/*
 * Shows a "logging in" screen and starts fetching account information as soon as the view is
 * created. A progress dialog that cannot be cancelled is shown, and both the dialog and this
 * fragment go to the callback that handles the result.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroSharedPUtils;
import com.gardatro.sdk.view.GardaTroBaseFragment;
import com.gardatro.sdk.weight.GardaTroProgressDialog;

/**
 * 登录中fragment
 */

public class GardaTroLoginFragment extends GardaTroBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(GardaTroResourceUtil.getLayout(
                getActivity(), "ly_fragment_logining_layout"), container, false);

        // The dialog is shown before the request starts and only the callback holds it afterwards,
        // so the callback is the one place that can dismiss it.
        GardaTroProgressDialog dialog = GardaTroProgressDialog.createDialog(getActivity());
        dialog.setCancelable(false);
        dialog.show();

        LoginResultCallback callback = new LoginResultCallback(
                this, dialog);
        // Puts the stored token, or an empty string if none is saved, into the shared user config
        // before getAccountInfo is called.
        GardaTroConfig.user.setToken(GardaTroSharedPUtils.getString(getActivity(), "token", ""));
        GardaTroCore.instance().getAccountInfo(callback);
        return view;
    }

}
