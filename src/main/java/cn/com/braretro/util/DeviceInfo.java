/*
 * Static helpers that read device and app facts from a Context: screen metrics, version name,
 * signing certificate digest, device identifiers, Wi-Fi MAC and network state. Most lookups that
 * can fail return "" or false and do not throw.
 */
package cn.com.braretro.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DeviceInfo {
	/**
	 * dp to px at the screen density, e.g. 10dp at density 3 gives 30.
	 */
	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds positive values to the nearest pixel: 1.5dp at density
		// 1.5 is 2.25, plus 0.5 gives 2.75, cast to 2.
		return (int) (dp * density + 0.5f);
	}
	
	/**
	 * File size in KB with two decimals, e.g. 512000 gives "500.00".
	 */
	public static String formatKb(long size) {
		// Half-up rounding at two decimals: 1000 bytes is 0.9765... KB, giving "0.98".
		return new BigDecimal(size).divide(new BigDecimal(1024), 2, BigDecimal.ROUND_HALF_UP).toString();
	}
	
	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package is not found, the version name stays "".
			e.printStackTrace();
		}
		return versionName;
	}
	
	/**
	 * 设备ID(ANDROID_ID), 取不到时为""
	 */
	public static String getDeviceId(Context context) {
		String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return deviceId == null ? "" : deviceId;
	}
	
	/**
	 * 设备唯一标识: 由设备ID生成的UUID, 取不到设备ID时为""
	 */
	public static String getUdid(Context context) {
		String deviceId = getDeviceId(context);
		if (deviceId == null || "".equals(deviceId)) {
			return "";
		}
		// nameUUIDFromBytes gives a name-based, MD5-derived UUID, so the same device ID always
		// yields the same string; the bytes come from the platform default charset.
		return UUID.nameUUIDFromBytes(deviceId.getBytes()).toString();
	}
	
	public static String getMacAddress(Context context) {
		String mac = "";
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (wifi != null) {
			WifiInfo info = wifi.getConnectionInfo();
			// A null manager, null connection info or null address each leave mac as "".
			if (info != null && info.getMacAddress() != null) {
				mac = info.getMacAddress();
			}
		}
		return mac;
	}
	
	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}
	
	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}
	
	/**
	 * 签名信息: "APKMD5_FLAG" 为安装包签名的MD5(十六进制大写), 取不到时为""
	 */
	public static Map getSignatureInfo(Context context) {
		Map<String, String> map = new HashMap<String, String>();
		String md5 = "";
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Only the first signing certificate is hashed.
			if (info.signatures != null && info.signatures.length > 0) {
				MessageDigest digest = MessageDigest.getInstance("MD5");
				byte[] bytes = digest.digest(info.signatures[0].toByteArray());
				StringBuilder sb = new StringBuilder();
				for (byte b : bytes) {
					// Each byte becomes two uppercase hex digits, so the 16-byte MD5 gives 32
					// characters.
					sb.append(String.format("%02X", b & 0xff));
				}
				md5 = sb.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		map.put("APKMD5_FLAG", md5);
		return map;
	}
	
	public static boolean isAnyNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network, or one that is not connected, the result is false.
		return info != null && info.isConnected();
	}
}
