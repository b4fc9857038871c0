/*
 * Turns each four-character atom into one to three bytes inside the ByteToTextEncoder framework.
 * Each encodeAtom call skips line breaks, reads four characters, looks them up in
 * Base64Encoder.ALPHABET and writes the bytes. The atom buffer is reused from one call to the
 * next.
 */
package cn.com.braretro.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Decodes Base64 text written by Base64Encoder; line breaks between atoms are skipped. The end of
 * the text is signalled by throwing, which is how ByteToTextEncoder stops.
 */
public class Base64Decoder extends ByteToTextEncoder {
	private final byte[] atom = new byte[4];
	
	@Override
	protected int bytesPerAtom() {
		return 4;
	}
	
	@Override
	protected int bytesPerLine() {
		return 72;
	}
	
	@Override
	protected void encodeAtom(PushbackInputStream stream, OutputStream output, int length) {
		try {
			int ch;
			do {
				ch = stream.read();
				// The stream ended before an atom began.
				if (ch == -1) {
					throw new IllegalStateException("end of Base64 text");
				}
			} while (ch == '\n' || ch == '\r');
			atom[0] = (byte) ch;
			// The other three characters must all be there; a short read means the text is cut
			// off.
			if (readBlock(stream, atom, 1, 3) != 3) {
				throw new IllegalStateException("end of Base64 text");
			}
			// Padding sets the byte count: two trailing '=' give 1 byte, one gives 2, none gives
			// 3.
			int count = atom[3] == '=' ? (atom[2] == '=' ? 1 : 2) : 3;
			// Four 6-bit values are packed into 24 bits. Padded positions add zero, so indexOf is
			// never called on '='.
			int bits = (indexOf(atom[0]) << 18) | (indexOf(atom[1]) << 12)
					| (count > 1 ? indexOf(atom[2]) << 6 : 0) | (count > 2 ? indexOf(atom[3]) : 0);
			// bits holds at most 24 bits, so shifting right by 16 leaves exactly the first byte.
			output.write(bits >>> 16);
			if (count > 1) {
				output.write((bits >>> 8) & 0xff);
			}
			if (count > 2) {
				output.write(bits & 0xff);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * This is a linear search of the alphabet; '=' in the first two positions or any other
	 * character outside the alphabet throws.
	 */
	private static int indexOf(byte ch) {
		for (int i = 0; i < Base64Encoder.ALPHABET.length; i++) {
			if (Base64Encoder.ALPHABET[i] == ch) {
				return i;
			}
		}
		throw new IllegalStateException("not a Base64 character: " + (char) ch);
	}
}
