/*
 * Builds a screen for switching the payment method from the "info" and optional "rebate"
 * arguments. It shows the goods name and count with the total, and fills cpList from the
 * "ly_pay_switch_cp_list" string array resource instead of a server reply. The rebate goes to the
 * list adapter. Taps on the list go to PaySwitchItemClickListener, and the close button goes to
 * PaySwitchBackClickListener.
 */
package com.gardatro.sdk.view.fragment.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardatro.sdk.adapter.GardaTroPaySwitchListAdapter;
import com.gardatro.sdk.model.GardaTroPayInfo;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.view.GardaTroBaseFragment;

/**
 * 支付切换fragment
 * 
 */
public class GardaTroPaySwitchFragment extends GardaTroBaseFragment {

	private ImageView closeButton;

	private TextView billText;
	private TextView sumMoneyText;
	private GridView cpList;

	GardaTroPayInfo payInfo;
	int rebate; // 返利,-1为没有
	private GardaTroPaySwitchListAdapter adapter;
	/**
	 * Starts as false for each new fragment instance.
	 */
	boolean payInProgress = false; // 支付请求进行中标志

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(GardaTroResourceUtil.getLayout(getActivity(), "ly_fragment_pay_switch_layout"), container,
				false);
		Bundle args = getArguments();
		payInfo = (GardaTroPayInfo) args.getSerializable("info");
		// When the bundle has no "rebate" key the value is -1, which this fragment treats as no
		// rebate.
		rebate = args.getInt("rebate", -1);

		closeButton = (ImageView) v.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_pay_close"));
		billText = (TextView) v.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_pay_bill_text"));
		sumMoneyText = (TextView) v.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_pay_sum_money"));
		cpList = (GridView) v.findViewById(GardaTroResourceUtil.getId(getActivity(), "ly_pay_cp_list"));

		closeButton.setOnClickListener(new PaySwitchBackClickListener(this));

		// For example, 650 becomes 6.5F and shows as "¥ 6.5".
		float sumMoney = payInfo.getMoney() / 100F;
		// For example, a goods name "Gem" with count 3 shows "Gem × 3".
		billText.setText(payInfo.getGoodsName() + " × " + payInfo.getCount());
		sumMoneyText.setText("¥ " + sumMoney);

		adapter = new GardaTroPaySwitchListAdapter(getActivity(), getResources().getStringArray(
				GardaTroResourceUtil.getArray(getActivity(), "ly_pay_switch_cp_list")), rebate);
		cpList.setAdapter(adapter);
		cpList.setOnItemClickListener(new PaySwitchItemClickListener(this));

		return v;
	}

	/**
	 * Same height animation as in GardaTroPayFragment: linear from startHeight to endHeight, with
	 * fill-after keeping the end height.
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
			// Example: start 200, end 0 and time 0.5 give 200 + (0 − 200) × 0.5 = 100.
			int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
			ViewGroup.LayoutParams params = animatedView.getLayoutParams();
			params.height = newHeight;
			// Needed because setting params.height does not re-measure the view by itself.
			animatedView.requestLayout();
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
		}

		@Override
		public boolean willChangeBounds() {
			// Tells the framework that the view's bounds change while the animation runs.
			return true;
		}

	}
}
