/*
 * Looks up resource ids by name and type in the running app's own package. Every public method
 * only fixes the type string passed to get. That lets layouts, views, strings and other resources
 * be found from their names at run time.
 */
package com.gardatro.sdk.utils;

import android.content.Context;

/**
 * 按名称取资源id
 */
public class GardaTroResourceUtil {

	private static int get(Context context, String name, String type) {
		// getIdentifier returns 0 when no resource of that name and type exists, and callers
		// receive that 0 unchanged.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getLayout(Context context, String name) {
		return get(context, name, "layout");
	}

	public static int getId(Context context, String name) {
		return get(context, name, "id");
	}

	public static int getString(Context context, String name) {
		return get(context, name, "string");
	}

	public static int getColor(Context context, String name) {
		return get(context, name, "color");
	}

	public static int getDrawable(Context context, String name) {
		return get(context, name, "drawable");
	}

	public static int getStyle(Context context, String name) {
		return get(context, name, "style");
	}

	public static int getArray(Context context, String name) {
		return get(context, name, "array");
	}

	public static int getAnim(Context context, String name) {
		return get(context, name, "anim");
	}
}
