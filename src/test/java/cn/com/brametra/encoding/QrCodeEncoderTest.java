/*
 * Robolectric test that encodes text containing Chinese characters into a 300x300 QR bitmap with a
 * solid red logo. It then decodes the pixels with ZXing and expects the same text back, which
 * shows the logo leaves the code readable.
 */
package cn.com.brametra.encoding;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeEncoderTest {

	@Test
	public void encodedTextWithLogoDecodesBack() throws Exception {
		Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		logo.eraseColor(Color.RED);
		String text = "6225880012345678|20261216|订单";

		Bitmap qr = QrCodeEncoder.createQrCode(text, 300, 300, logo);

		// The pixels are read row by row with a stride of 300, matching the width given to
		// RGBLuminanceSource.
		int[] pixels = new int[300 * 300];
		qr.getPixels(pixels, 0, 300, 0, 0, 300, 300);
		BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
		assertEquals(text, new QRCodeReader().decode(image).getText());
	}
}
