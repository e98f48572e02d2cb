/*
 * Feeds a list view with payment rows, each showing one payment's name. The rows live in one list,
 * which either comes straight from the caller or is built from an array of names wrapped in
 * GardaTroPayment objects; getView then reads names back from that list by position.
 */
package com.gardatro.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardatro.sdk.model.GardaTroBaseViewHolder;
import com.gardatro.sdk.model.GardaTroPayment;
import com.gardatro.sdk.utils.GardaTroResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class GardaTroPayListAdapter extends BaseAdapter {

    private Context mContext;
    private String[] paymentNames;
    private List payments;

    public GardaTroPayListAdapter(Context context, List payments) {
        super();
        this.mContext = context;
        this.payments = payments;
    }

    /**
     * Positions follow the array order, e.g. {"A","B"} puts A at 0 and B at 1.
     */
    public GardaTroPayListAdapter(Context context, String[] paymentNames) {
        super();
        this.mContext = context;
        this.paymentNames = paymentNames;
        // Each name becomes a payment row, so both constructors fill payments.
        this.payments = new ArrayList();
        for (String name : paymentNames) {
            GardaTroPayment payment = new GardaTroPayment();
            payment.setName(name);
            this.payments.add(payment);
        }
    }

    @Override
    public int getCount() {
        return payments.size();
    }

    @Override
    public Object getItem(int position) {
        return payments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The holder reuses convertView when one is given, and the layout and text view are looked
        // up by resource name on each call; the element at position is cast to GardaTroPayment, so
        // a caller-supplied list must hold only that type.
        GardaTroBaseViewHolder holder = GardaTroBaseViewHolder.get(
                mContext,
                convertView,
                parent,
                GardaTroResourceUtil.getLayout(mContext, "ly_pay_list_item"),
                position);

        ((TextView) holder.getView(GardaTroResourceUtil.getId(mContext, "ly_pay_type")))
                .setText(((GardaTroPayment) payments.get(position)).getName());

        return holder.getConvertView();
    }

}
