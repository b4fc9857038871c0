/*
 * Shows the result of a successful QR payment from QrCodeBean. It displays the amount paid, an
 * optional struck-through original amount with its description, the paying account's last four
 * characters, the transaction time without its last colon part, and the voucher number. Which
 * amounts appear depends on isbeiScan and on whether Type is empty.
 */
package cn.com.lordavio.ui.qrpay;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.MoneyFormatter;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class QrCodePaySuccessActivity extends BaseActivity {
	
	private TextView originalAmountText;
	private TextView amountText; 
	private TextView accountText; 
	private TextView descText; 
	private TextView txnTimeText;
	private TextView voucherText;
	private LinearLayout detailLayout;
	
	private void initViews() {
		originalAmountText = (TextView) findViewById(R.id.tv_qrcode_payment_success_original_amount);
		amountText = (TextView) findViewById(R.id.tv_qrcode_payment_success_amount);
		accountText = (TextView) findViewById(R.id.tv_qrcode_payment_success_account);		
		descText = (TextView) findViewById(R.id.tv_qrcode_payment_success_discount);
		txnTimeText = (TextView) findViewById(R.id.tv_qrcode_payment_success_txntime);
		voucherText = (TextView) findViewById(R.id.tv_qrcode_payment_success_voucher);
		detailLayout = (LinearLayout) findViewById(R.id.lin_qrcode_payment_success_discount_layout);
        
		// setFlags replaces all paint flags with strike-through alone. Each case below sets the
		// view's visibility.
		originalAmountText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  
		
		// There are four cases. With isbeiScan true and Type set, OrigTxnAmt is struck through and
		// TxnAmt is shown as paid. With isbeiScan false and Type set, TxnAmt is struck through and
		// payMoney is shown as paid. An empty or null Type in either mode hides the discount row
		// and shows TxnAmt alone.
		if (QrCodeBean.getInstance().isbeiScan) {
			if(QrCodeBean.getInstance().Type!=null&&!"".equals(QrCodeBean.getInstance().Type)){
				detailLayout.setVisibility(View.VISIBLE);
				originalAmountText.setVisibility(View.VISIBLE);
				descText.setText(QrCodeBean.getInstance().Desc);
				originalAmountText.setText("¥"+MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().OrigTxnAmt));
				amountText.setText("¥"+MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().TxnAmt));
			}else{
				detailLayout.setVisibility(View.GONE);
				originalAmountText.setVisibility(View.GONE);
				amountText.setText("¥"+MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().TxnAmt));
			}
		} else {
			if(QrCodeBean.getInstance().Type!=null&&!"".equals(QrCodeBean.getInstance().Type)){
				detailLayout.setVisibility(View.VISIBLE);
				originalAmountText.setVisibility(View.VISIBLE);
				descText.setText(QrCodeBean.getInstance().Desc);
				originalAmountText.setText("¥"+MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().TxnAmt));
				amountText.setText("¥"+MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().payMoney));
			}else{
				detailLayout.setVisibility(View.GONE);
				originalAmountText.setVisibility(View.GONE);
				amountText.setText("¥"+MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().TxnAmt));
			}
		}
		
		accountText.setText("电子帐户(尾号"+FormatUtils.getLastFourChars(QrCodeBean.getInstance().PayAcNo)+")");
		String txnTime = QrCodeBean.getInstance().TxnTime;
		try {
			// Cuts at the last colon, so hh:mm:ss shows as hh:mm. Text with no colon makes
			// substring throw on index -1, and a null time throws too; both end in the catch,
			// which shows the time unchanged.
			int index = txnTime.lastIndexOf(":");
			txnTimeText.setText(txnTime.substring(0, index));
		} catch (Exception e) {
			txnTimeText.setText(txnTime);
		}
		
		// Shows VoucherNum, not the separate Voucher_Num field.
		voucherText.setText(QrCodeBean.getInstance().VoucherNum);
		
		
		findViewById(R.id.iv_qrcode_payment_success_close).setOnClickListener(new QrCodePaySuccessCloseClick(this));
		// qrOptionView comes from BaseActivity, and its clicks go to QrCodePaySuccessOptionClick.
		qrOptionView.setOnClickListener(new QrCodePaySuccessOptionClick(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode_payment_success);
		initHeader(this);
		showTitle("交易结果");
		setBtnQrOptionVisibility(true);
		initViews();
	}
}
