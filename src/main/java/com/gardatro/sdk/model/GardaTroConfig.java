/*
 * Holds SDK state as mutable statics: the init, login and float flags, the game settings strings,
 * and the current user. LoginCallBack and LogoutCallBack update the login flag and the user.
 */
package com.gardatro.sdk.model;

/**
 * SDK运行时配置及状态
 */
public class GardaTroConfig {
	public static boolean isInit = false;
	public static boolean isLogin = false;
	public static boolean isShowFloat = false;
	public static boolean isDebug = false;
	public static boolean isSupportLogout = true;

	public static String gameId = "";
	public static String signKey = "";
	public static String partner = "";
	public static String advertiseId = "";
	public static String serverId = "";
	public static int orientation;

	// 当前用户
	public static GardaTroUser user = new GardaTroUser();
}
