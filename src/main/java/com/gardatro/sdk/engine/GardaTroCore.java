/*
 * Builds and sends the account, verification-code and order requests, each as a fresh Bundle
 * posted asynchronously through a new GardaTroHttpClient with a response delegate that reports to
 * the caller's CommonResult. A single shared instance from instance() holds the application
 * context set by init, which putCommonParams uses to add device, game and session fields to
 * requests. Session values such as token, uid and vToken are read from the static
 * GardaTroConfig.user, and updateUserEntity writes server replies back into it, so later requests
 * carry what earlier ones returned.
 */
package com.gardatro.sdk.engine;

import android.content.Context;
import android.os.Bundle;

import com.gardatro.sdk.GardaTroConstant;
import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.model.GardaTroPayInfo;
import com.gardatro.sdk.utils.GardaTroDeviceUtils;
import com.gardatro.sdk.utils.GardaTroUtils;
import com.gardatro.sdk.view.activity.GardaTroPayActivity;

/**
 * 操作逻辑
 */
public class GardaTroCore {
	/**
	 * Set only by init; putCommonParams reads it for the device id, game version, package name and
	 * Wi-Fi SSID.
	 */
	private Context appContext;
	private static GardaTroCore sInstance;

	/**
	 * Creates the instance on first call and returns that same object afterwards.
	 */
	public static GardaTroCore instance() {
		if (sInstance == null)
			sInstance = new GardaTroCore();
		return sInstance;
	}

	public void init(Context context) {
		this.appContext = context;
	}

	/**
	 * 默认参数
	 */
	private void putCommonParams(Bundle params) {
		// Most methods call this after their own keys, so for a key both set, such as token in
		// userInfo, the value put here replaces the earlier one.
		params.putString("src", GardaTroConfig.gameId);
		params.putString("timestamp", GardaTroUtils.timestamp());
		params.putString("adChannelId", GardaTroConfig.advertiseId); // 广告联盟ID
		params.putString("ip", GardaTroDeviceUtils.getIPAddress(true));
		params.putString("deviceId", GardaTroDeviceUtils.getOpenUDID(appContext));
		params.putString("deviceType", "1");
		params.putString("deviceModel", GardaTroDeviceUtils.getDeviceModel());
		params.putString("macAdress", GardaTroDeviceUtils.getMACAddress(null));
		params.putString("osVersion", GardaTroDeviceUtils.getDeviceVersion());
		params.putString("sdkVersion", "1.1.1");
		params.putString("gameVersion", GardaTroUtils.getGameVersion(appContext));
		params.putString("bundleId", GardaTroUtils.getGamePkgName(appContext));
		params.putString("wifiSsid", GardaTroDeviceUtils.getWifiSSID(appContext));
		// The token is added only when the shared user holds a non-empty one, so a user without a
		// token sends none.
		if(!GardaTroUtils.isNullOrEmpty(GardaTroConfig.user.getToken())){
		    params.putString("token", GardaTroConfig.user.getToken());
		}
	}

	// 获取注册限制状态
	public void userLimit(final GardaTroDelegate.CommonResult result) {
		Bundle params = new Bundle();
		putCommonParams(params);
		GardaTroHttpClient client = new GardaTroHttpClient();
		client.postAsync(GardaTroConstant.LY_REGLIMIT_URL, params,
				new UserLimitResponseDelegate(this, result));
	}

	// 注册服务器返回的数据填入内存缓存
	public void updateUserEntity(final GardaTroDataJson data) {
		// Copies the parsed reply into the shared GardaTroConfig.user, whose token, uid and vToken
		// later requests read.
		GardaTroConfig.user.update(data);
	}

	// 返回默认的数据解析器
	public GardaTroDelegate.HttpRequestDelegate updateUserEntityDelegate(final GardaTroDelegate.CommonResult cb) {
		return new UpdateUserEntityDelegate(this, cb);
	}

	// 获取用户信息
	public void getAccountInfo(final GardaTroDelegate.CommonResult result) {
		Bundle params = new Bundle();
		putCommonParams(params);
		// Unlike loginWithPasswordEncrypted, this request also gets the fields added by
		// GardaTroUtils.addVerisonInfo.
		GardaTroUtils.addVerisonInfo(params);
		GardaTroHttpClient client = new GardaTroHttpClient();
		client.postAsync(GardaTroConstant.LY_USERINFO_URL, params,
				updateUserEntityDelegate(result));
	}

	// 试玩登录
	public void trialAccount(Context context, final GardaTroDelegate.CommonResult result) {
		Bundle params = new Bundle();
		putCommonParams(params);
		params.putString("deviceType", "1");
		GardaTroHttpClient client = new GardaTroHttpClient();
		client.postAsync(GardaTroConstant.LY_TRY_URL, params, updateUserEntityDelegate(result));
	}

	/**
	 * 通过用户名密码注册用户账户
	 */
	public void mobileRegist(String username,String password, final GardaTroDelegate.CommonResult result) {
		// Registers with an empty mobile and the password passed through GardaTroUtils.md5, then
		// shares the request path used by callers that already hold the hashed password.
		registWithPasswordEncrypted(username, "", GardaTroUtils.md5(password), result);
	}

	public void registWithPasswordEncrypted(String username,String mobile,String password,
			final GardaTroDelegate.CommonResult result) {

		String ip = GardaTroDeviceUtils.getIPAddress(true);

		Bundle params = new Bundle();
		params.putString("uname", username);
		params.putString("password", password);
		params.putString("email", "");
		params.putString("mobile", mobile);
		params.putString("gender", "");
		params.putString("regip", ip);

		putCommonParams(params);
		GardaTroUtils.addVerisonInfo(params);
		GardaTroHttpClient client = new GardaTroHttpClient();
		client.postAsync(GardaTroConstant.LY_REGIST_URL, params, updateUserEntityDelegate(result));

	}

	/**
	 * 通过用户名密码登录
	 */
	public void login(String username, String password,
			final GardaTroDelegate.CommonResult result) {
		// The typed password goes through GardaTroUtils.md5 first, so loginWithPasswordEncrypted
		// receives that output rather than the typed text.
		loginWithPasswordEncrypted(username, GardaTroUtils.md5(password), result);
	}

	/**
	 * 登出
	 */
	public void logout(final GardaTroDelegate.CommonResult result){
		Bundle params = new Bundle();
		putCommonParams(params);
		GardaTroUtils.addVerisonInfo(params);
		GardaTroHttpClient client = new GardaTroHttpClient();
		client.postAsync(GardaTroConstant.LY_LOGOUT_URL, params, updateUserEntityDelegate(result));
	}
	
	/**
	 * 登录
	 */
	public void loginWithPasswordEncrypted(String username, String password, final GardaTroDelegate.CommonResult result) {
		Bundle params = new Bundle();
		params.putString("uname", username);
		params.putString("password", password);

		putCommonParams(params);
		GardaTroHttpClient client = new GardaTroHttpClient();
		client.postAsync(GardaTroConstant.LY_LOGIN_URL, params, updateUserEntityDelegate(result));
	}

	/**
	 * 验证验证码
	 */
	public void verVerCode(Context context, String account, String code,
			int codeSource, final GardaTroDelegate.CommonResult result) {
		// codeSource:
		// 1,注册验证码 2,忘记密码验证码

		if (1 != codeSource && 2 != codeSource)
			return;

		// Any codeSource other than 1 or 2 has returned above with no request, so result is never
		// called. Source 1 posts to the visitor SMS check URL with vtoken from the shared user and
		// the account as phone; source 2 keeps the default check URL and sends the account as
		// uname.
		Bundle params = new Bundle();
		String url = GardaTroConstant.LY_CHECKAUTHCODE_URL;

		params.putString("smscode", code);
		if (1 == codeSource) {
			params.putString("vtoken",GardaTroConfig.user.getToken());
			params.putString("phone", account);
			url = GardaTroConstant.LY_CHECKVISITORSMS_URL;
		} else {
			params.putString("uname", account);
		}

		putCommonParams(params);
		GardaTroHttpClient client = new GardaTroHttpClient();
		client.postAsync(url, params, new VerifyCodeCallback(this, result));
	}

	/**
	 * 发送验证码
	 */
	public void sendAuthCode(Context context, String account, int codeSource,
			final GardaTroDelegate.CommonResult result) {
		Bundle params = new Bundle();

		String url = GardaTroConstant.LY_SENDAUTHCODE_URL;

		// Only 2 selects the reset-password SMS URL with the account as uname; every other value,
		// not just 1, sends mobile and the shared uid to the default URL.
		if (2 == codeSource) {
			params.putString("uname", account);
			url = GardaTroConstant.LY_SENDRESTPWDSMS_URL;
		} else {
			params.putString("mobile", account);
			params.putString("uid", GardaTroConfig.user.getUid());
		}

		putCommonParams(params);
		GardaTroHttpClient client = new GardaTroHttpClient();
		client.postAsync(url, params,new SendAuthCodeCallback(this, result));
	}

	/**
	 * 通过验证码重设密码
	 */
	public void forgetResetPwd(Context context, String notUse, String code,
			String pwd, final GardaTroDelegate.CommonResult result) {
		Bundle params = new Bundle();

		params.putString("password", GardaTroUtils.md5(pwd));

		putCommonParams(params);
		// Placed after putCommonParams so it overwrites any session token the common fields added,
		// e.g. token "abc" and vToken "xyz" send token=xyz.
		params.putString("token", GardaTroConfig.user.getvToken());
		GardaTroHttpClient client = new GardaTroHttpClient();
		client.postAsync(GardaTroConstant.LY_RESETPWDBYCODE_URL, params,
				new ResetPwdCallback(this, result));
	}

	/**
	 * 游客绑定手机
	 */
	public void bindPhoneGuest(Context context, String username,
			String smsCode, String passwd,
			final GardaTroDelegate.CommonResult result) {

		// Passes a null phone, so bindPhone sends no phone field.
		bindPhone(context, null, username, smsCode, passwd, result);
	}

	/**
	 * 账户绑定手机
	 */
	public void bindPhone(Context context, String phone, String username,
			String smsCode, String passwd,
			final GardaTroDelegate.CommonResult result) {
		Bundle params = new Bundle();

		// Each optional field is sent only when non-empty, with the password passed through
		// GardaTroUtils.md5; smscode is always put, even when null.
		if (!GardaTroUtils.isNullOrEmpty(GardaTroConfig.user.getvToken()))
			params.putString("vtoken", GardaTroConfig.user.getvToken());
		if (!GardaTroUtils.isNullOrEmpty(username))
			params.putString("uname", username);
		params.putString("smscode", smsCode);
		if (!GardaTroUtils.isNullOrEmpty(passwd))
			params.putString("password", GardaTroUtils.md5(passwd));
		if (!GardaTroUtils.isNullOrEmpty(phone))
			params.putString("phone", phone);

		putCommonParams(params);
		GardaTroHttpClient client = new GardaTroHttpClient();
		client.postAsync(GardaTroConstant.LY_MOBILEBIND_URL, params,
				new BindPhoneCallback(this, result));
	}

	/**
	 * 清空 vtoken 后为当前账户绑定手机
	 */
	public void bindPhoneSigner(Context context, String mobile,
			String smsCode, final GardaTroDelegate.CommonResult result) {
		// Clearing vToken first makes bindPhone leave out vtoken; the empty username and null
		// password leave out uname and password too, so only phone, smscode and the common fields
		// go out.
		GardaTroConfig.user.setvToken("");
		bindPhone(context, mobile, "", smsCode, null, result);
	}

	/**
	 * 用旧密码重设密码
	 */
	public void reSetPwd(Context context, String oldPwd, String newPwd,
			final GardaTroDelegate.CommonResult result) {
		Bundle params = new Bundle();

		putCommonParams(params);
		params.putString("oldpwd", GardaTroUtils.md5(oldPwd));
		params.putString("newpwd", GardaTroUtils.md5(newPwd));

		GardaTroHttpClient client = new GardaTroHttpClient();
		client.postAsync(GardaTroConstant.LY_RESETPWDBYOLD_URL, params,
				new ChangePwdCallback(this, result));
	}

	/**
	 * 获取用户信息
	 */
	public void userInfo(final GardaTroDelegate.CommonResult result) {
		Bundle params = new Bundle();

		// Set before putCommonParams: uid stays as given, and token is replaced by the same value
		// when non-empty or kept as set here when empty.
		params.putString("token", GardaTroConfig.user.getToken());
		params.putString("uid", GardaTroConfig.user.getUid());

		putCommonParams(params);
		GardaTroHttpClient client = new GardaTroHttpClient();
		client.postAsync(GardaTroConstant.LY_ACCOUNTINFO_URL, params,
				new BalanceResponseDelegate(this, result));
	}

	/**
	 * 获取订单
	 */
	public void getOrder(String payChannel, String channelId, String orderType, GardaTroPayInfo order,
			final GardaTroDelegate.CommonResult result) {
		Bundle params = new Bundle();

		params.putString("partner", GardaTroConfig.partner);
		params.putString("orderType", orderType);
		params.putString("payChannel", payChannel);
		params.putString("channelId", channelId);
		params.putString("ext", order.getCallbackInfo());

		params.putString("currency", "11");

		// The product is the game id with a game_ prefix, e.g. gameId 42 gives game_42.
		params.putString("product", "game_" + GardaTroConfig.gameId);

		params.putString("orderId", order.getOrderId());
		// amount and quantity both carry order.getMoney(), while coinPay is fixed at 0.
		params.putInt("amount", order.getMoney());

		params.putInt("coinPay", 0);
		params.putInt("quantity", order.getMoney());

		params.putString("serverId", GardaTroConfig.serverId);

		params.putString("notify", order.getCallbackUrl());
		params.putString("return", order.getReturnUrl());

		// Adds the order id kept in the static GardaTroPayActivity.mLastLyOrderId when one is
		// present.
		if (!GardaTroUtils.isNullOrEmpty(GardaTroPayActivity.mLastLyOrderId)) {
			params.putString("lyOrderId", GardaTroPayActivity.mLastLyOrderId);
		}

		// goodsId is left out when empty, while goodsName is always sent.
		if(!GardaTroUtils.isNullOrEmpty(order.getGoodsId()))
			params.putString("goodsId", order.getGoodsId());
		params.putString("goodsName", order.getGoodsName());

		putCommonParams(params);
		GardaTroHttpClient client = new GardaTroHttpClient();
		client.postAsync(GardaTroConstant.LY_GETORDER_URL, params,
				new GetOrderCallback(this, result));
	}
}
