/*
 * Turns an Android Bitmap into a ZXing LuminanceSource. The constructor reads every ARGB pixel
 * once and stores one greyscale byte per pixel, in row-major order. getMatrix returns that array
 * and getRow copies rows out of it.
 */
package cn.com.lordavio.ui.qrpay;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public class BitmapLuminanceSource extends LuminanceSource {

	private final byte[] matrix;

	public BitmapLuminanceSource(Bitmap image) {
		super(image.getWidth(), image.getHeight());

		int width = image.getWidth();
		int height = image.getHeight();

		int[] pixels = new int[width * height];
		image.getPixels(pixels, 0, width, 0, 0, width, height);

		// convert ARGB pixels to greyscale luminance, weighting green twice
		matrix = new byte[width * height];
		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				int pixel = pixels[offset + x];
				int r = (pixel >> 16) & 0xff;
				int g = (pixel >> 8) & 0xff;
				int b = pixel & 0xff;

				// A grey pixel keeps its channel value. Otherwise, for example, (200,100,60) gives
				// (200+100+100+60)>>2 = 115.
				if (r == g && g == b) {
					matrix[offset + x] = (byte) r;
				} else {
					matrix[offset + x] = (byte) ((r + g + g + b) >> 2);
				}
			}
		}
	}

	@Override
	public byte[] getMatrix() {
		return matrix;
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		if (y < 0 || y >= getHeight()) {
			throw new IllegalArgumentException();
		}

		int width = getWidth();
		// A caller's row array is reused only if it holds at least width bytes; otherwise a new
		// one is returned.
		if (row == null || row.length < width) {
			row = new byte[width];
		}

		System.arraycopy(matrix, y * width, row, 0, width);
		return row;
	}

}
