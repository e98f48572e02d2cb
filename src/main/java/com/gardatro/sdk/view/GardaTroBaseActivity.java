/*
 * Base for SDK activities. In onCreate it removes the title bar and fixes the orientation from
 * GardaTroConfig.orientation, before subclasses call setContentView.
 */
package com.gardatro.sdk.view;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.gardatro.sdk.GardaTroConstant;
import com.gardatro.sdk.model.GardaTroConfig;

/**
 * Activity的基类
 */
public class GardaTroBaseActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 没有标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 默认竖屏
	    if (GardaTroConfig.orientation == GardaTroConstant.ORIENTATION_LANDSCAPE) {
	      // Any other value gives portrait.
	      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	    } else {
	      // The setting is read on each onCreate, so a change applies to the next activity that is
	      // created.
	      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	    }
	}
	
}
