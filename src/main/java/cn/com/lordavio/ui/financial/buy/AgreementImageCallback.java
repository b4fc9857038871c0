/*
 * Handles an agreement page image reply the same way as AgreementBackImageCallback: it dismisses
 * the dialog, decodes the stream, records the bitmap in pageBitmaps and shows it in pageImage.
 */
package cn.com.lordavio.ui.financial.buy;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melvitix.http.client.ResultCallback;

import java.io.InputStream;

class AgreementImageCallback implements ResultCallback {
	final Financial_ProductAgreement owner;
	AgreementImageCallback(Financial_ProductAgreement owner) {
        this.owner=owner;
    }
	@Override
	public void onFailure(Object data) {
		owner.activity.dismissDialog();
	}
	@Override
	public void onSuccess(Object data) {
		owner.activity.dismissDialog();
		// The success payload is cast straight to an InputStream, so this callback suits only
		// requests whose result is a raw stream.
		InputStream stream = ((InputStream) data);
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(stream);
            owner.pageBitmaps.add(bitmap);
            owner.pageImage.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
