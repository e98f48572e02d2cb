/*
 * Builds the payment screen from the GardaTroPayInfo passed under "info": it shows the total and a
 * collapsed description, then posts the game id and user token to the pay-init URL.
 * PayChannelsCallback parses that reply and sends a message to handler (a PayListHandler), which
 * puts the channels into cpList through a new adapter. PayItemClickListener then starts the chosen
 * channel and uses payInProgress to block repeat taps. The close and more buttons have their own
 * listeners, and ExpandCollapseAnimation grows or shrinks the description's height.
 */
package com.gardatro.sdk.view.fragment.pay;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardatro.sdk.GardaTroConstant;
import com.gardatro.sdk.adapter.GardaTroPayListAdapter;
import com.gardatro.sdk.engine.GardaTroHttpClient;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.model.GardaTroPayInfo;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroUtils;
import com.gardatro.sdk.view.GardaTroBaseFragment;

import java.util.List;

/**
 * 支付fragment
 * 
 */
public class GardaTroPayFragment extends GardaTroBaseFragment {

	private ImageView closeButton;
	ImageView moreButton;

	private TextView sumMoneyText;
	TextView descText;
	/**
	 * The same object is later handed to the chosen payment implementation.
	 */
	GardaTroPayInfo payInfo;

	List payments;
	GardaTroPayListAdapter adapter;
	GridView cpList;
	/**
	 * PayItemClickListener reads and sets this; while it is true, taps on channels are ignored.
	 */
	boolean payInProgress = false; // 支付请求进行中标志
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the fragment, so list
	 * messages from the network callback are handled on that thread.
	 */
	Handler handler = new PayListHandler(this);
	AdapterView.OnItemClickListener itemClickListener = new PayItemClickListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(GardaTroResourceUtil.getLayout(getActivity(), "ly_fragment_pay_layout"), container, false);
		// 支付信息
		payInfo = (GardaTroPayInfo) getArguments().getSerializable("info");

		closeButton = (ImageView) v.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_pay_close"));

		sumMoneyText = (TextView) v.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_pay_sum_money"));

		moreButton = (ImageView) v.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_pay_more_btn"));

		descText = (TextView) v.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_pay_more_text"));

		cpList = (GridView) v.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_pay_cp_list"));

		// The more button starts hidden, but it still gets a wider touch area and a click
		// listener.
		moreButton.setVisibility(View.GONE);

		GardaTroUtils.expandViewTouchDelegate(moreButton, 10, 10, 10, 10);

		closeButton.setOnClickListener(new PayBackClickListener(this));

		// 总金额
		float sumMoney = payInfo.getMoney() / 100F;
		// For example, a money value of 1999 gives 19.99F and shows "19.99", while 100 shows
		// "1.0".
		sumMoneyText.setText(sumMoney + ""); // 以分为单位

		descText.setText(payInfo.getDesc());
		// A height of 0 marks the description as collapsed, and PayMoreClickListener uses that to
		// decide between opening and closing.
		descText.setHeight(0);
		moreButton.setOnClickListener(new PayMoreClickListener(this));

		// 服务器获取渠道

		Bundle params = new Bundle();
		params.putString("game", GardaTroConfig.gameId);
		params.putString("token", GardaTroConfig.user.getToken());
		GardaTroHttpClient client = new GardaTroHttpClient();
		// The request runs asynchronously, so cpList stays empty until the handler receives the
		// reply.
		client.postAsync(GardaTroConstant.LY_PAYINIT_URL, params, new PayChannelsCallback(this));

		return v;
	}

	/**
	 * Animates a view's layout height rather than drawing a transform, and fill-after keeps the
	 * final height once it ends.
	 */
	public class ExpandCollapseAnimation extends Animation {

		private final int startHeight; // 起始高度
		private final int endHeight; // 结束高度
		private final View animatedView; // 动画view

		public ExpandCollapseAnimation(View view, int duration, int startHeight, int endHeight) {
			animatedView = view;
			this.startHeight = startHeight;
			this.endHeight = endHeight;
			setDuration(duration);
			setFillAfter(true);
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			// Linear interpolation: with start 0 and end 120, time 0.25 gives 0 + 120 × 0.25 = 30.
			int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
			ViewGroup.LayoutParams params = animatedView.getLayoutParams();
			params.height = newHeight;
			// Changing the layout params alone does not trigger a new layout, so the height change
			// shows only after this call.
			animatedView.requestLayout();
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
		}

		@Override
		public boolean willChangeBounds() {
			return true;
		}

	}
}
