/*
 * Carries a prebuilt body that execute sends as a fixed-length multipart POST.
 */
package com.gardatro.sdk.engine;

import java.util.Map;

final class MultipartRequest extends HttpRequest {
	public byte[] body;

	public MultipartRequest(GardaTroHttpClient client, String url, Map headers, byte[] body ) {
		super(client, url, headers);
		this.body = body;
	}
}
