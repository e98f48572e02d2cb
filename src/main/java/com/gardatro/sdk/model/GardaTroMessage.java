/*
 * Serializable pair of an int code and a message string, set and read through plain accessors
 * without checks.
 */
package com.gardatro.sdk.model;

import java.io.Serializable;

public class GardaTroMessage implements Serializable {
	
	private int code;
	private String msg;
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	
	
}
