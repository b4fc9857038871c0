/*
 * Handles the result of QrCodeScanPayActivity as opened by QrPayHelper.openPayPage, deciding which
 * of the two activities it holds should close.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.base.IntentResultListener;
import cn.com.brametra.activity.CaptureActivity;

class QrPayResultListener implements IntentResultListener{

	private final BaseActivity baseActivity;
	private final CaptureActivity captureActivity;

	QrPayResultListener(BaseActivity baseActivity, CaptureActivity captureActivity){
		this.baseActivity = baseActivity;
		this.captureActivity = captureActivity;
	}

	@Override
	public void onResult(Intent result) {
		if (result != null) {
		    Bundle bundle = result.getExtras();

            // closeTag 3 and 5 both finish the base activity with closeTag 3, and closeTag 4
            // closes only the capture screen. A null result or any other tag changes nothing.
            if (bundle.getInt("closeTag") == 3) {

				Intent data = new Intent();
				data.putExtra("closeTag", 3);
				baseActivity.finishActForResult(data);

            } else if (bundle.getInt("closeTag") == 4) {
				captureActivity.finish();
            } else if (bundle.getInt("closeTag") == 5) {

				Intent data = new Intent();
				data.putExtra("closeTag", 3);
				baseActivity.finishActForResult(data);

            }
        }
	}
}
