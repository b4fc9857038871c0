/*
 * Callback for an agreement image download: either outcome dismisses the host activity's dialog,
 * and success decodes the returned stream into a bitmap, appends it to the agreement's bitmaps and
 * shows it in pageImage.
 */
package cn.com.lordavio.ui.crowdfund;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * 产品协议图片响应事件侦听器<br>
 * 
 * @see CrowdFund_ProductAgreement
 */
class CrowdFundAgreementImageResponseListener implements com.melvitix.http.client.ResultCallback {

	final CrowdFund_ProductAgreement agreement;

	CrowdFundAgreementImageResponseListener(CrowdFund_ProductAgreement agreement) {
		this.agreement = agreement;
	}

	@Override
	public void onFailure(Object t) {
		this.agreement.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object obj) {
		this.agreement.activity.dismissDialog();
		// The result is cast to InputStream outside the try block, so a result of another type
		// throws rather than being caught.
		InputStream is = (InputStream) obj;

		try {
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			this.agreement.bitmaps.add(bitmap);
			this.agreement.pageImage.setImageBitmap(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
