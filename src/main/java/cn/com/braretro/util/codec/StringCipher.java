package cn.com.braretro.util.codec;

import android.util.Base64;

/**
 * Reversible text form of bytes (Base64 without line breaks).
 */
public class StringCipher {
	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
	
	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.NO_WRAP);
	}
}
