/*
 * Wraps the game's callback for the login screen: CODE_LOGIN_SUCC first sets the shared isLogin
 * flag, then every code goes on to sdk.callBack when that field is non-null.
 */
package com.gardatro.sdk;

import com.gardatro.sdk.interfaces.IGardaTroCallBack;
import com.gardatro.sdk.model.GardaTroConfig;

/**
 * 登录页面的回调：登录成功时记下登录状态，再交给游戏的回调
 */
final class LoginCallBack implements IGardaTroCallBack {
	final GardaTroGameSDK sdk;

	LoginCallBack(GardaTroGameSDK sdk) {
		this.sdk = sdk;
	}

	@Override
	public void callBack(int code, Object data) {
		if (code == GardaTroGameSDKStatusCode.CODE_LOGIN_SUCC) {
			GardaTroConfig.isLogin = true;
		}
		if (sdk.callBack != null) {
			sdk.callBack.callBack(code, data);
		}
	}
}
