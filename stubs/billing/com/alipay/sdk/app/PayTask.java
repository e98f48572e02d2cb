// A stand-in for the Alipay client (not the provider's SDK): it answers unpaid (resultStatus 6001)
// unless a test has called setPaid(true), then 9000. Only the members that GardaTroZFB calls.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static volatile boolean paid;

	/** For tests only. */
	public static void setPaid(boolean p) {
		paid = p;
	}

	public PayTask(Activity activity) {
	}

	/** The real client blocks while the player pays; callers run it off the main thread. */
	public String pay(String orderInfo, boolean showLoading) {
		return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}"
				: "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
