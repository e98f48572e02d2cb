/*
 * Receives a status code and its data from the SDK in one call.
 */
package com.gardatro.sdk.interfaces;

/**
 * 游戏及支付的回调
 */
public interface IGardaTroCallBack {
	void callBack(int code, Object data);
}
