/*
 * Base64 helpers plus RSA public-key encryption. rsaEncrypt decodes the Base64 key text into X.509
 * key bytes, builds an RSA PublicKey from them, and encrypts data in one doFinal call with PKCS#1
 * padding.
 */
package cn.com.braretro.util;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {
	public static String encodeBase64(byte[] data) {
		return new Base64Encoder().encode(data);
	}
	
	public static byte[] decodeBase64(String text) {
		return new Base64Decoder().encodeToBytes(text);
	}
	
	public static byte[] rsaEncrypt(byte[] data, String publicKey) {
		byte[] result = null;
		
		try {
			byte[] keyBytes = decodeBase64(publicKey);
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PublicKey key = keyFactory.generatePublic(keySpec);
			Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
			// 1 is Cipher.ENCRYPT_MODE.
			cipher.init(1, key);
			result = cipher.doFinal(data);
		} catch (Exception e) {
			// Any failure, from bad key text to data too long for the key, is printed and leaves
			// the result null, so callers must check for null.
			e.printStackTrace();
		}
		
		return result;
	}
}
