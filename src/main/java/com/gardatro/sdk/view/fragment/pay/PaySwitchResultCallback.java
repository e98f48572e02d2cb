package com.gardatro.sdk.view.fragment.pay;

import com.gardatro.sdk.interfaces.IGardaTroCallBack;
import com.gardatro.sdk.view.activity.GardaTroPayActivity;

/**
 * 支付结果回调: frees the channel list and hands the result to the pay activity.
 */
final class PaySwitchResultCallback implements IGardaTroCallBack
{
    final PaySwitchItemClickListener listener;

    PaySwitchResultCallback(PaySwitchItemClickListener listener)
    {
        this.listener = listener;
    }

    public final void callBack(int code, Object data)
    {
        this.listener.fragment.payInProgress = false;
        ((GardaTroPayActivity) this.listener.fragment.getActivity()).payCallBack(code, data);
    }
}
