/*
 * Sends GET and multipart POST requests through HttpURLConnection, either synchronously or on a
 * newly started thread. Every get and post wraps its arguments in a GetRequest or MultipartRequest
 * and hands it to the single static execute method. execute maps any caught exception to a
 * GardaTroResponse with an error code and a JSON body. POST bodies are built around one shared
 * boundary string. signPostBody also adds a final "sign" part, an MD5 over the sorted, URL-encoded
 * parameters with the configured key appended. The static timeout applies to every request made
 * after it is set.
 */
package com.gardatro.sdk.engine;

import android.os.Build;
import android.os.Bundle;

import com.gardatro.sdk.GardaTroConstant;
import com.gardatro.sdk.GardaTroDelegate;
import com.gardatro.sdk.model.GardaTroConfig;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroLog;
import com.gardatro.sdk.utils.GardaTroUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 网络请求类
 */
public class GardaTroHttpClient {

	/**
	 * This is not used as a log tag; it is appended to the system http.agent value to build the
	 * User-Agent header.
	 */
	private static String TAG = "QWHttpClient";
	/**
	 * The Content-Type header in execute and the body builders must use this same boundary, or the
	 * server cannot split the parts.
	 */
	private static String boundary = GardaTroConstant.S_HTTP_POST_BOUNDARY;
	/**
	 * Seconds, multiplied by 1000 for both the connect and read timeouts; being public static, a
	 * change affects all clients.
	 */
	public static int HTTP_TIME_OUT = GardaTroConstant.N_HTTP_TIME_OUT;

	public GardaTroHttpClient() {
		// API 8以下关闭http keep-alive
		if (Integer.parseInt(Build.VERSION.SDK) < 8) {
			// This system property is process-wide, so it turns off connection reuse for every
			// HttpURLConnection in the app.
			System.setProperty("http.keepAlive", "false");
		}
	}

	/**
	 * Returns a response whenever it returns normally: the success path and each catch branch all
	 * assign resp. A request that is not a MultipartRequest never calls setDoOutput, so it goes
	 * out with HttpURLConnection's default GET method.
	 */
	private static GardaTroResponse execute(HttpRequest request) {
		HttpURLConnection conn = null;
		BufferedInputStream in = null;
		GardaTroResponse resp = null;
		try {
			URL url = new URL(request.url);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(HTTP_TIME_OUT * 1000);
			conn.setReadTimeout(HTTP_TIME_OUT * 1000);
			if (request.headers != null) {
				// Raw casts: each header value must be a List of strings; any other type throws
				// ClassCastException, which ends in CODE_NET_UNKNOWN_ERR.
				for (String key : (Set<String>) request.headers.keySet()) {
					for (String val : (List<String>) request.headers.get(key)) {
						conn.addRequestProperty(key, val);
					}
				}
			}
			String uaString = System.getProperties().getProperty("http.agent") + TAG;
			conn.setRequestProperty("User-Agent", uaString);			
			// 分段读写
			if (request instanceof MultipartRequest) {
				conn.setRequestProperty("Connection", "Keep-Alive");
				conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
				byte[] body = ((MultipartRequest) request).body;
				conn.setDoOutput(true);
				conn.setDoInput(true);
				// setDoOutput(true) turns the request into a POST; fixed-length mode streams
				// exactly body.length bytes without buffering the whole request.
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				// 判断错误
				int status;
				// Integer division keeps only the status class; for example, 404/100 is 4, so a
				// 404 returns its status and reason phrase as a JSON body without reading the
				// input stream.
				if ((status = conn.getResponseCode()) / 100 != 2) {
					resp = new GardaTroResponse(status, null, GardaTroResult
							.jsonFormat(status, conn.getResponseMessage(), null)
							.getBytes());
				}
			}
			// 数据读取
			if (resp == null) {
				in = new BufferedInputStream(conn.getInputStream());
				// Reached for every GET and for POSTs with a 2xx status; for a GET with status 400
				// or higher, getInputStream throws, so it becomes CODE_NET_IO_ERR.
				resp = new GardaTroResponse(conn.getResponseCode(), conn.getHeaderFields(), readBytes(in));
			}
		} catch (UnknownHostException e) {
			e.printStackTrace(System.err);
			resp = new GardaTroResponse(GardaTroConstant.CODE_UNKNOWN_HOST, null, GardaTroResult.jsonFormat(GardaTroConstant.CODE_UNKNOWN_HOST, "网络连接失败,请检查网络", null).getBytes() );
		} catch (SocketTimeoutException e) {
			e.printStackTrace(System.err);
			resp = new GardaTroResponse(GardaTroConstant.CODE_NET_TIMEOUT, null, GardaTroResult.jsonFormat(GardaTroConstant.CODE_NET_TIMEOUT, "请求超时,请重试", null).getBytes() );
		}  catch (IOException e) {
			e.printStackTrace(System.err);
			resp = new GardaTroResponse(GardaTroConstant.CODE_NET_IO_ERR, null, GardaTroResult.jsonFormat(GardaTroConstant.CODE_NET_IO_ERR, "数据获取失败,请稍后重试", null).getBytes() );
		} catch (Exception e) {
			e.printStackTrace(System.err);
			resp = new GardaTroResponse(GardaTroConstant.CODE_NET_UNKNOWN_ERR, null, GardaTroResult.jsonFormat(GardaTroConstant.CODE_NET_UNKNOWN_ERR, "未知错误,请稍后重试", null).getBytes() );
		} finally {
			// Runs on every path; the body has already been copied into a byte array by readBytes,
			// so disconnecting loses nothing.
			if (conn != null) {
				conn.disconnect();
			}
		}
		return resp;
	}

	public GardaTroResponse get(String url, Map headers, Bundle params) {
		return execute(new GetRequest(this, url, headers, params));
	}

	public GardaTroResponse get(String url, Bundle params) {
		return get(url, null, params);
	}

	public void getAsync(String url, Bundle params, GardaTroDelegate.HttpRequestDelegate listener) {
		getAsync(url, null, params, listener);
	}

	/**
	 * Returns at once; the request and the listener call happen on the new GetThread.
	 */
	public void getAsync(String url, Map headers, Bundle params, GardaTroDelegate.HttpRequestDelegate listener) {
		new GetThread(this, url, headers, params, listener).start();
	}

	/**
	 * The bytes are sent unchanged under the multipart Content-Type, so they must already be
	 * framed with the shared boundary.
	 */
	public GardaTroResponse post(String url, Map headers, byte[] postBody) {
		return execute(new MultipartRequest(this, url, headers, postBody));
	}
	
	/**
	 * Unlike postAsync with a Bundle, this body is built by encodePostBody and carries no sign
	 * part.
	 */
	public GardaTroResponse post(String url, Bundle params) {
		String postParam = encodePostBody(params, GardaTroHttpClient.boundary, "");
		return execute(new MultipartRequest(this, url, null, postParam.getBytes()));
	}

	public void postAsync(String url, Bundle params, GardaTroDelegate.HttpRequestDelegate listener) {
		postAsync(url, null, params, listener);
	}
	
	public void postAsync(String url, Map headers, Bundle params, GardaTroDelegate.HttpRequestDelegate listener) {
		// The logged body includes every parameter and the computed sign.
		String postParam = signPostBody(params, GardaTroHttpClient.boundary, "");
		GardaTroLog.i("post-url:" + url);
		GardaTroLog.i("post-body:" + postParam);
		postAsync(url, headers, postParam.getBytes(), listener);
	}

	public void postAsync(String url, Map headers, byte[] body, GardaTroDelegate.HttpRequestDelegate listener) {
		new PostThread(this, url, headers, body, listener).start();
	}

	/**
	 * Reads until end of stream in 1024-byte chunks; the caller's stream is not closed here.
	 */
	private static byte[] readBytes(BufferedInputStream in) throws IOException {
		int BUFFER_SIZE = 1024;
		ByteArrayOutputStream baos = new ByteArrayOutputStream(BUFFER_SIZE);
		int nRead;
		byte[] nByte = new byte[BUFFER_SIZE];
		while ((nRead = in.read(nByte)) != -1) {
			baos.write(nByte, 0, nRead);
		}
		return baos.toByteArray();
	}

	/**
	 * Only String values are encoded; others are skipped, so {a:"x y", n:5} gives "a=x+y". The
	 * one-argument URLEncoder.encode uses the platform default charset.
	 */
	public static String encodeUrl(Bundle parameters) {
		if (parameters == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (String key : parameters.keySet()) {
			if (parameters.get(key) instanceof String) {
				if (first)
					first = false;
				else
					sb.append("&");
				sb.append(URLEncoder.encode(key) + "=" + URLEncoder.encode(parameters.getString(key)));
			}
		}
		return sb.toString();
	}
	
	/**
	 * Encode parameters into a Http post body according the "multipart/form-data" protocal
	 */
	public static String encodePostBody(Bundle parameters, String boundary, String prefix) {
		if (parameters == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		// The body opens with a delimiter, and each part is followed by another one; a final blank
		// line and delimiter close the body.
		sb.append("--" + boundary + "\r\n");
		for (String key : parameters.keySet()) {
			Object obj = parameters.get(key);
			String val = "";
			String name;
			// A prefix nests names, so prefix "user" with key "id" yields the part name user[id].
			if(GardaTroUtils.isNullOrEmpty(prefix)) {
				name = key;			
			} else {
				name =  prefix + "[" + key + "]";				
			}
			// The recursion uses the bare key as prefix, so inner fields become key[inner];
			// afterwards the outer key still gets its own part with an empty value.
			if (obj instanceof Bundle) {
				sb.append(encodePostBody((Bundle) obj, boundary, key));
			} else {
				// Every non-null, non-Bundle value ends up as its toString text; null becomes an
				// empty value.
				if (obj instanceof String) {
					val =  (String) obj;			
				} else if ((obj instanceof Integer) || (obj instanceof Float)
						|| (obj instanceof Double) || (obj instanceof Boolean)) {
					val = obj + "";
				} else if (obj == null) {
					val = "";
				} else {
					val = obj.toString();
				}
			}
			sb.append("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + val);
			sb.append("\r\n--" + boundary + "\r\n");
		}
		sb.append("\r\n--" + boundary + "\r\n");
		return sb.toString();
	}
	
	/**
	 * 签名Encode parameters into a Http post body according the "multipart/form-data" protocol,
	 * with an appended "sign" field
	 */
	public static String signPostBody(Bundle parameters, String boundary, String prefix) {
		if (parameters == null) {
			return "";
		}
		StringBuilder  sb = new StringBuilder();
		StringBuilder beforEncoding = new StringBuilder();
		Set<String> keys = parameters.keySet();
		List<String> sortedKeys = new ArrayList<String>();
		sortedKeys.addAll(keys);
		// Sorting fixes the order of the sign input, so the same parameters always produce the
		// same signature whatever order the Bundle iterates in.
		Collections.sort(sortedKeys,GardaTroUtils.alphabeticalOrder);
		
		sb.append("--" + boundary + "\r\n");
		for (String key : sortedKeys) {
			Object obj = parameters.get(key);
			String val = "";
			String name;
			if(GardaTroUtils.isNullOrEmpty(prefix)) {
				name = key;	
			} else {
				name =  prefix + "[" + key + "]";				
			}
			if (obj instanceof Bundle) {
						// A nested Bundle is written unsigned through encodePostBody; only "key="
						// with an empty value enters the sign string.
						sb.append(encodePostBody((Bundle) obj, boundary, key));
			} else {
				if (obj instanceof String) {
					val =  (String) obj;			
				} else if ((obj instanceof Integer) || (obj instanceof Float)
						|| (obj instanceof Double) || (obj instanceof Boolean)) {
					val = obj + "";
				} else if (obj == null) {
					val = "";
				} else {
					val = obj.toString();
				}
			}
			sb.append("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + val);
			
			sb.append("\r\n--" + boundary + "\r\n");
			
			try {
				// Only the value is URL-encoded, not the name. For {b:"2", a:"x y"} this yields
				// "a=x+y&b=2&" before trimming. UTF-8 must be supported by every Java platform, so
				// the fallback is not expected to run.
				beforEncoding.append(name+"="+URLEncoder.encode(val,"utf-8"));		
			} catch (UnsupportedEncodingException e) {
				beforEncoding.append(name+"="+val);	
			}
			beforEncoding.append("&");

		}
		String beforSign = beforEncoding.toString();
		// 去掉末尾的"&"
		if (beforSign.length() > 0) {
			// For a non-null but empty Bundle the string stays empty, and the sign becomes the MD5
			// of the key alone.
			beforSign = beforSign.substring(0, beforSign.length() -1  );
		}
		GardaTroLog.i("before sign:"+beforSign);
		
		// signKey is concatenated directly with no separator, for example md5("a=x+y&b=2" +
		// signKey).
		String afterSign = GardaTroUtils.md5(beforSign + GardaTroConfig.signKey);
		GardaTroLog.i("after sign:"+afterSign);
		sb.append("Content-Disposition: form-data; name=\"" + "sign" + "\"\r\n\r\n" + afterSign);
		// The sign is the last part, so its delimiter is the closing one.
		sb.append("\r\n--" + boundary + "--\r\n");
		
		
		return sb.toString();
	}

}
