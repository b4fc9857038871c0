/*
 * Converts between bitmaps, PNG bytes, Base64 text and UTF-8 strings through one shared instance
 * that is created on first use. Every conversion from a bitmap goes through toPng, so images are
 * always sent as PNG.
 */
package cn.com.braretro.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class BitmapCodec {
	private static BitmapCodec instance;
	
	public static BitmapCodec getInstance() {
		if (instance == null) {
			instance = new BitmapCodec();
		}
		return instance;
	}
	
	public String byteArrayToString(byte[] bytes) {
		try {
			// Every Java platform must support UTF-8, so the fallback to the default charset only
			// satisfies the checked exception.
			return new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return new String(bytes);
		}
	}
	
	public byte[] getUtf8Bytes(String text) {
		try {
			return text.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text.getBytes();
		}
	}
	
	/**
	 * PNG bytes of the bitmap, for upload.
	 */
	public InputStream bitmapToInputStream(Bitmap bitmap) {
		return new ByteArrayInputStream(toPng(bitmap));
	}
	
	public String encodeBitmapToBase64(Bitmap bitmap) {
		// Base64.DEFAULT wraps the output with line breaks every 76 characters.
		return Base64.encodeToString(toPng(bitmap), Base64.DEFAULT);
	}
	
	public Bitmap decodeBase64ToBitmap(String text) {
		// Malformed Base64 makes decode throw IllegalArgumentException, and bytes that are not an
		// image make decodeByteArray return null.
		byte[] bytes = Base64.decode(text, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
	
	public Drawable toDrawable(Bitmap bitmap) {
		return new BitmapDrawable(bitmap);
	}
	
	private byte[] toPng(Bitmap bitmap) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 is ignored.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
		return output.toByteArray();
	}
}
