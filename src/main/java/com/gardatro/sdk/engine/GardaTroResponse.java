/*
 * Holds a request's status code, header map and raw body bytes as public fields; a null header map
 * is replaced with an empty Hashtable, and bodyString decodes the body as UTF-8.
 */
package com.gardatro.sdk.engine;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Map;

/**
 * 网络请求相应数据
 * 
 */
public class GardaTroResponse {
	public int status;
	public Map headers;
	public byte[] body;

	protected GardaTroResponse(int status, Map headers, byte[] body) {
		this.status = status;
		this.headers = headers;
		this.body = body;
		if(this.headers == null) {
			this.headers = new Hashtable<String, String>();
		}
	}

	/**
	 * getBytes here uses the platform default charset, while bodyString decodes as UTF-8.
	 */
	public void updateBodyBytes(String str) {
		body = str.getBytes();
		
	}

	public String bodyString() {
		try {
			return new String(body, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "";
	}
}
