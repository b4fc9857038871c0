/*
 * Stand-in for the protocol-buffers ByteString that the JPush IM SDK bundles under a shortened
 * name (com.google.protobuf.jpush.c), which no registry serves: an immutable byte string, made
 * from UTF-8 text by a(String) (copyFromUtf8).
 */
package com.google.protobuf.jpush;

import java.nio.charset.Charset;

public final class c {

	private final byte[] bytes;

	private c(byte[] bytes) {
		this.bytes = bytes;
	}

	public static c a(String text) {
		return new c(text.getBytes(Charset.forName("UTF-8")));
	}

	public String toString() {
		return new String(bytes, Charset.forName("UTF-8"));
	}
}
