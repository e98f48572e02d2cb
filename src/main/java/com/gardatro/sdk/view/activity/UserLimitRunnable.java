/*
 * Finishes a user-limit fetch by dismissing the progress dialog, syncing the account-name and
 * password rules between the limit object on GardaTroConfig.user and the private "ly_user_limit"
 * preferences, and then choosing the first login screen. On success the in-memory limits are
 * written to the preferences. On failure any saved limits are loaded back into memory. The
 * callback's activity supplies the preferences, the saved account name and the screen switch, and
 * the result is read only through isOK.
 */
package com.gardatro.sdk.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.model.GardaTroUserLimit;
import com.gardatro.sdk.utils.GardaTroSharedPUtils;
import com.gardatro.sdk.utils.GardaTroUtils;
import com.gardatro.sdk.weight.GardaTroProgressDialog;

/**
 * 用户限制信息回调
 * 
 */
final class UserLimitRunnable implements Runnable {

	private final GardaTroProgressDialog dialog;
	private final GardaTroResult result;

	final UserLimitCallback callback;

	UserLimitRunnable(UserLimitCallback callback, GardaTroProgressDialog dialog, GardaTroResult result) {
		this.callback = callback;
		this.dialog = dialog;
		this.result = result;
	}

	@Override
	public void run() {
		// Dismissed first so that no outcome below leaves the dialog on screen.
		dialog.dismiss();

		// This file keeps the limits from the last successful fetch.
		SharedPreferences limitPreferences = callback.activity.getSharedPreferences("ly_user_limit", Context.MODE_PRIVATE);
		Editor editor = limitPreferences.edit();
		// 成功：将内存中的限制写入Preferences
		if (result.isOK()) {
			
			editor.putString("unameTip", GardaTroConfig.user.getUserLimit().getUnameTip());
			editor.putString("pwdTip", GardaTroConfig.user.getUserLimit().getPwdTip());
			editor.putInt("unameLenMin", GardaTroConfig.user.getUserLimit().getUnameLenMin());
			editor.putInt("unameLenMax", GardaTroConfig.user.getUserLimit().getUnameLenMax());
			editor.putInt("pwdLenMin", GardaTroConfig.user.getUserLimit().getPwdLenMin());
			editor.putInt("pwdLenMax", GardaTroConfig.user.getUserLimit().getPwdLenMax());
			
			// commit writes synchronously, so the file is updated before the next screen opens.
			editor.commit();
			
		} else { // 失败:检查Preferences,判断是否能更新内存
			// -1 is a sentinel for a missing key, meaning no fetch has ever succeeded; in that
			// case the in-memory limits stay as they are.
			if (-1 != limitPreferences.getInt("unameLenMin", -1)) {
				GardaTroUserLimit userLimit = GardaTroConfig.user.getUserLimit();
				userLimit.setUnameTip(limitPreferences.getString("unameTip", ""));
				userLimit.setPwdTip(limitPreferences.getString("pwdTip", ""));
				// The defaults of 20 and 6 apply only to a key that is missing while unameLenMin
				// is present.
				userLimit.setUnameLenMax(limitPreferences.getInt("unameLenMax", 20));
				userLimit.setUnameLenMin(limitPreferences.getInt("unameLenMin", 6));
				userLimit.setPwdLenMax(limitPreferences.getInt("pwdLenMax", 20));
				userLimit.setPwdLenMin(limitPreferences.getInt("pwdLenMin", 6));
			}
		}
		// Runs on both outcomes, whether the limits came from the server, the cache or neither:
		// fast join when no account name is saved, account login otherwise.
		if (GardaTroUtils.isNullOrEmpty(GardaTroSharedPUtils.getString(callback.activity, "uname", ""))) {
			callback.activity.goToFastJoinFragment();
		} else {
			callback.activity.goToAccountLoginFragment(true);
		}
	}
}
