package com.gardatro.sdk.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.gardatro.sdk.model.GardaTroConfig;

/**
 * Activity的基类
 */
public class GardaTroBaseActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any setContentView, so subclasses call
		// super.onCreate first.
		super.onCreate(savedInstanceState);

		// 没有标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 默认竖屏
	    if (GardaTroConfig.orientation == 1) {
	      // Config orientation 1 selects landscape (0); any other value gives portrait (1).
	      setRequestedOrientation(0);
	    } else {
	      setRequestedOrientation(1);
	    }
	}
	
}
