/*
 * Tests GardaTroHttpClient against the test server. A signed POST is accepted with the configured
 * sign key and refused with a wrong one, network failures come back as JSON carrying their own
 * errno, and a GET delivers its parameters. Every request goes through send, which waits on a
 * latch for the async delegate. restore puts the sign key and the timeout back after each test,
 * because both are static and a changed value would leak into later tests.
 */
package com.gardatro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

import com.gardatro.sdk.engine.GardaTroHttpClient;
import com.gardatro.sdk.engine.GardaTroResponseJson;
import com.gardatro.sdk.model.GardaTroConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class HttpClientTest extends SdkTestBase {
	private final GardaTroHttpClient client = new GardaTroHttpClient();

	@After
	public void restore() {
		GardaTroConfig.signKey = SIGN_KEY;
		GardaTroHttpClient.HTTP_TIME_OUT = 20;
	}

	/** Sends one request through the client and waits for its delegate (a worker thread). */
	private JSONObject send(boolean get, String url, Bundle params) throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		final AtomicReference<String> body = new AtomicReference<String>();
		GardaTroDelegate.HttpRequestDelegate delegate = new GardaTroDelegate.HttpRequestDelegate() {
			public void onComplete(GardaTroResponseJson response) {
				body.set(response.bodyString());
				done.countDown();
			}
		};
		if (get) {
			client.getAsync(url, params, delegate);
		} else {
			client.postAsync(url, params, delegate);
		}
		// Waits at most 15 seconds. Without the latch the test would end before the worker thread
		// answered.
		if (!done.await(15, TimeUnit.SECONDS)) {
			throw new AssertionError("no answer from " + url);
		}
		assertNotNull(body.get());
		// Every answer, failures included, is expected to be a JSON body that carries an errno
		// field.
		return new JSONObject(body.get());
	}

	private Bundle params() {
		Bundle p = new Bundle();
		p.putString("uname", "玩家 one&two");   // needs URL-encoding in the sign
		p.putString("gameId", "1001");
		p.putInt("Amount", 600);                // sorted before gameId, case aside
		return p;
	}

	@Test
	public void signedPostIsAcceptedAndAWrongKeyIsRefused() throws Exception {
		String url = server.baseUrl() + "Ucapi/getUserLimit";
		GardaTroConfig.signKey = SIGN_KEY;
		// The same request signed with another key must come back as 1002 instead of 1000.
		assertEquals(1000, send(false, url, params()).getInt("errno"));

		GardaTroConfig.signKey = "wrong-key";
		assertEquals(1002, send(false, url, params()).getInt("errno"));
	}

	@Test
	public void networkFailuresAnswerTheirErrnoJson() throws Exception {
		int closedPort;
		// Binds a loopback port and closes it at once, leaving a port that nothing listens on, so
		// the connection is refused.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			closedPort = s.getLocalPort();
		}
		assertEquals(-990004, send(false, "http://127.0.0.1:" + closedPort + "/", params()).getInt("errno"));
		// The .invalid domain never resolves, and a file: URL is not HTTP; each case must still
		// answer with its own errno.
		assertEquals(-990003, send(false, "http://nohost.invalid/", params()).getInt("errno"));
		assertEquals(-990005, send(false, "file:///nothing", params()).getInt("errno"));

		// With a one-second timeout, a server socket that is bound but never accepted from and
		// never answers makes the request time out.
		GardaTroHttpClient.HTTP_TIME_OUT = 1;
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			JSONObject answer = send(false, "http://127.0.0.1:" + silent.getLocalPort() + "/", params());
			assertEquals(-990006, answer.getInt("errno"));
			assertEquals("请求超时,请重试", answer.getString("errmsg"));
		}
	}

	@Test
	public void getReachesItsDelegateWithTheParameters() throws Exception {
		Bundle p = new Bundle();
		p.putString("q", "a b&c");
		// The GET answer echoes the method and the decoded parameter under data, so the space and
		// the ampersand must survive encoding.
		JSONObject data = send(true, server.baseUrl() + "Ucapi/anything", p).getJSONObject("data");
		assertEquals("GET", data.getString("method"));
		assertEquals("a b&c", data.getString("q"));
	}
}
