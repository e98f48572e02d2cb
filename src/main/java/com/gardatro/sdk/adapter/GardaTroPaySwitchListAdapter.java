/*
 * Feeds a list view of pay-switch choices, each row showing a name, an icon and an optional
 * discount label. The constructor reads the screen orientation once and loads the matching icon
 * array, so row i pairs payNames[i] with icon i, while getCount follows the name array alone.
 */
package com.gardatro.sdk.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardatro.sdk.model.GardaTroBaseViewHolder;
import com.gardatro.sdk.utils.GardaTroResourceUtil;

public class GardaTroPaySwitchListAdapter extends BaseAdapter {

	private Context mContext;
	private String[] payNames;
	private TypedArray payIcons;
	private int orientation;
	private int discount;

	public GardaTroPaySwitchListAdapter(Context context, String[] payNames, int discount) {
		super();
		this.mContext = context;
		this.payNames = payNames;
		this.discount = discount;

		// Orientation is read only here, so a later rotation leaves the loaded icons unchanged
		// unless a new adapter is built.
		orientation = mContext.getResources().getConfiguration().orientation;

		Resources res = context.getResources();
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			payIcons = res.obtainTypedArray(GardaTroResourceUtil.getArray(context,
					"ly_pay_switch_cp_land_icons"));
		} else {
			payIcons = res.obtainTypedArray(GardaTroResourceUtil.getArray(context,
					"ly_pay_switch_cp_port_icons"));
		}
	}

	@Override
	public int getCount() {
		return payNames.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The holder takes convertView for reuse; the icon at the same index as the name is used,
		// so the icon array needs an entry for every name.
		GardaTroBaseViewHolder holder = GardaTroBaseViewHolder.get(
                mContext,
                convertView,
                parent,
                GardaTroResourceUtil.getLayout(mContext, "ly_pay_switch_list_item"),
                position);

        ((TextView) holder.getView(GardaTroResourceUtil.getId(mContext, "ly_pay_type")))
                .setText(payNames[position]);
        ((ImageView) holder.getView(GardaTroResourceUtil.getId(mContext, "ly_pay_icon")))
                .setImageDrawable(payIcons.getDrawable(position));
        
        // A positive discount is shown with the suffix 折, e.g. 8 gives "8折"; zero or a negative
        // value hides the label with GONE.
        if (discount > 0) {
			((TextView) holder.getView(GardaTroResourceUtil.getId(mContext, "ly_pay_discount")))
					.setText(discount + "折");
		} else {
			holder.getView(GardaTroResourceUtil.getId(mContext, "ly_pay_discount"))
					.setVisibility(View.GONE);
		}

		return holder.getConvertView();
	}

}
