/*
 * Template for a stream converter that cuts input into lines and atoms and lets subclasses decide
 * how each atom is read and written. encodeStream wraps the input in a PushbackInputStream and
 * calls encodeStart. It then repeats three steps: ask nextLineLength for a length, split that
 * length into atoms of bytesPerAtom with one shorter last atom, and call encodeLineEnd. The loop
 * has no normal exit; it ends only when an override throws, after which encodeEnd runs and the
 * exception is swallowed. encodeToBytes feeds a string through this path and returns the bytes
 * written.
 */
package cn.com.braretro.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public abstract class ByteToTextEncoder {
	protected abstract int bytesPerAtom();
	
	protected abstract int bytesPerLine();
	
	/**
	 * Returns the number of bytes read into buffer starting at offset. This is fewer than length
	 * at end of stream, or -1 when the stream was already exhausted.
	 */
	protected int readBlock(InputStream stream, byte[] buffer, int offset, int length) throws IOException {
		int count = 0;
		
		while (count < length) {
			int value = stream.read();
			if (value == -1) {
				if (count == 0) {
					count = -1;
				}
				
				return count;
			}
			
			buffer[count + offset] = (byte) value;
			++count;
		}
		
		return count;
	}
	
	protected int nextLineLength(PushbackInputStream stream, OutputStream output) {
		return this.bytesPerLine();
	}
	
	public void encodeStream(InputStream input, OutputStream output) {
		PushbackInputStream stream = new PushbackInputStream(input);
		this.encodeStart(stream, output);
		
		try {
			int total = 0;
			
			// runs until an atom can no longer be read
			while (true) {
				int lineLength = this.nextLineLength(stream, output);
				int offset = 0;
				
				// Example with bytesPerAtom 4 and lineLength 10: full atoms go at offsets 0 and 4,
				// then 12 is not equal to 10, so the last atom gets 10 - 8 = 2 bytes. With
				// lineLength 8, the check below finds 4 + 4 == 8 and writes a second full atom.
				while (this.bytesPerAtom() + offset < lineLength) {
					this.encodeAtom(stream, output, this.bytesPerAtom());
					total += this.bytesPerAtom();
					offset += this.bytesPerAtom();
				}
				
				if (this.bytesPerAtom() + offset == lineLength) {
					this.encodeAtom(stream, output, this.bytesPerAtom());
					total += this.bytesPerAtom();
				} else {
					this.encodeAtom(stream, output, lineLength - offset);
					total += lineLength - offset;
				}
				
				this.encodeLineEnd(stream, output);
			}
		} catch (Exception e) {
			this.encodeEnd(stream, output);
		}
	}
	
	public byte[] encodeToBytes(String text) {
		// This getBytes overload keeps only the low eight bits of each char, so characters above
		// 255 lose their high byte.
		byte[] bytes = new byte[text.length()];
		text.getBytes(0, text.length(), bytes, 0);
		ByteArrayInputStream input = new ByteArrayInputStream(bytes);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		this.encodeStream(input, output);
		return output.toByteArray();
	}
	
	protected void encodeStart(PushbackInputStream stream, OutputStream output) {
	}
	
	protected void encodeAtom(PushbackInputStream stream, OutputStream output, int length) {
		try {
			throw new Exception();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void encodeLineEnd(PushbackInputStream stream, OutputStream output) {
	}
	
	protected void encodeEnd(PushbackInputStream stream, OutputStream output) {
	}
}
