/*
 * The URL gains "?" plus encodeUrl(params) when params is non-null; execute sends it with the
 * default GET method.
 */
package com.gardatro.sdk.engine;

import android.os.Bundle;

import java.util.Map;

final class GetRequest extends HttpRequest {

	public GetRequest(GardaTroHttpClient client, String url, Map headers, Bundle params) {
		super(client, url, headers);
		if(params != null) {
			url += "?" + GardaTroHttpClient.encodeUrl(params);		
		}
		this.url = url;
	}
}
