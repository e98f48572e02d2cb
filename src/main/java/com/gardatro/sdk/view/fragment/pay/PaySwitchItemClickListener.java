/*
 * Handles a tap on a payment-channel row. It maps the row position to a payment class name and a
 * Bundle of channel keys, loads that class by reflection, and hands it the activity, the order and
 * a result callback. The fragment's payInProgress flag is shared state: once it is set, later taps
 * return at once. The amount may be cut by the fragment's rebate percentage before the call. Any
 * exception on the way ends in a toast and a CODE_PAY_ERR report to the host GardaTroPayActivity.
 */
package com.gardatro.sdk.view.fragment.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.gardatro.sdk.GardaTroGameSDKStatusCode;
import com.gardatro.sdk.interfaces.IGardaTroPayment;
import com.gardatro.sdk.model.GardaTroPayInfo;
import com.gardatro.sdk.view.activity.GardaTroPayActivity;

/**
 * 支付通道监听事件
 *
 */
final class PaySwitchItemClickListener
        implements AdapterView.OnItemClickListener
{
    /**
     * Fragment whose payInfo, rebate and payInProgress fields this listener reads and writes.
     */
    final GardaTroPaySwitchFragment fragment;

    PaySwitchItemClickListener(GardaTroPaySwitchFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Stops a double tap from launching a second channel while one payment is under way.
        if (this.fragment.payInProgress) {
            return;
        }

        // Set before any dispatch work, so a second tap that arrives during the reflective load is
        // already rejected.
        this.fragment.payInProgress = true;

        // rebate is a percentage applied with integer division, e.g. 1000 at 85 gives 850. It goes
        // on a copy, so the stored amount that a screen opened again reads stays whole; a rebate
        // of 0 or less pays the stored amount unchanged.
        GardaTroPayInfo payInfo = this.fragment.payInfo;
        if (this.fragment.rebate > 0) {
            int newMoney = this.fragment.payInfo.getMoney() * this.fragment.rebate / 100;

            payInfo = this.fragment.payInfo.clone();
            payInfo.setMoney(newMoney);
        }

        try {
            String className=null;
            Bundle bundle = new Bundle();
            // Positions 0, 1 and 3 all load the NOWPAY class and differ only in payChannelType.
            // Position 2 loads the ZFB class. Every case sends orderType 2, and a position outside
            // 0 to 3 leaves className null.
            switch (position)
            {
                // 微信支付
                case 0:
                    className = "com.gardatro.sdk.payment.GardaTroNOWPAY";
                    bundle.putString("payChannel", "nowPay");
                    bundle.putString("orderType", "2");
                    bundle.putString("payChannelType", "weixin");
                    break;
                // qq钱包
                case 1:
                    className = "com.gardatro.sdk.payment.GardaTroNOWPAY";
                    bundle.putString("payChannel", "nowPay");
                    bundle.putString("orderType", "2");
                    bundle.putString("payChannelType", "qqwallet");
                    break;
                // 支付宝支付
                case 2:
                    className = "com.gardatro.sdk.payment.GardaTroZFB";
                    bundle.putString("payChannel", "zfb");
                    bundle.putString("orderType", "2");
                    bundle.putString("payChannelType", "zfb");
                    break;
                // 网银支付
                case 3:
                    className="com.gardatro.sdk.payment.GardaTroNOWPAY";
                    bundle.putString("payChannel","nowPay");
                    bundle.putString("orderType","2");
                    bundle.putString("payChannelType","bankonline");
                    break;
            }

            if (TextUtils.isEmpty(className)) {
                return;
            }
            // The class is loaded by name and needs a public no-argument constructor that
            // implements IGardaTroPayment. A missing class or failed cast lands in the catch.
            Class<?> c = Class.forName(className);

            if (c != null) {
                IGardaTroPayment payment = (IGardaTroPayment)c.newInstance();

                // Passes the possibly discounted copy rather than the fragment's own payInfo, and
                // gives the callback this listener.
                payment.pay(this.fragment.getActivity(), payInfo, bundle, new PaySwitchResultCallback(this));

                return;
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();

            // The cast requires the host activity to be a GardaTroPayActivity. The error is
            // reported to it as CODE_PAY_ERR after the toast.
            Toast.makeText(this.fragment.getActivity(), "支付异常", Toast.LENGTH_SHORT).show();
            ((GardaTroPayActivity)this.fragment.getActivity()).payCallBack(GardaTroGameSDKStatusCode.CODE_PAY_ERR, "支付异常");
        }
    }
}
