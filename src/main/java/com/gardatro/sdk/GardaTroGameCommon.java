/*
 * Base lifecycle handler for the SDK. Most hooks do nothing, while stop, restart and destroy keep
 * the floating-window service in step with the activity whenever GardaTroConfig.isShowFloat is
 * set. initConfig validates a game's settings and copies them into the static GardaTroConfig
 * fields.
 */
package com.gardatro.sdk;

import android.app.Activity;
import android.content.Intent;

import com.gardatro.sdk.interfaces.IGardaTroCallBack;
import com.gardatro.sdk.interfaces.IGardaTroGameLifecycle;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.model.GardaTroGameSetting;
import com.gardatro.sdk.service.GardaTroFloatService;
import com.gardatro.sdk.utils.GardaTroUtils;

public class GardaTroGameCommon implements IGardaTroGameLifecycle {

	protected IGardaTroCallBack callBack;

	@Override
	public void onCreate(Activity activity) {

	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onResume(Activity activity) {

	}

	@Override
	public void onPause(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {
		// Paired with onRestart: the service stops while the activity is hidden and starts again
		// on return, but only while the float flag stays set.
		if (GardaTroConfig.isShowFloat) {
			activity.stopService(new Intent(activity, GardaTroFloatService.class));
		}
	}

	@Override
	public void onRestart(Activity activity) {
		if (GardaTroConfig.isShowFloat) {
			activity.startService(new Intent(activity, GardaTroFloatService.class));
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		// hideFloat also clears isShowFloat, so a later onRestart will not start the service
		// again.
		if (GardaTroConfig.isShowFloat) {
			GardaTroGameSDK.getInstance().hideFloat(activity);
		}
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
	}

	protected void initConfig(GardaTroGameSetting setting, IGardaTroCallBack back) {
		try {
			// The callback is stored before validation so init's catch block can still report a
			// failure through it. A null setting throws a NullPointerException just after this
			// assignment.
			this.callBack = back;
			if (GardaTroUtils.isNullOrEmpty(setting.getGameId())
					|| GardaTroUtils.isNullOrEmpty(setting.getSignKey()))
				throw new Exception("参数异常");

			GardaTroConfig.gameId = setting.getGameId();
			GardaTroConfig.signKey = setting.getSignKey();
			GardaTroConfig.partner = setting.getPartner();
			GardaTroConfig.isDebug = setting.isDebug();
			GardaTroConfig.orientation = setting.getOrientation();
			GardaTroConfig.advertiseId = !GardaTroUtils.isNullOrEmpty(setting.getAdvertiseId()) ? setting.getAdvertiseId() : "";
			GardaTroConfig.isSupportLogout = setting.isSupportLogout();
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// 重新抛出异常而不需要声明受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to a type parameter lets a checked exception leave initConfig without
		// a throws clause. The return type only lets callers write throw rethrow(t).
		throw (T) thrown;
	}
}
