/*
 * Reads device facts for the SDK: a non-loopback IP, the Android ID, model, OS release, a MAC
 * address and the Wi-Fi SSID. Where a lookup can throw, the exception is caught. Failures and null
 * values come back as an empty string, so no method returns null.
 */
package com.gardatro.sdk.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息，取不到时为""
 */
public class GardaTroDeviceUtils {

	public static String getIPAddress(boolean useIPv4) {
		try {
			// Returns the first matching address in interface enumeration order; if none matches,
			// the loops finish and "" is returned.
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
					if (addr.isLoopbackAddress()) {
						continue;
					}
					String host = addr.getHostAddress();
					// Text with a colon counts as IPv6, such as fe80::1%wlan0, and anything else
					// as IPv4.
					boolean isIPv4 = host.indexOf(':') < 0;
					if (useIPv4 == isIPv4) {
						// An IPv6 scope suffix is cut off, so fe80::1%wlan0 becomes fe80::1.
						int zone = host.indexOf('%');
						return zone < 0 ? host : host.substring(0, zone);
					}
				}
			}
		} catch (Exception e) {
		}
		return "";
	}

	public static String getOpenUDID(Context context) {
		try {
			String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			return id == null ? "" : id;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getDeviceModel() {
		return Build.MODEL == null ? "" : Build.MODEL;
	}

	// interfaceName为null时取第一个有硬件地址的网卡
	public static String getMACAddress(String interfaceName) {
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (interfaceName != null && !ni.getName().equalsIgnoreCase(interfaceName)) {
					continue;
				}
				byte[] mac = ni.getHardwareAddress();
				if (mac == null || mac.length == 0) {
					continue;
				}
				StringBuilder sb = new StringBuilder();
				for (byte b : mac) {
					// Each byte becomes two uppercase hex digits and a colon, so 0x0a gives 0A:;
					// the final colon is dropped on return.
					sb.append(String.format("%02X:", b));
				}
				return sb.substring(0, sb.length() - 1);
			}
		} catch (Exception e) {
		}
		return "";
	}

	public static String getDeviceVersion() {
		return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
	}

	public static String getWifiSSID(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			String ssid = info == null ? null : info.getSSID();
			return ssid == null ? "" : ssid;
		} catch (Exception e) {
			return "";
		}
	}
}
