/*
 * Turns a string into a black-and-white CODE_128 barcode bitmap and can stack a text rendering of
 * the same string beneath it. createBarcodeWithLabel is the entry point. encodeBarcode rasterises
 * a ZXing bit matrix pixel by pixel, createTextBitmap draws the string by laying out an off-screen
 * TextView and taking its drawing cache, and combineBitmaps paints both onto one canvas. A failed
 * encode yields null, and combining returns null if either image is missing.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * 条形码生成工具类
 */
public class BarcodeBitmapUtil {
	/**
	 * 生成带文字说明的条形码
	 *
	 * @param text：条形码的内容
	 */
	public static Bitmap createBarcodeWithLabel(Context context, String text, int width, int height, boolean shouldAddText) {
		Bitmap barcodeBmp = null, suppBmp;
		BarcodeFormat format = BarcodeFormat.CODE_128;

		barcodeBmp = encodeBarcode(text, format, width, height);

		if (shouldAddText) {
			// The label is 40 px wider than the requested barcode width so that, with the 20 px
			// left inset used in combineBitmaps, it reaches 20 px past each side: width 850 gives
			// a label 890 wide.
			suppBmp = createTextBitmap(text, width + 40, height, context);
			PointF location = new PointF(0, height);
			barcodeBmp = combineBitmaps(barcodeBmp, suppBmp, location);
		}

		return barcodeBmp;
	}

	protected static Bitmap combineBitmaps(Bitmap bitmap, Bitmap suppBitmap, PointF location) {
		if (bitmap != null && suppBitmap != null && location != null) {
			Bitmap combinedBmp = null;
			// Width is the wider of the barcode plus a 20 px margin and the label, and height is
			// their sum. Barcode 850 and label 890 give 890 wide. The barcode is drawn 20 px in from the left.
			combinedBmp = Bitmap.createBitmap(Math.max(bitmap.getWidth() + 20, suppBitmap.getWidth()), bitmap.getHeight() + suppBitmap.getHeight(), Bitmap.Config.ARGB_4444);

			Canvas canvas = new Canvas(combinedBmp);
			canvas.drawBitmap(bitmap, 20, 0, null);
			canvas.drawBitmap(suppBitmap, location.x, location.y, null);
			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();
			return combinedBmp;
		}
		return null;
	}

	protected static Bitmap createTextBitmap(String text, int width, int heigth, Context con) {
		Bitmap b = null;
		TextView textView = new TextView(con);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(lp);
		textView.setText(text);
		textView.setHeight(heigth);
		textView.setGravity(Gravity.CENTER_HORIZONTAL);
		textView.setWidth(width);
		textView.setDrawingCacheEnabled(true);
		textView.setTextColor(Color.BLACK);
		// Both specs are UNSPECIFIED, so the measured size comes from setWidth and setHeight
		// above, which fix the view at width by heigth pixels; layout then uses that size for the
		// drawing cache.
		int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		textView.measure(widthMeasureSpec, heightMeasureSpec);
		textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
		textView.buildDrawingCache();
		if (textView.getDrawingCache() != null) {
			b = textView.getDrawingCache();
		}
		return b;
	}

	/**
	 * 生成条形码
	 *
	 * @param text：编码内容
	 */
	protected static Bitmap encodeBarcode(String text, BarcodeFormat format, int width, int height) {
		BitMatrix matrix = null;

		MultiFormatWriter writer = new MultiFormatWriter();
		try {
			// A WriterException is only logged, which leaves matrix null so the method returns
			// null instead of throwing.
			matrix = writer.encode(text, format, width, height, null);
		} catch (WriterException e) {
			e.printStackTrace();
		}
		if (null != matrix) {
			// The writer may return a matrix larger than requested, so the bitmap takes the
			// matrix's own size rather than the caller's width and height.
			width = matrix.getWidth();
			height = matrix.getHeight();

			int[] pixel = new int[width * height];
			int color;
			for (int y = 0; y < height; y++) {
				// Pixels are stored row by row: with width 850, module (5, 2) lands at index 5 + 2
				// × 850 = 1705, matching the stride setPixels is given.
				int offset = y * width;
				for (int x = 0; x < width; x++) {
					color = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
					pixel[x + offset] = color;
				}
			}

			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixel, 0, width, 0, 0, width, height);
			return bitmap;
		}

		return null;
	}

}
