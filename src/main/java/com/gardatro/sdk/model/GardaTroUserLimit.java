/*
 * Username and password length limits with tip messages, each defaulting to 6 to 20 characters,
 * which a server-sent JSON string can override. The name and password setters share one parsing
 * path: read "length" as "min,max" and read "msg". Each applies min only when positive and max
 * only when positive and at least the parsed min, then stores msg as the tip.
 */
package com.gardatro.sdk.model;

import com.gardatro.sdk.utils.GardaTroJson;
import com.gardatro.sdk.utils.GardaTroUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class GardaTroUserLimit implements Serializable {
	private String unameTip;
	private String pwdTip;
	private int unameLenMin = 6;//用户名长度限制最小值
	private int unameLenMax = 20;//用户名长度限制最大值
	private int pwdLenMin = 6;//密码长度限制最小值
	private int pwdLenMax = 20;//密码长度限制最大值
	
	public void setNameLimit(String data){
		// Null or empty data keeps the current limits and tip.
		if(GardaTroUtils.isNullOrEmpty(data)){
			return;
		}
		JSONObject json = GardaTroJson.parse(data);
		String lengths = GardaTroJson.queryAsString(json, "length");
		String msg = GardaTroJson.queryAsString(json, "msg");
		// E.g. "4,16" sets 4 and 16; "0,30" keeps min 6 and sets max 30; "8,5" sets min 8 and
		// keeps max 20.
		String[] lens = lengths.split(",");
		int min = Integer.valueOf(lens[0]);
		// A length with no comma or with non-numbers throws here, before any field is changed.
		int max = Integer.valueOf(lens[1]);
		if(min>0) setUnameLenMin(min);
		// Max is compared with the parsed min, not the stored one.
		if(max>0 && max>=min) setUnameLenMax(max);
		setUnameTip(msg);
	}
	
	/**
	 * Same parsing and rules as setNameLimit, applied to the password fields.
	 */
	public void setPwdLimit(String data){
		if(GardaTroUtils.isNullOrEmpty(data)){
			return;
		}
		JSONObject json =GardaTroJson.parse(data);
		String lengths = GardaTroJson.queryAsString(json, "length");
		String msg = GardaTroJson.queryAsString(json, "msg");
		String[] lens = lengths.split(",");
		int min = Integer.valueOf(lens[0]);
		int max = Integer.valueOf(lens[1]);
		if(min>0) setPwdLenMin(min);
		if(max>0 && max>=min) setPwdLenMax(max);
		setPwdTip(msg);
	}
	
	
	public String getUnameTip() {
		return unameTip;
	}
	public void setUnameTip(String unameTip) {
		this.unameTip = unameTip;
	}
	public String getPwdTip() {
		return pwdTip;
	}
	public void setPwdTip(String pwdTip) {
		this.pwdTip = pwdTip;
	}
	public int getUnameLenMin() {
		return unameLenMin;
	}
	public void setUnameLenMin(int unameLenMin) {
		this.unameLenMin = unameLenMin;
	}
	public int getUnameLenMax() {
		return unameLenMax;
	}
	public void setUnameLenMax(int unameLenMax) {
		this.unameLenMax = unameLenMax;
	}
	public int getPwdLenMin() {
		return pwdLenMin;
	}
	public void setPwdLenMin(int pwdLenMin) {
		this.pwdLenMin = pwdLenMin;
	}
	public int getPwdLenMax() {
		return pwdLenMax;
	}
	public void setPwdLenMax(int pwdLenMax) {
		this.pwdLenMax = pwdLenMax;
	}
	
}
