/*
 * Background thread that owns the MultiFormatReader and the DecodeHandler for CaptureHandler's
 * scan loop; the constructor turns the decode mode bits into the formats the reader may try.
 */
package cn.com.brametra.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 解码线程
 */
final class DecodeThread extends HandlerThread {

	final CaptureHandler captureHandler;
	final MultiFormatReader reader = new MultiFormatReader();
	private Handler handler;

	DecodeThread(CaptureHandler captureHandler, int decodeMode) {
		super("DecodeThread");
		this.captureHandler = captureHandler;
		List formats = new ArrayList();
		// Bit 0x100 adds seven one-dimensional formats and bit 0x200 adds QR code, so 0x300
		// enables all eight.
		if ((decodeMode & 0x100) != 0) {
			formats.add(BarcodeFormat.EAN_13);
			formats.add(BarcodeFormat.EAN_8);
			formats.add(BarcodeFormat.UPC_A);
			formats.add(BarcodeFormat.UPC_E);
			formats.add(BarcodeFormat.CODE_39);
			formats.add(BarcodeFormat.CODE_128);
			formats.add(BarcodeFormat.ITF);
		}
		if ((decodeMode & 0x200) != 0) {
			formats.add(BarcodeFormat.QR_CODE);
		}
		Map hints = new EnumMap(DecodeHintType.class);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
		hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
		reader.setHints(hints);
	}

	/**
	 * Made on first use; getLooper waits for the started thread's Looper, so start must come
	 * first.
	 */
	synchronized Handler getHandler() {
		if (handler == null) {
			handler = new DecodeHandler(this, getLooper());
		}
		return handler;
	}
}
