/*
 * Result codes the SDK reports to the game's callback. Positive values mark success of init,
 * login, logout or pay, 0 marks a generic error, and negative values mark failures of init, logout
 * and pay.
 */
package com.gardatro.sdk;

/**
 * 状态码类
 */
public class GardaTroGameSDKStatusCode {

	public static final int CODE_INIT_SUCC = 1;// 初始化成功

	public static final int CODE_LOGIN_SUCC = 2;// 登录成功

	public static final int CODE_LOGOUT_SUCC = 3;// 注销成功

	public static final int CODE_PAY_SUCC = 4;// 支付成功

	public static final int CODE_ERR = 0;// 错误

	public static final int CODE_INIT_ERR = -1;// 初始化失败


	public static final int CODE_LOGOUT_ERR = -3;// 注销失败

	public static final int CODE_PAY_ERR = -4;// 支付失败

}
