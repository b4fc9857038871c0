/*
 * Checks that RsaUtils' Base64 text for 130 bytes matches the JDK MIME encoder once line breaks
 * are removed, and that decoding returns the original bytes.
 */
package cn.com.braretro.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RsaUtilsTest {

	@Test
	public void base64RoundTripsOverSeveralLines() {
		byte[] data = new byte[130];
		for (int i = 0; i < data.length; i++) {
			// Casting i * 7 to byte wraps around, so the data also covers negative byte values.
			data[i] = (byte) (i * 7);
		}
		String text = RsaUtils.encodeBase64(data);
		assertEquals(java.util.Base64.getMimeEncoder().encodeToString(data).replace("\r\n", ""),
				text.replace("\r", "").replace("\n", ""));
		assertArrayEquals(data, RsaUtils.decodeBase64(text));
		assertArrayEquals(new byte[] { 'a' }, RsaUtils.decodeBase64("YQ=="));
	}
}
