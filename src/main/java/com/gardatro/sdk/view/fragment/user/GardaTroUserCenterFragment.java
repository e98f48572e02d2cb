/*
 * Account panel that shows the user name, a guest marker and entries for binding, password change,
 * logout and close. onCreateView finds the views and shows or hides logout from the global config
 * once. onResume recomputes the rest from GardaTroConfig.user and attaches fresh click listeners.
 * onLogoutComplete clears the stored token and the in-memory user, then posts the result handling
 * to the UI thread.
 */
package com.gardatro.sdk.view.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroSharedPUtils;
import com.gardatro.sdk.view.GardaTroBaseFragment;

/**
 * Account panel for the signed-in user. Entry visibility is recomputed from GardaTroConfig.user on
 * every resume, so changes such as a new binding show up when the page returns.
 */
public class GardaTroUserCenterFragment extends GardaTroBaseFragment {

	private TextView usernameText;
	private ImageView guestIcon;
	/**
	 * Entry for binding a phone; it is hidden once a phone is bound or the user's flag is 1.
	 */
	private View bindOrChangeView;
	private View changePwdView;
	private View logoutView;
	private ImageView closeView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(
				GardaTroResourceUtil.getLayout(getActivity(), "ly_fragment_user_center_layout"), container, false);
		usernameText = (TextView) view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_user_center_username"));
		guestIcon = (ImageView) view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_user_center_guest_icon"));
		bindOrChangeView = view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_user_center_bind_or_change"));
		changePwdView = view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_user_center_change_pwd"));
		logoutView = view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_user_center_logout"));
		// The id is looked up with the spelling "ly_user_center_colse", which must match the
		// layout resource.
		closeView = (ImageView) view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_user_center_colse"));
		//是否显示注销账号功能
		if(GardaTroConfig.isSupportLogout){
			logoutView.setVisibility(View.VISIBLE);
		}else{
			logoutView.setVisibility(View.GONE);
		}
		return view;
	}

	@Override
	public void onResume() {
		updateUserInfo();
		// A new listener of each kind is created on every resume, replacing the ones set on the
		// previous resume.
		bindOrChangeView.setOnClickListener(new UserCenterBindListener(this));
		changePwdView.setOnClickListener(new UserCenterResetPwdListener(this));
		logoutView.setOnClickListener(new UserCenterLogoutListener(this));
		closeView.setOnClickListener(new UserCenterFinishListener(this));
		super.onResume();
	}

	// 刷新用户名及各入口的显示
	public void updateUserInfo() {
		// getUserName must not return null, since length() is called on it directly.
		String userTxt = GardaTroConfig.user.getUserName();
		// Names of 11 characters or fewer are shown whole. Longer names keep the first 5 and last
		// 5 characters around "...". For example, "abcdefghijklm" (13) becomes "abcde...ijklm". A
		// 12-character name also becomes 13 characters long.
		if (userTxt.length() > 11) {
			userTxt = userTxt.substring(0, 5) + "..." + userTxt.substring(userTxt.length() - 5, userTxt.length());
		}
		usernameText.setText(userTxt);
		// 未绑定手机且 flag 不为 1 时显示绑定手机入口
		bindOrChangeView.setVisibility(GardaTroConfig.user.hasBindMobile() || GardaTroConfig.user.getFlag() == 1 ? View.GONE
				: View.VISIBLE);
		// Trial users have no password of their own to change, so the entry is hidden for them.
		changePwdView
				.setVisibility(GardaTroConfig.user.isTrial() ? View.GONE : View.VISIBLE);
		// INVISIBLE rather than GONE keeps the icon's space in the layout, so the name does not
		// shift between guest and regular users.
		guestIcon.setVisibility(GardaTroConfig.user.isTrial() ? View.VISIBLE : View.INVISIBLE);
	}

	// 清除保存的 token 并注销当前用户
	static void onLogoutComplete(GardaTroUserCenterFragment fragment, GardaTroResult result) {
		// The token is removed from shared preferences before the in-memory user is logged out.
		// Both are done before the result runnable is queued, so it sees a signed-out state.
		GardaTroSharedPUtils.remove(fragment.getActivity(), "token");
		GardaTroConfig.user.logout();
		// runOnUiThread lets this method be called from a worker thread. The fragment must still
		// be attached, since getActivity() is used without a null check.
		fragment.getActivity().runOnUiThread(new UserCenterLogoutResultRunnable(fragment, result));
	}
}
