/*
 * Stand-in for the native library of the PowerEnter secure keyboard (PEJNILib, a JNI wrapper
 * whose native code no registry serves). Only the native part is stood in for; the keyboard's
 * Java classes are the project's own. It keeps the typed plaintext in memory, one state per
 * keyboard name, shared by every PEJNILib made with that name (PEKeyBoard and PEKbdActivity each
 * make one). It draws no keys: text is typed with type(name, text), and touchEvent answers a
 * touch's lifting (ACTION_UP) with the length typed so far, as after a key, any other touch with -7
 * (no key at that point).
 *
 * getCiphertext(factor) is NOT encryption: it returns Base64 (RFC 4648, no line breaks) of the
 * UTF-8 bytes of factor + ":" + plaintext, so a server stand-in decodes it, drops everything up to
 * the first ':' and compares the rest with the password it holds.
 *
 * plaintextValidityCheck: 0 ok, -1 empty, -2 length outside minLength..maxLength (a bound of 0 or
 * less is not checked), -3 not matching the accept pattern (a regular expression; none set: not
 * checked). getContentType is a bit set of the kinds of characters typed (1 digit, 2 lower-case
 * letter, 4 upper-case letter, 8 other); getContentDegree is how many of those kinds there are.
 */
package com.melvitix.powerenter;

import android.util.Base64;
import android.view.MotionEvent;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class PEJNILib {

	static final Map<String, State> states = new HashMap<String, State>();

	static class State {
		final StringBuilder plaintext = new StringBuilder();
		int maxLength;
		int minLength;
		String accept;
	}

	private final String name;

	public PEJNILib(String name) {
		this.name = name;
	}

	private State state() {
		return state(name);
	}

	private static State state(String name) {
		synchronized (states) {
			State state = states.get(name);
			if (state == null) {
				state = new State();
				states.put(name, state);
			}
			return state;
		}
	}

	/** Types text on the keyboard of that name, up to its maxLength; returns the new length. */
	public static int type(String name, String text) {
		State state = state(name);
		for (int i = 0; i < text.length(); i++) {
			if (state.maxLength > 0 && state.plaintext.length() >= state.maxLength) {
				break;
			}
			state.plaintext.append(text.charAt(i));
		}
		return state.plaintext.length();
	}

	public int touchEvent(int action, float x, float y) {
		return action == MotionEvent.ACTION_UP ? getPlaintextLenght() : -7;
	}

	public int getPlaintextLenght() {
		return state().plaintext.length();
	}

	public void clearPlaintext() {
		state().plaintext.setLength(0);
	}

	public void onDestroy() {
		synchronized (states) {
			states.remove(name);
		}
	}

	public String getCiphertext(String factor) {
		String text = factor + ":" + state().plaintext;
		try {
			return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public String getPlainHash() {
		return getTextMD5Hash(state().plaintext.toString());
	}

	public static String getTextMD5Hash(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public int getContentType() {
		String text = state().plaintext.toString();
		int type = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c >= '0' && c <= '9') {
				type |= 1;
			} else if (c >= 'a' && c <= 'z') {
				type |= 2;
			} else if (c >= 'A' && c <= 'Z') {
				type |= 4;
			} else {
				type |= 8;
			}
		}
		return type;
	}

	public String getContentDegree() {
		return String.valueOf(Integer.bitCount(getContentType()));
	}

	public int plaintextValidityCheck() {
		State state = state();
		int length = state.plaintext.length();
		if (length == 0) {
			return -1;
		}
		if ((state.minLength > 0 && length < state.minLength) || (state.maxLength > 0 && length > state.maxLength)) {
			return -2;
		}
		if (state.accept != null && state.accept.length() > 0 && !state.plaintext.toString().matches(state.accept)) {
			return -3;
		}
		return 0;
	}

	public void setMaxLength(int maxLength) {
		state().maxLength = maxLength;
	}

	public void setMinLength(int minLength) {
		state().minLength = minLength;
	}

	public void setAcceptType(String accept) {
		state().accept = accept;
	}

	// Drawing and key layout: the stand-in draws no keyboard.
	public void setSoftKbdType(short type) {
	}

	public void setSoftKbdMode(short mode) {
	}

	public void setKbdRandom(boolean random) {
	}

	public void setKbdhoveType(int type, int width, int height) {
	}

	public void surfaceCreated() {
	}

	public void surfaceChanged(int width, int height) {
	}

	public void drawFrame() {
	}

	// Keys for the encryption, which the stand-in does not do (see getCiphertext).
	public void setEncryptType(int type) {
	}

	public void setCodemap(int clientId, String codeMap) {
	}

	public void setsm2PublicKey(String publicKey) {
	}

	public void setPublicKeyType(String publicKey) {
	}

	public void setEncryptFactor(String factor) {
	}
}
