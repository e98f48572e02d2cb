/*
 * Toggles the pay screen's description. A nonzero height counts as open, so the arrow plays the
 * close animation and the text shrinks from its full text height to 0 over 300 ms; a height of 0
 * does the reverse.
 */
package com.gardatro.sdk.view.fragment.pay;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroUtils;

final class PayMoreClickListener implements OnClickListener {
	final GardaTroPayFragment fragment;

	PayMoreClickListener(GardaTroPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		Animation animation;
		GardaTroPayFragment.ExpandCollapseAnimation expandCollapseAnimation;
		if (fragment.descText.getHeight() != 0) { // close
			animation = AnimationUtils.loadAnimation(fragment.getActivity(),
					GardaTroResourceUtil.getAnim(fragment.getActivity(), "ly_more_arrow_retate_anim_close"));

			// fragment.new is needed because ExpandCollapseAnimation is an inner class and needs
			// an outer fragment instance.
			expandCollapseAnimation = fragment.new ExpandCollapseAnimation(fragment.descText, 300, GardaTroUtils.getRealTextViewHeight(fragment.descText),
					0);
		} else {
			animation = AnimationUtils.loadAnimation(fragment.getActivity(),
					GardaTroResourceUtil.getAnim(fragment.getActivity(), "ly_more_arrow_retate_anim_open"));

			expandCollapseAnimation = fragment.new ExpandCollapseAnimation(fragment.descText, 300, 0, GardaTroUtils.getRealTextViewHeight(fragment.descText));
		}

		// The arrow and the text animations start together.
		fragment.moreButton.startAnimation(animation);
		fragment.descText.startAnimation(expandCollapseAnimation);
	}
}
