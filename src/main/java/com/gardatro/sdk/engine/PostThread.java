/*
 * Performs one POST on its own thread: run calls the client's synchronous post with the stored
 * body, logs the decoded reply, then passes it to the delegate if set. Because execute maps caught
 * failures to error-status responses, those also reach the delegate, which runs on this background
 * thread.
 */
package com.gardatro.sdk.engine;

import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.utils.GardaTroLog;

import java.util.Map;

final class PostThread extends Thread {
    final GardaTroHttpClient client;
	private final String url;
	private final Map headers;
	private final byte[] body;
	private final GardaTroDelegate.HttpRequestDelegate delegate;

	PostThread(GardaTroHttpClient client, String url, Map headers, byte[] body, GardaTroDelegate.HttpRequestDelegate delegate) {
		this.client = client;
		this.url = url;
		this.headers = headers;
		this.body = body;
		this.delegate = delegate;
	}

	@Override
	public final void run() {
		GardaTroResponse response = client.post(url, headers, body);
		GardaTroLog.i("resp:" + response.bodyString());
		if (delegate != null)
			delegate.response(response);
	}
}
