/*
 * Decodes one camera frame per DECODE message on DecodeThread's looper: it turns the frame a
 * quarter turn, crops it to the activity's crop rectangle and runs the thread's MultiFormatReader.
 * The outcome goes back to CaptureHandler as DECODE_SUCCEEDED with the Result or as DECODE_FAILED.
 */
package cn.com.brametra.utils;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * 在解码线程中解析一帧预览数据
 */
final class DecodeHandler extends Handler {

	final DecodeThread thread;

	DecodeHandler(DecodeThread thread, Looper looper) {
		super(looper);
		this.thread = thread;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == CaptureHandler.DECODE) {
			decode((byte[]) message.obj, message.arg1, message.arg2);
		}
	}

	/**
	 * 预览数据为横屏方向，先旋转90度与竖屏的截取框对应
	 */
	private void decode(byte[] data, int width, int height) {
		// Only the first width * height bytes of the frame are read.
		byte[] rotated = new byte[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Clockwise turn: source (x, y) goes to row x, column height - 1 - y; in a 4x3
				// frame (1, 0) lands at 1 * 3 + 2 = 5.
				rotated[x * height + height - y - 1] = data[x + y * width];
			}
		}
		int rotatedWidth = height;
		int rotatedHeight = width;

		Rect rect = thread.captureHandler.activity.getCropRect();
		// A null, empty or out-of-range crop falls back to the whole rotated frame, as the
		// luminance source rejects crops outside the image.
		if (rect == null || rect.left < 0 || rect.top < 0 || rect.right > rotatedWidth
				|| rect.bottom > rotatedHeight || rect.isEmpty()) {
			rect = new Rect(0, 0, rotatedWidth, rotatedHeight);
		}
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, rotatedWidth,
				rotatedHeight, rect.left, rect.top, rect.width(), rect.height(), false);
		Result rawResult = null;
		try {
			rawResult = thread.reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException re) {
			// 未识别到条码
		} finally {
			// Reset after every attempt, found or not, so reader state does not carry over to the
			// next frame.
			thread.reader.reset();
		}
		if (rawResult != null) {
			Message.obtain(thread.captureHandler, CaptureHandler.DECODE_SUCCEEDED, rawResult).sendToTarget();
		} else {
			Message.obtain(thread.captureHandler, CaptureHandler.DECODE_FAILED).sendToTarget();
		}
	}
}
