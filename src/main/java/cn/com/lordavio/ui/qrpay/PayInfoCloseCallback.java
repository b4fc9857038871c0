/*
 * Reacts when a child screen of QrCodeScanPayInfoActivity closes. Only closeTag 1 acts: it
 * relabels the account selector with the last four characters of the shared QrCodeBean's PayAcNo
 * and queries pay info again for its TxnAmt.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.ui.base.IntentResultListener;

class PayInfoCloseCallback implements IntentResultListener {
	final QrCodeScanPayInfoActivity activity;

	PayInfoCloseCallback(QrCodeScanPayInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Intent args) {
		if (args != null) {
			Bundle bundle = args.getExtras();
			if (bundle.getInt("closeTag") == 1) {
				activity.accountSelectView.setText("使用电子帐户(尾号" + FormatUtils.getLastFourChars(QrCodeBean.getInstance().PayAcNo) + ")付款");
				activity.queryPayInfo(1, QrCodeBean.getInstance().TxnAmt);
			}
		}
	}
}
