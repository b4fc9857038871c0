/*
 * Result screen for a cancelled QR payment: it shows QrCodeBean's OrigRespMsg and passes the close
 * icon and the header QR option view to their click handlers.
 */
package cn.com.lordavio.ui.qrpay;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class QrCodePayCancleActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode_payment_cancel);
		initHeader(this);
		showTitle("交易结果");
		setBtnQrOptionVisibility(true);
		
		((TextView)findViewById(R.id.tv_qrcode_payment_cancel_msg)).setText(QrCodeBean.getInstance().OrigRespMsg);
		
		// The close icon uses the same view id as the one on the success screen.
		findViewById(R.id.iv_qrcode_payment_success_close).setOnClickListener(new QrCodePayCancelCloseClick(this));
		qrOptionView.setOnClickListener(new QrCodePayCancelOptionClick(this));
	}
	
}
