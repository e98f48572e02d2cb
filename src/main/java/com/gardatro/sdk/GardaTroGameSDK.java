/*
 * Singleton facade the game calls. init stores settings, starts the core and reports through the
 * game's callback. login, pay, logout and showFloat first check GardaTroConfig's isInit or isLogin
 * flag and show a toast instead of acting when the check fails. Callbacks reach the SDK's
 * activities through their static callBack fields, set just before each activity is started.
 */
package com.gardatro.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.gardatro.sdk.engine.GardaTroCore;
import com.gardatro.sdk.interfaces.IGardaTroCallBack;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.model.GardaTroGameSetting;
import com.gardatro.sdk.model.GardaTroPayInfo;
import com.gardatro.sdk.service.GardaTroFloatService;
import com.gardatro.sdk.utils.GardaTroResourceUtil;
import com.gardatro.sdk.utils.GardaTroUtils;
import com.gardatro.sdk.view.activity.GardaTroMainActivity;
import com.gardatro.sdk.view.activity.GardaTroPayActivity;
import com.gardatro.sdk.weight.GardaTroProgressDialog;
import com.gardatro.sdk.weight.GardaTroToast;

public class GardaTroGameSDK extends GardaTroGameCommon {
	public static WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
	private static GardaTroGameSDK instance;

	/**
	 * Created on first use. The second null check, under the class lock, keeps concurrent first
	 * callers from each building an instance.
	 */
	public static GardaTroGameSDK getInstance() {
		if (instance == null) {
			synchronized (GardaTroGameSDK.class) {
				if (instance == null) {
					instance = new GardaTroGameSDK();
				}
			}
		}
		return instance;
	}

	// ------------------------ 接口开始 --------------------------------//

	/**
	 * 初始化
	 * 
	 * @param activity
	 * @param setting
	 * @param callBack
	 */
	public void init(Activity activity, GardaTroGameSetting setting,
			IGardaTroCallBack callBack) {
		try {
			// Settings are copied before the core starts, so a rejected setting skips core init.
			// Any Exception from either step, including checked ones rethrown by initConfig,
			// reaches the catch below.
			initConfig(setting, callBack);
			GardaTroCore.instance().init(activity.getApplicationContext());
			// With no callback the method returns here and leaves isInit as it was, so login keeps
			// refusing until init runs with a callback.
			if (this.callBack == null) {
				return;
			}
			GardaTroConfig.isInit = true;
			this.callBack
					.callBack(GardaTroGameSDKStatusCode.CODE_INIT_SUCC,
							activity.getString(GardaTroResourceUtil.getString(
									activity, "ly_code_init_succ")));
		} catch (Exception e) {
			// Failure is reported only when a callback exists. Because initConfig stores the
			// callback first, a bad setting still produces CODE_INIT_ERR.
			if (this.callBack != null) {
				GardaTroConfig.isInit = false;
				this.callBack
						.callBack(GardaTroGameSDKStatusCode.CODE_INIT_ERR,
								activity.getString(GardaTroResourceUtil
										.getString(activity, "ly_code_init_err")));
			}
		}
	}

	/**
	 * 登录 Activity 创建当前方法的上下文
	 */
	public void login(Activity context) {
		if (!GardaTroConfig.isInit) {
			GardaTroToast
					.showMessage(
							context,
							context.getString(GardaTroResourceUtil.getString(
									context, "ly_code_no_init")));
			return;
		}
        // Set before the activity starts, so GardaTroMainActivity finds a fresh LoginCallBack
        // bound to this instance.
        GardaTroMainActivity.callBack = new LoginCallBack(this);
		Intent intent = new Intent(context, GardaTroMainActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 支付
	 * 
	 * @param activity
	 * @param gardaTroPayInfo
	 */
	public void pay(Activity activity, GardaTroPayInfo gardaTroPayInfo) {
		if (!GardaTroConfig.isLogin) {
			GardaTroToast
					.showMessage(
							activity,
							activity.getString(GardaTroResourceUtil.getString(
									activity, "ly_code_no_login")));
			return;
		}
		if (gardaTroPayInfo == null
				|| GardaTroUtils
						.isNullOrEmpty(gardaTroPayInfo.getCallbackUrl())) {
			GardaTroToast.showMessage(activity,
					activity.getString(GardaTroResourceUtil.getString(activity,
							"ly_code_param_err")));
			return;
		}
		// The game's own callback is handed over through a static field. The pay info goes through
		// the intent's extras as a Serializable under the key info.
		GardaTroPayActivity.callBack = callBack;
		Intent intent = new Intent(activity, GardaTroPayActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("info", gardaTroPayInfo);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	/**
	 * 显示悬浮窗
	 */
	public void showFloat(Activity activity) {
		if(!GardaTroConfig.isLogin) {
			GardaTroToast.showMessage(activity, activity.getString(GardaTroResourceUtil.getString(
                    activity, "ly_code_no_login")));
            return;
		}
		
		Intent intent = new Intent(activity, GardaTroFloatService.class);
        activity.startService(intent);
        // Setting the flag lets the base class stop, restart and hide the service along with the
        // activity lifecycle.
        GardaTroConfig.isShowFloat = true;
	}
	/**
	 * 隐藏悬浮窗
	 */
	public void hideFloat(Activity activity) {
		// Unlike showFloat, this runs without a login check.
		Intent intent = new Intent(activity, GardaTroFloatService.class);
		activity.stopService(intent);
		GardaTroConfig.isShowFloat = false;
	}

	/**
	 * 注销
	 * 
	 * @param activity
	 */
	public void logout(Activity activity) {
		if (!GardaTroConfig.isLogin) {
			GardaTroToast
					.showMessage(
							activity,
							activity.getString(GardaTroResourceUtil.getString(
									activity, "ly_code_no_login")));
			return;
		}
        // The dialog cannot be dismissed with back while logout runs. The dialog and the activity
        // are passed to LogoutCallBack along with this instance.
        GardaTroProgressDialog progressDialog = GardaTroProgressDialog.createDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.show();
        
        GardaTroCore.instance().logout(
                new LogoutCallBack(this, activity, progressDialog));
	}

	// ------------------------ 接口结束 --------------------------------//

}
