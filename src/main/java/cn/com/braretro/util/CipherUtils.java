/*
 * Reversible string scrambling. encrypt turns text into UTF-8 bytes, encodes them with
 * StringCipher and reverses the resulting string; decrypt undoes those steps in the opposite
 * order. Null or empty input yields an empty string.
 */
package cn.com.braretro.util;

import cn.com.braretro.util.codec.StringCipher;

public class CipherUtils {
	public static String decrypt(String text) {
		String result = "";
		if (text != null && !"".equals(text)) {
			text = StringFormatUtils.reverseString(text);
			byte[] bytes = StringCipher.decode(text);
			result = BitmapCodec.getInstance().byteArrayToString(bytes);
		}
		
		return result;
	}
	
	public static String encrypt(String text) {
		String result = "";
		if (text != null && !"".equals(text)) {
			result = StringFormatUtils.reverseString(StringCipher.encode(BitmapCodec.getInstance().getUtf8Bytes(text)));
		}
		
		return result;
	}
}
