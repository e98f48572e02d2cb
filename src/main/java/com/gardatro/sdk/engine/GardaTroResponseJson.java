/*
 * Copies an existing response's status, headers and body into the type that delegates receive.
 */
package com.gardatro.sdk.engine;

/**
 * 交给HttpRequestDelegate的响应
 */
public class GardaTroResponseJson extends GardaTroResponse {

	public GardaTroResponseJson(GardaTroResponse response) {
		super(response.status, response.headers, response.body);
	}
}
