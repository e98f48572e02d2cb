/*
 * Welcome screen shown after entering the game. It formats a greeting with the user name,
 * shortened past 11 characters. The first name-length characters get the accent colour and the
 * rest white. It also queues a delayed message on WelcomeHandler. Tapping the user-center entry
 * cancels that message before navigating, through the package-visible mHandler.
 */
package com.gardatro.sdk.view.fragment.user;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.view.GardaTroBaseFragment;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;

public class GardaTroWelcomeFragment extends GardaTroBaseFragment {
	// 进入游戏的方式, set on the activity by goToWelcomeFragment
	public enum GOTO_GAME_TYPE {
		LOGIN_USER
	}

	private TextView welcomeText;
	private View userCenterView;
	/**
	 * Package-visible so WelcomeUserCenterListener can remove the pending message 1.
	 */
	Handler mHandler;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(
				GardaTroResourceUtil.getLayout(getActivity(), "ly_fragment_welcome"), container, false);
		welcomeText = (TextView) view.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_welcome_welcome_text"));
		userCenterView = view.findViewById(GardaTroResourceUtil.getId(getActivity(),
				"ly_welcome_user_center"));
		String userTxt = GardaTroConfig.user.getUserName();
		// Uses the same rule as the user center: over 11 characters keeps the first and last 5
		// with "..." between.
		if (userTxt.length() > 11) {
			userTxt = userTxt.substring(0, 5) + "..." + userTxt.substring(userTxt.length() - 5, userTxt.length());
		}
		String welcomeTxt;
		// The host must be GardaTroMainActivity. mType picks the "back to game" text for LOGIN_USER
		// and the "join game" text otherwise.
		if (((GardaTroMainActivity) getActivity()).mType == GOTO_GAME_TYPE.LOGIN_USER) {
			welcomeTxt = String.format(getString(GardaTroResourceUtil.getString(getActivity(), "ly_welcome_back_to_game")),
					userTxt);
		} else {
			welcomeTxt = String.format(getString(GardaTroResourceUtil.getString(getActivity(), "ly_welcome_join_game")), userTxt);
		}
		SpannableStringBuilder builder = new SpannableStringBuilder(welcomeTxt);
		// The accent span covers characters 0 to userTxt.length(), so it colours the name only if
		// the formatted text starts with it. A name of 8 characters colours characters 0–7.
		builder.setSpan(new ForegroundColorSpan(getResources().getColor(
				GardaTroResourceUtil.getColor(getActivity(), "ly_color_ff5a00"))), 0, userTxt.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The rest of the greeting, from the end of the name span to the end of the text, is set
		// to white.
		builder.setSpan(new ForegroundColorSpan(Color.WHITE), userTxt.length(), welcomeTxt.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		welcomeText.setText(builder);
		userCenterView.setOnClickListener(new WelcomeUserCenterListener(this));
		mHandler = new WelcomeHandler(this);
		// Message 1 is delivered to WelcomeHandler after 3000 ms unless WelcomeUserCenterListener
		// removes it first.
		mHandler.sendEmptyMessageDelayed(1, 3000);
		return view;
	}
}
