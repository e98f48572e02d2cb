// A stand-in for the NowPay plug-in (not the provider's SDK): started for result, it answers
// respCode "02" (cancelled) unless a test has called setPaid(true), then "00", and finishes.
package com.nowpay.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class NowPayActivity extends Activity {
	/** The pay data the caller puts in the Intent. */
	public static final String PAY_DATA = "payData";
	private static volatile boolean paid;

	/** For tests only. */
	public static void setPaid(boolean p) {
		paid = p;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent result = new Intent();
		result.putExtra("respCode", paid ? "00" : "02");
		result.putExtra("respMsg", paid ? "支付成功" : "用户取消");
		result.putExtra("errorCode", "");
		setResult(RESULT_OK, result);
		finish();
	}
}
