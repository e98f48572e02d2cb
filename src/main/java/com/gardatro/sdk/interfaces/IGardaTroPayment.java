/*
 * A payment channel's entry point, taking the activity, order info, channel extras and result
 * callback.
 */
package com.gardatro.sdk.interfaces;

import android.app.Activity;
import android.os.Bundle;

import com.gardatro.sdk.model.GardaTroPayInfo;

/**
 * 支付渠道实现，按类名加载
 */
public interface IGardaTroPayment {
	void pay(Activity activity, GardaTroPayInfo payInfo, Bundle extraInfo, IGardaTroCallBack callBack);
}
