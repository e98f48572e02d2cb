/*
 * Parses a server reply into a GardaTroResult plus the data object of a successful reply, and
 * answers key lookups on that object with caller defaults.
 */
package com.gardatro.sdk.engine;

import com.gardatro.sdk.GardaTroConstant;
import com.gardatro.sdk.model.GardaTroResult;
import com.gardatro.sdk.utils.GardaTroJson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 对返回的数据做预处理
 */
public class GardaTroDataJson {
	private GardaTroResult result;

	private JSONObject data;

	public GardaTroDataJson() {
		result = new GardaTroResult();
	}

	public GardaTroResult getResult() {
		return result;
	}

	/**
	 * Returns this for chaining. Unparseable text sets CODE_DATA_NOT_JSON and leaves data null;
	 * otherwise errno becomes the code, with data read only on CODE_SUCC and errmsg only on
	 * failure, so a failed reply gives every getString its default.
	 */
	public GardaTroDataJson init(final String callbackMsg) {
		JSONObject cb = GardaTroJson.parse(callbackMsg);

		if (null == cb) {
			// 数据格式错误
			result.setCodeMsg(GardaTroConstant.CODE_DATA_NOT_JSON);
			return this;
		}

		int errno = GardaTroJson.queryAsInt(cb, "errno");
		String errorMsg = "";
		if (errno == GardaTroConstant.CODE_SUCC) {
			data = GardaTroJson.queryAsObject(cb, "data");
		} else {
			errorMsg = GardaTroJson.queryAsString(cb, "errmsg");
		}
		result.setCodeMsg(errno, errorMsg);
		return this;
	}

	public String getString(final String key) {
		return getString(key, null, "");
	}

	public String getString(final String key, final String defaultValue) {
		return getString(key, null, defaultValue);
	}

	/**
	 * A null data argument falls back to the parsed object; a missing key or absent object yields
	 * defaultValue, e.g. getString("uid") after a failed reply returns "".
	 */
	public String getString(final String key, JSONObject data,
			final String defaultValue) {
		if (data == null) {
			data = this.data;
			if (data == null) {
				return defaultValue;
			}
		}

		String value = GardaTroJson.queryAsString(data, key, null);
		if (value == null) {
			return defaultValue;
		} else {
			return value;
		}
	}

	public JSONArray getJsonArray(final String key) {
		return GardaTroJson.queryAsArray(data, key);
	}
}
