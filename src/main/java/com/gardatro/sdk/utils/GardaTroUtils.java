/*
 * Static helpers shared across the SDK for timestamps, string checks, MD5 hex digests, Android
 * package data, Bundle tagging and view sizing. The game version and package name are read from
 * the Context the first time and kept in static fields, so later calls return the stored value
 * without the lookup. Enlarging a view's touch area is done indirectly: the work is posted to the
 * view's parent as a ViewTouchExpander, which runs after the parent has laid out its children.
 */
package com.gardatro.sdk.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.security.MessageDigest;
import java.util.Comparator;
import java.util.Locale;

public class GardaTroUtils {
	
	/**
	 * 游戏版本号
	 */
	private static String gameVersion = "";

	/**
	 * 游戏包名
	 */
	private static String gamePkgName = "";

	/**
	 * 按字母顺序排序（先忽略大小写，相同时再区分大小写）
	 */
	public static Comparator alphabeticalOrder = new AlphabeticalOrderComparator();
	
	/**
	 * 获取时间戳
	 */
	public static String timestamp() {
		// Whole seconds since the epoch, with the milliseconds dropped, so 12345678 ms becomes
		// "12345".
		return Long.valueOf((System.currentTimeMillis() / 1000)).toString();
	}

	public static boolean isNullOrEmpty(String str) {
		if (str == null)
			return true;
		if (str.equalsIgnoreCase(""))
			return true;
		return false;
	}

	/**
	 * MD5加密
	 * 
	 * @param ms
	 * @param isUp
	 * @return
	 */
	public static String md5(String ms, boolean isUp) {
		StringBuffer sb = new StringBuffer(32);

		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// A null ms throws inside the try, so the method returns null instead of a digest.
			byte[] array = digest.digest(ms.getBytes("utf-8"));
			for (int i = 0; i < array.length; i++) {
				if (isUp) {
					// OR-ing with 0x100 forces three hex digits, so substring(1, 3) keeps a
					// leading zero; byte 0x0A gives "10a" and then "0a".
					sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).toUpperCase(Locale.ENGLISH).substring(1, 3));
				} else {
					sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).toLowerCase(Locale.ENGLISH).substring(1, 3));
				}
			}
		} catch (Exception e) {
			return null;
		}

		return sb.toString().toLowerCase(Locale.ENGLISH);
	}

	/**
	 * MD5加密
	 * @param ms
	 * @return
	 */
	public static String md5(String ms) {
		return md5(ms, true);
	}

	
	/**
	 * 获取游戏版本号
	 * @param context
	 * @return
	 */
	public static String getGameVersion(Context context) {
		if (isNullOrEmpty(gameVersion)) {
			try {
				// A failed lookup or a null versionName leaves the field empty, so the next call
				// retries.
				gameVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			} catch (Exception exception) {
			}
		}
		return gameVersion;
	}
	/**
	 * 获取游戏包名
	 * @param context
	 * @return
	 */
	public static String getGamePkgName(Context context) {
		if (isNullOrEmpty(gamePkgName)) {
			try {
				// Cached like the version; once set, later calls ignore the context passed in.
				gamePkgName = context.getPackageName();
			} catch (Exception exception) {
			}
		}
		return gamePkgName;
	}
	
	/**
	 * 添加版本信息
	 * @param bundle
	 */
	public static void addVerisonInfo(Bundle bundle){
		bundle.putString("sdkVersion", "1.1.1");
		bundle.putString("sdk_platform", "Android");
	}
	
	/**
	 * 把dip 转换为像素格式
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds positive results to the nearest pixel: at density
		// 2.0, 3.3 dp gives 7.1 and then 7.
		return (int) (dpValue * scale + 0.5f);
	}
	
	public static int getRealTextViewHeight(TextView textView) {  
        // getLayout() is null until the TextView has been laid out, so call this only after
        // layout. The top of line lineCount is the bottom of the last line.
        int textHeight = textView.getLayout().getLineTop(textView.getLineCount());  
        int padding = textView.getCompoundPaddingTop()+ textView.getCompoundPaddingBottom();  
        return textHeight + padding;  
       
	} 
	
	/**
	 * 扩大一个view的点击事件的击范围
	 * @param view 需要扩大点击事件的view
	 * @param top 顶部
	 * @param bottom 底部
	 * @param left 左边
	 * @param right 右边
	 */
	public static void expandViewTouchDelegate(final View view, final int top,
			final int bottom, final int left, final int right) {

	    ((View) view.getParent()).post(new ViewTouchExpander(view, top, bottom, left, right));
	}
	
}
