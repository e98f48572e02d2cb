/*
 * Serializable holder of per-game configuration, read and written through plain accessors; no
 * setter checks or converts its argument.
 */
package com.gardatro.sdk.model;

import com.gardatro.sdk.GardaTroConstant;

import java.io.Serializable;

public class GardaTroGameSetting implements Serializable {
	private String gameId;//游戏id
	private String signKey;//签名用的key
	private String advertiseId;//你的推广id
	/**
	 * Defaults to landscape; expects a GardaTroConstant.ORIENTATION_* constant.
	 */
	private int orientation=GardaTroConstant.ORIENTATION_LANDSCAPE;// 横屏
	/**
	 * False unless set.
	 */
	private boolean debug;
	/**
	 * Starts true, so logout stays supported unless a caller turns it off.
	 */
	private boolean isSupportLogout= true;//是否支持注销游戏角色
	private String partner;

	
	public String getGameId() {
		return gameId;
	}
	public void setGameId(String gameId) {
		this.gameId = gameId;
	}
	public String getSignKey() {
		return signKey;
	}
	public void setSignKey(String signKey) {
		this.signKey = signKey;
	}
	public String getAdvertiseId() {
		return advertiseId;
	}
	public void setAdvertiseId(String advertiseId) {
		this.advertiseId = advertiseId;
	}
	public int getOrientation() {
		return orientation;
	}
	/**
	 * Stores any int as given; nothing here restricts it to the ORIENTATION_ constants.
	 */
	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
	public boolean isDebug() {
		return debug;
	}
	public void setDebug(boolean debug) {
		this.debug = debug;
	}
	public boolean isSupportLogout() {
		return isSupportLogout;
	}
	
	public void setSupportLogout(boolean isSupportLogout) {
		this.isSupportLogout = isSupportLogout;
	}
	public String getPartner() {
		return partner;
	}
	public void setPartner(String partner) {
		this.partner = partner;
	}
	
}
