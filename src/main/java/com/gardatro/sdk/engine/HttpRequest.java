/*
 * Base request holding the URL and header map that execute reads; each header value must be a List
 * of strings.
 */
package com.gardatro.sdk.engine;

import java.util.Map;

/**
 * 网络请求类
 */
class HttpRequest {

    final GardaTroHttpClient client;
    public String url;
    public Map headers;

	public HttpRequest(GardaTroHttpClient client, String url, Map headers) {
		this.client = client;
		this.url = url;
		this.headers = headers;
	}
}
