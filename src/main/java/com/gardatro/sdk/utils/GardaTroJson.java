/*
 * Null-tolerant reads on org.json objects. Each query accepts a null object and returns its
 * default, which is 0, the given string, or null. Missing or mistyped keys fall back the same way
 * through the opt methods.
 */
package com.gardatro.sdk.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON读取，取不到时返回默认值
 */
public class GardaTroJson {

	// 非JSON对象的文本返回null
	public static JSONObject parse(String text) {
		if (text == null) {
			return null;
		}
		try {
			return new JSONObject(text);
		} catch (JSONException e) {
			return null;
		}
	}

	public static int queryAsInt(JSONObject json, String key) {
		return json == null ? 0 : json.optInt(key, 0);
	}

	public static String queryAsString(JSONObject json, String key) {
		return queryAsString(json, key, "");
	}

	// 嵌套对象以其JSON文本返回
	public static String queryAsString(JSONObject json, String key, String defValue) {
		if (json == null || json.isNull(key)) {
			return defValue;
		}
		// JSON null or a missing key yields defValue; a number such as 5 comes back as the text 5.
		return json.opt(key).toString();
	}

	public static JSONObject queryAsObject(JSONObject json, String key) {
		return json == null ? null : json.optJSONObject(key);
	}

	public static JSONArray queryAsArray(JSONObject json, String key) {
		return json == null ? null : json.optJSONArray(key);
	}
}
