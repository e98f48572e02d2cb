/*
 * Constants for the SDK: server endpoint addresses built from two overridable base URLs, numeric
 * result codes for client-side and store-payment errors, SDK version text, and the string keys
 * used to build or read request and response data. The URL fields are computed once, when the
 * class is first initialized. The final primitive and String constants are compile-time constants,
 * so code compiled against them keeps copies of their values. The non-final URL fields are read at
 * run time and can be reassigned one by one.
 */
package com.gardatro.sdk;

public class GardaTroConstant {
	// 服务器地址可由系统属性指定
	private static String ucApiBaseUrl = System.getProperty("gardatro.ucApiBaseUrl", "http://uc.gameapi.example/Ucapi/");
	/**
	 * Both bases come from JVM system properties with built-in defaults. Each must be set before
	 * this class is first loaded, because every URL below is concatenated from them during static
	 * initialization and later property changes are not seen. Each also needs a trailing slash,
	 * since endpoint names are appended directly.
	 */
	private static String payApiBaseUrl = System.getProperty("gardatro.payApiBaseUrl", "http://pay.gameapi.example/Pay/");

	/** 用户接口 */
	// 登录地址
	public static String LY_LOGIN_URL = ucApiBaseUrl + "login";
	/**
	 * Each endpoint is its base string plus a path name; for example, a base ending in /Ucapi/
	 * plus logout yields an address ending in /Ucapi/logout.
	 */
	public static String LY_LOGOUT_URL = ucApiBaseUrl + "logout";
	public static String LY_REGLIMIT_URL = ucApiBaseUrl 
			+ "getUserLimit";
	public static String LY_USERINFO_URL = ucApiBaseUrl + "checkLogin";
	// 试玩游戏地址
	public static String LY_TRY_URL = ucApiBaseUrl + "visitor";
	// 普通账号注册地址
	public static String LY_REGIST_URL = ucApiBaseUrl + "userReg";
	// 验证手机验证码地址
	public static String LY_CHECKAUTHCODE_URL = ucApiBaseUrl + "checkPhoneSms";
	// 校验游客验证码地址
	public static String LY_CHECKVISITORSMS_URL = ucApiBaseUrl + "checkVisitorSms";
	// 绑定手机验证码发送地址
	public static String LY_SENDAUTHCODE_URL = ucApiBaseUrl + "sendBindSms";
	// 重置密码验证码发送地址
	public static String LY_SENDRESTPWDSMS_URL = ucApiBaseUrl + "sendRestPwdSms";
	// 使用手机验证码重置密码
	public static String LY_RESETPWDBYCODE_URL = ucApiBaseUrl
			+ "gameForgetPwd";
	// 手机绑定
	public static String LY_MOBILEBIND_URL = ucApiBaseUrl
			+ "bindPhone";
	// 通过旧密码重置密码
	public static String LY_RESETPWDBYOLD_URL = ucApiBaseUrl
			+ "updatePwdByOld";
	/** 支付接口 */
	// 获取用户帐户信息
	public static String LY_ACCOUNTINFO_URL = payApiBaseUrl + "getAccount";
	// 调用统一下单接口
	public static String LY_GETORDER_URL = payApiBaseUrl + "createOrder";
	/**
	 * This URL and the two payment URLs above it are built on the payment base, so overriding that
	 * property moves all three at once.
	 */
	public static String LY_PAYINIT_URL = payApiBaseUrl + "payInit";

	// 服务器返回数据的状态码及信息
	public final static int CODE_SUCC = 1000;
	/**
	 * Client-generated codes are negative and count down by one from -990000 to -990010, so they
	 * never collide with the server's success value of 1000.
	 */
	public final static int CODE_UNKNOWN_ERR = -990000;// 未知错误
	public final static int CODE_DATA_NOT_JSON = -990001;// 返回数据不是json格式的数据
	public final static int CODE_DATA_LOST_INFO = -990002;// 返回数据缺少该有的字段
	public final static int CODE_UNKNOWN_HOST = -990003;// 网络异常错误（UnknownHostException）
	public final static int CODE_NET_IO_ERR = -990004;// 网络异常错误（IOException）
	public final static int CODE_NET_UNKNOWN_ERR = -990005;// 网络异常错误
	public final static int CODE_NET_TIMEOUT = -990006;// 网络连接超时
	public final static int CODE_SDK_NOT_INIT = -990007;// sdk未初始化
	public final static int CODE_SERVER_INIT_FAIL = -990008;// 初始化游戏服失败
	public final static int CODE_NO_VALID_USER_LOGIN = -990009;
	public final static int CODE_ACCOUNT_PAGE_CLOSE = -990010;

	//in app store
	public final static int _CODE_STORE_ = -991000;//in app store 错误码前缀
	public final static int CODE_STORE_GET_ORDER_ERR = -991001;//游戏服下单失败
	public final static int CODE_STORE_PAGE_CLOSE = -991002;//支付页面关闭
	public final static int CODE_STORE_USER_CANCEL = -991003;//用户取消支付
	public final static int CODE_STORE_OTHER_IN_ACTION = -991004;//其它支付正在进行中
	public final static int CODE_STORE_RECEIPT_UP_FAILED = -991005;//上传收据到服务器失败
	public final static int CODE_STORE_GOOGLEPLAY_IN_INIT = -991006;//googleplay 正在初始化
	public final static int CODE_STORE_GOOGLEPLAY_NO_SERVICE = -991007;//用户手机未安装GooglePlay
	public final static int CODE_STORE_GOOGLEPLAY_KEY_EMPTY = -991008;//游戏服未配置googleplay公钥
	public final static int CODE_STORE_GOOGLEPLAY_SKU_INVALID = -991009;//商品ID不存在
	public final static int CODE_STORE_GOOGLEPLAY_INTERUPT = -991010;//goolgeplay 支付流程中断
	public final static int CODE_STORE_GOOGLEPLAY_INTERUPT_LOCAL = -991011;//goolgeplay 支付流程中断 （本地异常）
	public final static int CODE_STORE_MOL_ERR = -991012;
	public final static int CODE_STORE_GASH_URL_DATA_EMPTY = -991013;//gash 充值没有返回URL
	public final static int CODE_STORE_KX_TOKEN_ERROR = -991014;//KONGREGATE GET TOKEN ERROR
	public final static int CODE_STORE_PAYPAL_ERROR = -991015;//PAYPAL ERROR
	public final static int CODE_STORE_MOL_PAYOUT_URL_EMPTY = -991016;//mol payout 充值没有返回URL
	public final static int CODE_STORE_QIHOO_TOKEN_EXPIRED = -991017;//360token过期了
	public final static int CODE_STORE_FAIL = -991018;//充值失败
	public final static int CODE_STORE_IN_PROCESS = -991019;//正在充值中

	public final static int ORIENTATION_LANDSCAPE = 1;// 横屏
	public final static int ORIENTATION_PORTRAIT = 2;// 竖屏

	// 注册来源
	public static final String PT_REGIST_SRC_NAME = "Android";
	// sdk版本
	public static final String SDK_VERSIOND = "1.1.1";
	public static final String SDK_DATE = "2015-08-01";
	public static final String SDK_AUTHOR = "sdkteam";
	/**
	 * Built only from constants, so the whole label is itself a compile-time constant: V followed
	 * by the version, then @ and the date, then by and the author.
	 */
	public static final String SDK_VERSION_DES = "V" + SDK_VERSIOND + " @"
			+ SDK_DATE + " by " + SDK_AUTHOR;
	// 基本常量
	public static final String S_EMPTY = "";
	/**
	 * The key names from here on are literal strings placed into or read out of request and
	 * response data. Editing a value changes the key under which that datum travels wherever the
	 * constant is used.
	 */
	public static final String S_DEVICE_ID = "deviceId";
	public static final String S_DEVICE_MODEL = "deviceModel";
	public static final String S_EMAIL = "email";
	public static final String S_MOBILE = "mobile";
	public static final String S_GENDER = "gender";
	public static final String S_TIMESTAMP = "timestamp";
    public static final String S_GOODS_ID = "goodsId";
    public static final String S_AD_CHANNEL_ID = "adChannelId";
    public static final String S_SERVER_ID = "serverId";
    public static final String S_ORDER_ID = "orderId";
	public static final String S_STATUS = "status";
	public static final String S_ORDER_TYPE = "orderType";
	public static final String S_DEVICE_TYPE = "deviceType";
	public static final String S_IS_TRIAL = "is_trial";
	public static final String S_FLAG = "flag";
	public static final String S_AMOUNT = "amount";
	/**
	 * Separator for multipart POST bodies. Under the multipart format it must not occur inside any
	 * part's content, or the body would be split at the wrong place.
	 */
	public static final String S_HTTP_POST_BOUNDARY = "3i2ndDfv2rTHiSisAbouNdArYfORhtTPEefj3q2f";
	public static final String S_ORIGINAL_DATA = "_original_data_";
	public static final String S_GAME_VERSION = "gameVersion";
	public static final String S_SDK_VERSION = "sdkVersion";
	public static final String S_SDK_PLATFORM = "sdk_platform";
	public static final String S_WIFI_SSID = "wifiSsid";
	public static final String S_SRC = "src";
	public static final String S_DATA = "data";
	public static final String S_TOKEN = "token";
	public static final String S_V_TOKEN = "vtoken";
	public static final String S_BALANCE = "balance";
	public static final String S_REG_IP = "regip";
	public static final String S_USER_NAME = "uname";
	public static final String S_USER_PASS = "password";
	// 旧密码
	public static final String S_USER_OLD_PASS = "oldpwd";
	// 新密码
	public static final String S_USER_NEW_PASS = "newpwd";
	public static final String S_BIND_MOBILE = "phone";
	public static final String S_ERRON = "errno";
	public static final String S_ERRMSG = "errmsg";
	public static final String S_USERNAME = "username";
	public static final String S_PASSWORD = "password";
	public static final String S_LENGTH = "length";
	public static final String S_MSG = "msg";
	public static final String S_USER_ID = "uid";
	public static final String S_SMSCODE = "smscode";
	public static final String S_NOTIFY = "notify";
	public static final String S_RETURN = "return";
	
	//payParam
	public static final String S_PAY_PARAM = "payParam";
	
	// 注册类型PT_REGIST_ANDROID = 1
	public static final String PT_REGIST_ANDROID = "1";
	// 商品相关键值
	public static final String GOODS_ID = "goods_id";
	/**
	 * Goods keys use lower snake_case strings, unlike most S_ keys, so names that look alike, such
	 * as GOODS_ID and S_GOODS_ID, map to different strings.
	 */
	public static final String GOODS_DESC = "goods_desc";
	public static final String GOODS_INFO = "goods_info";
	public static final String GOODS_AMOUNT = "goods_anmount";
	public static final String CHARGER_NUM = "charger_num";
	public static final String TOUCHUAN = "goods_touchuan";
	public static final int N_HTTP_TIME_OUT = 20;
    public static final String IS_GO_TO_USER_CENTER = "is_go_to_user_center";//是否点击进入用户中心；
    public static final String LY_USER_LIMIT = "ly_user_limit";
}
