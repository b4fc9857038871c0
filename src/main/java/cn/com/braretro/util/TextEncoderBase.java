/*
 * Template for a byte-to-text encoder that reads input in blocks of bytesPerLine bytes. Each block
 * is split into atoms for the subclass's encodeAtom, and each line ends with a newline.
 * encodeStart must run before any line end, because it creates the PrintStream that encodeLineEnd
 * writes to. A subclass that overrides encodeStart therefore has to set printStream itself or
 * override encodeLineEnd. encode runs this whole path over a byte array and returns the output as
 * text in the platform charset.
 */
package cn.com.braretro.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public abstract class TextEncoderBase {
	protected PrintStream printStream;
	
	protected abstract int bytesPerAtom();
	
	protected abstract int bytesPerLine();
	
	protected int readBlock(InputStream stream, byte[] buffer) throws IOException {
		int count;
		for (count = 0; count < buffer.length; ++count) {
			int value = stream.read();
			if (value == -1) {
				break;
			}
			
			buffer[count] = (byte) value;
		}
		
		return count;
	}
	
	public String encode(byte[] data) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		ByteArrayInputStream input = new ByteArrayInputStream(data);
		
		try {
			this.encodeStream(input, output);
		} catch (Exception e) {
			// Any failure is rethrown as an Error, so encode declares no checked exception.
			throw new Error("CharacterEncoder.encodeBuffer internal error");
		}
		
		return output.toString();
	}
	
	public void encodeStream(InputStream input, OutputStream output) throws IOException {
		byte[] buffer = new byte[this.bytesPerLine()];
		this.encodeStart(output);
		
		int count;
		// A short block means end of input. Example with 57 bytes per line, 3 per atom and 100
		// input bytes: line one takes 19 atoms, and line two takes 43 bytes as 14 atoms plus one
		// of 1 byte. Since 43 < 57, the loop stops. Input of exactly 57 bytes needs a second read,
		// which returns 0.
		do {
			count = this.readBlock(input, buffer);
			if (count == 0) {
				break;
			}
			
			this.encodeLinePrefix(output, count);
			
			for (int i = 0; i < count; i += this.bytesPerAtom()) {
				if (this.bytesPerAtom() + i <= count) {
					this.encodeAtom(output, buffer, i, this.bytesPerAtom());
				} else {
					this.encodeAtom(output, buffer, i, count - i);
				}
			}
			
			this.encodeLineEnd(output);
		} while (count >= this.bytesPerLine());
		
		this.encodeEnd(output);
	}
	
	protected abstract void encodeAtom(OutputStream output, byte[] data, int offset, int length) throws IOException;
	
	protected void encodeStart(OutputStream output) {
		this.printStream = new PrintStream(output);
	}
	
	protected void encodeEnd(OutputStream output) {
	}
	
	protected void encodeLinePrefix(OutputStream output, int length) {
	}
	
	protected void encodeLineEnd(OutputStream output) {
		this.printStream.println();
	}
}
