/*
 * Builds a QR code bitmap for text with ZXing's QRCodeWriter and can stamp a logo over its centre.
 * Each module of the bit matrix becomes an opaque black or white ARGB pixel before the bitmap is
 * made.
 */
package cn.com.brametra.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 二维码生成
 */
public final class QrCodeEncoder {

	/**
	 * 生成二维码图片，logo不为空时绘制在中心（占边长的1/5）
	 * 
	 * @return 二维码图片，内容为空或生成失败时返回null
	 */
	public static Bitmap createQrCode(String text, int width, int height, Bitmap logo) {
		if (text == null || text.length() == 0) {
			return null;
		}
		Hashtable hints = new Hashtable();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		// 高容错，中心logo遮挡部分不影响识别
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		// Quiet zone of one module around the code.
		hints.put(EncodeHintType.MARGIN, 1);
		BitMatrix matrix;
		try {
			matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
		} catch (WriterException e) {
			e.printStackTrace();
			return null;
		}
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Row-major: pixel (x, y) is at y * width + x, e.g. in a 200-wide image (3, 2) is
				// index 403.
				pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		if (logo != null) {
			// Integer division: a 300x300 code gets a 60x60 box from (120, 120) to (180, 180), and
			// the whole logo is scaled into it.
			int logoWidth = width / 5, logoHeight = height / 5;
			int left = (width - logoWidth) / 2, top = (height - logoHeight) / 2;
			new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
		}
		return bitmap;
	}
}
