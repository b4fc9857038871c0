/*
 * Confirms a QR payment using details from QrCodeBean: the merchant name, the amount to pay, a
 * struck-through original amount when Type is set, and the last four characters of the paying
 * account. Confirming starts fingerprint checking when the Intent's "FingerPayFlag" is "F";
 * otherwise it opens QrCodeScanPayPwdActivity with payStyle 0. submitPayment posts the stored
 * payment fields, with device-based fingerprint values, to QRCodeAddiReq, and its reply goes to
 * QrCodePayInfoSubmitHttpCallback. The fingerprint helper is released when the screen is
 * destroyed.
 */
package cn.com.lordavio.ui.qrpay;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.MoneyFormatter;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.logintype.FingerPrintHelper;

import java.util.HashMap;
import java.util.Map;

public class QrCodePayInfoActivity extends BaseActivity implements
		View.OnClickListener {
	
	private TextView merchantName; 
	private TextView amountText; 
	private TextView payAccountText; 
	private Button payButton;
	private RelativeLayout rootLayout;
	private ImageView closeButton;
	private TextView originalAmountText;
	
	private void initViews() {
		closeButton = (ImageView) findViewById(R.id.tv_qrcode_paydeal_close);
		merchantName = (TextView) findViewById(R.id.tv_qrcode_paydeal_merchant_name);
		amountText = (TextView) findViewById(R.id.tv_qrcode_paydeal_amount);
		payAccountText = (TextView) findViewById(R.id.tv_qrcode_paydeal_account);
		payButton = (Button) findViewById(R.id.btn_qrcode_paydeal_confirm);
		rootLayout = (RelativeLayout) findViewById(R.id.rel_qrcode_paydeal_root);
		originalAmountText = (TextView) findViewById(R.id.tv_qrcode_paydeal_original_amount);	
		
		closeButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		payAccountText.setOnClickListener(this);
		
			merchantName.setText(QrCodeBean.getInstance().MerName);
			// setFlags replaces the paint's whole flag set with the strike-through flag alone.
			originalAmountText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			// A non-empty Type shows OrigTxnAmt struck through above TxnAmt. Otherwise the
			// original amount view is hidden and only TxnAmt is shown.
			if(QrCodeBean.getInstance().Type!=null&&!"".equals(QrCodeBean.getInstance().Type)){
			originalAmountText.setText("¥"+MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().OrigTxnAmt));
			amountText.setText("¥"+MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().TxnAmt));
			}else{
				originalAmountText.setVisibility(View.GONE);
				amountText.setText("¥"+MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().TxnAmt));
			}

			payAccountText.setText("电子帐户(尾号"+FormatUtils.getLastFourChars(QrCodeBean.getInstance().PayAcNo)+")付款");
		
		
	}
	
	final void openPwdPage(){
		Intent intent = new Intent(this, QrCodeScanPayPwdActivity.class);
		activity.startAcForResult(intent, new QrCodePayInfoResultCallback(this));
		ActivityTransitionUtils.applyTransition(this, 0, 0);
		// This is set after the start call, but the new screen's onCreate runs only after this
		// method returns on the main thread, so it still reads 0.
		QrCodeScanPayPwdActivity.payStyle = 0;
	}
	
	final void showMessage(String message){
		DialogUtils.showNoticeDialog(activity,message,new QrCodePayInfoBackCallback(this));
	}
	
	final void submitPayment(){
		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("ReqReserved", QrCodeBean.getInstance().ReqReserved);
		params.put("UpReserved", QrCodeBean.getInstance().UpReserved);
		params.put("VoucherNum", QrCodeBean.getInstance().VoucherNum);
		params.put("Voucher_Num", QrCodeBean.getInstance().Voucher_Num);
		
		// The transaction password is sent empty. The fingerprint fields below, with FingerPwdFlag
		// "F", are filled instead.
		params.put("ECTrsPassWord", "");
		params.put("PayerAcNo", QrCodeBean.getInstance().PayAcNo);
		params.put("QrNo", QrCodeBean.getInstance().QrNo);
		params.put("UDID", DeviceInfo.getDeviceId(activity));
		// FingerPassword is derived by FormatUtils from the device id.
		params.put("FingerPassword", FormatUtils.getFingerPassword(DeviceInfo.getDeviceId(this)));
		params.put("FingerPwdFlag", "F");
		params.put("DeviceType", "ANDROID");
		params.put("CreateTime", QrCodeBean.getInstance().CreateTime);
		
		activity.requestPost("https://portal.example/portal/QRCodeAddiReq.do", params, new QrCodePayInfoSubmitHttpCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_qrcode_paydeal_close:
			Intent in = new Intent();
			// closeTag 1 marks leaving through the close icon; the account list uses 2 for Back.
			in.putExtra("closeTag", 1);
		    activity.finishActForResult(in);
		    
            ActivityTransitionUtils.applyTransition(this, 0, 1);
			break;
			
		case R.id.tv_qrcode_paydeal_account:
			// The account picker opens only when isbeiScan is false, with request code 18.
			// setRelBackground runs after the start call but still applies, because the list reads
			// backgroundMode in its onCreate.
			if (!QrCodeBean.getInstance().isbeiScan) {
				Intent intent = new Intent(this, QrCodeAcNoListActivity.class);
			    startActivityForResult(intent, 18);
			    ActivityTransitionUtils.applyTransition(this, 0, 0);
			    QrCodeAcNoListActivity.setRelBackground(0);
			}
			break;
			
		case R.id.btn_qrcode_paydeal_confirm:
			String flag = getIntent().getStringExtra("FingerPayFlag");
			// Only the exact value "F" chooses fingerprint. A missing or other flag goes to the
			// password page.
			if ("F".equals(flag)) {
				if (FingerPrintHelper.getInstance(activity).isAvailable()) {
					AlertDialog fingerDialog = DialogUtils.showSingleButtonDialog(activity);
					// The dialog that was just shown is handed to the verify callback together
					// with this screen.
					FingerPrintHelper.getInstance(activity).startListening(Constant.fingerPayAttempts, new QrCodePayInfoVerifyCallback(this, fingerDialog));
				} else {
					// Fingerprint payment was asked for but the helper reports it unavailable, so
					// only a notice dialog appears, handled by QrCodePayInfoBackCallback.
					showMessage(getResources().getString(R.string.s_mycenter_alert23));
				}
			}else {
				openPwdPage();
			}
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Releases the fingerprint helper that the confirm button may have started listening on.
		FingerPrintHelper.getInstance(this).release();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode_payment_detail);
		initHeader(this);
		showTitle("");
		initViews();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
