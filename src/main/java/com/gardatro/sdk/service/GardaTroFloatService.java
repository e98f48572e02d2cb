/*
 * Keeps a floating icon in an overlay window while the service exists. onCreate builds a FloatView
 * with the ly_float_icon drawable and adds it to the window manager. A click opens
 * GardaTroMainActivity in a new task with the float-click action. onDestroy removes that same
 * view, and onBind returns null, so the service cannot be bound.
 */
package com.gardatro.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.gardatro.sdk.GardaTroGameSDK;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.weight.FloatView;

/**
 * 悬浮窗服务：运行期间在窗口上显示悬浮按钮，点击进入用户中心
 */
public class GardaTroFloatService extends Service {
	private WindowManager windowManager;
	private FloatView floatView;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
		floatView = new FloatView(this);
		floatView.setImageResource(GardaTroResourceUtil.getDrawable(this, "ly_float_icon"));
		floatView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(GardaTroFloatService.this, GardaTroMainActivity.class);
				intent.putExtra(GardaTroMainActivity.ACTION, GardaTroMainActivity.FLAG_FLOATCLICK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
		// These params are the static GardaTroGameSDK.windowParams object itself, so every field
		// written below changes it for all code holding it.
		WindowManager.LayoutParams params = GardaTroGameSDK.windowParams;
		// Android O and later require TYPE_APPLICATION_OVERLAY for app overlays; earlier releases
		// use TYPE_PHONE.
		params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
		params.format = PixelFormat.RGBA_8888;
		// Not focusable keeps key input with the game, and not touch modal lets touches outside
		// the icon reach windows behind it.
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		params.gravity = Gravity.LEFT | Gravity.TOP;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		windowManager.addView(floatView, params);
	}

	@Override
	public void onDestroy() {
		windowManager.removeView(floatView);
		super.onDestroy();
	}
}
