/*
 * Base64 encoding of bytes, three at a time inside TextEncoderBase. encodeAtom turns one atom of
 * one to three bytes into four alphabet characters, with '=' filling the places for missing bytes
 * in a short final atom.
 */
package cn.com.braretro.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64 text, 57 bytes (76 characters) to a line, each line ended by a line break.
 */
public class Base64Encoder extends TextEncoderBase {
	static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
	
	@Override
	protected int bytesPerAtom() {
		return 3;
	}
	
	@Override
	protected int bytesPerLine() {
		return 57;
	}
	
	@Override
	protected void encodeAtom(OutputStream output, byte[] data, int offset, int length) throws IOException {
		int a = data[offset] & 0xff;
		int b = length > 1 ? data[offset + 1] & 0xff : 0;
		int c = length > 2 ? data[offset + 2] & 0xff : 0;
		output.write(ALPHABET[a >>> 2]);
		// The low 2 bits of the first byte are joined to the high 4 bits of the second; a missing
		// second byte counts as zero.
		output.write(ALPHABET[((a << 4) & 0x30) | (b >>> 4)]);
		// A one-byte atom writes two characters and then "==", and a two-byte atom writes three
		// and then "=".
		output.write(length > 1 ? ALPHABET[((b << 2) & 0x3c) | (c >>> 6)] : '=');
		output.write(length > 2 ? ALPHABET[c & 0x3f] : '=');
	}
}
