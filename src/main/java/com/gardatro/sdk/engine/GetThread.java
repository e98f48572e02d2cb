/*
 * Performs one GET on its own thread. run calls the client with the stored URL, headers and
 * params, logs the body text, then passes the response to the delegate if one was given. The
 * delegate therefore runs on this worker thread.
 */
package com.gardatro.sdk.engine;

import android.os.Bundle;

import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.utils.GardaTroLog;

import java.util.Map;

final class GetThread extends Thread {
    final GardaTroHttpClient client;
	private final String url;
	private final Map headers;
	private final Bundle params;
	private final GardaTroDelegate.HttpRequestDelegate delegate;

	GetThread(GardaTroHttpClient client, String url, Map headers, Bundle params, GardaTroDelegate.HttpRequestDelegate delegate) {
		this.client = client;
		this.url = url;
		this.headers = headers;
		this.params = params;
		this.delegate = delegate;
	}

	@Override
	public final void run() {
		GardaTroResponse response = client.get(url, headers, params);
		GardaTroLog.i("resp:" + response.bodyString());
		if (delegate != null)
			delegate.response(response);
	}
}
