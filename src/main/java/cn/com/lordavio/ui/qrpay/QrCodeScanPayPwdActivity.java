/*
 * Collects a six-digit trade password for a QR code payment, taking every shown and sent value
 * from the shared QrCodeBean singleton. onCreate sets the layout and runs initViews, which fills
 * the merchant name and amounts by the isbeiScan mode, picks the background from the static
 * payStyle and attaches the listeners. submitPayment posts the password value with one of two
 * field sets, each with its own callback class, and checkPasswordValid turns the input's validity
 * code into a toast or a pass. The screen returns to its caller through finishWithCloseTag, which
 * puts an integer closeTag into the result Intent.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.MoneyFormatter;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.ToastUtils;
import cn.com.braretro.view.PayPwdEditText;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class QrCodeScanPayPwdActivity extends BaseActivity {
	private RelativeLayout backgroundLayout;
	/**
	 * Static and public, so other code sets it before this screen starts; it is read only in
	 * initViews, so changing it after onCreate does not recolor an open screen.
	 */
	public static int payStyle = 0;// 1: translucent background
	private TextView nameText, amountText, originalAmountText;
	PayPwdEditText payPwdEditText;
	private ImageView closeButton8;
	private LinearLayout typeLayout;

	private void initViews() {
		this.backgroundLayout = (RelativeLayout) findViewById(R.id.relative1);
		this.nameText = (TextView) findViewById(R.id.secname);
		this.amountText = (TextView) findViewById(R.id.secprice);
		this.closeButton8 = (ImageView) findViewById(R.id.imageButton8);
		this.typeLayout = (LinearLayout) findViewById(R.id.linear_type);
		this.originalAmountText = (TextView) findViewById(R.id.secpriceInTwoLine);
		this.payPwdEditText = (PayPwdEditText) findViewById(R.id.paypwd_pwdview);
		// 初始化控件
		payPwdEditText.initialize(PasswordAttrs.tradePassword6Attrs(),
				QrCodeScanPayPwdActivity.this);
		// The key is set right after initialize and once per screen, before submitPayment ever
		// calls getValue on this input.
		payPwdEditText.setPublicKey("B90CF9C0D4B57359EE718F27DE14693C078AB6F295D69C2DA1882B34AA6584BE0D5F4D6707F32570F6BD38C5D723B7807E50B0094077EF1D9945AF2F1F539AA80545357251B5F107DEAF5E3DA23F788C3DA2EC8F0AE1EC637CDAFFC260751D4DB06513EC536F0BB21C8A3DE58857A5DAABB8EE248DB91D033EE9CC7F78D964CD");
		// Sets the strike-through flag on the second amount's Paint, so that amount is drawn
		// crossed out next to the amount to be paid.
		originalAmountText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// A null or empty Type hides the type row; any other string, even whitespace, shows it.
		if (QrCodeBean.getInstance().Type == null
				|| "".equals(QrCodeBean.getInstance().Type)) {
			typeLayout.setVisibility(View.GONE);
		} else {
			typeLayout.setVisibility(View.VISIBLE);
		}
		// With isbeiScan true, MerName, TxnAmt and OrigTxnAmt are shown; otherwise Name, payMoney
		// and TxnAmt, so TxnAmt is the main amount in one mode and the struck-through amount in
		// the other.
		if (QrCodeBean.getInstance().isbeiScan) {
			nameText.setText(QrCodeBean.getInstance().MerName);
			amountText.setText("¥"
					+ MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().TxnAmt));
			originalAmountText.setText("¥"
					+ MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().OrigTxnAmt));
		} else {
			nameText.setText(QrCodeBean.getInstance().Name);
			amountText.setText("¥"
					+ MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().payMoney));
			originalAmountText.setText("¥"
					+ MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().TxnAmt));
		}
		// 0x70000000 is ARGB black with alpha 0x70, which is 112 of 255 or about 44 percent; any
		// payStyle other than 1 gives alpha 0, fully transparent.
		if (payStyle == 1) {
			backgroundLayout.setBackgroundColor(0x70000000);
		} else {
			backgroundLayout.setBackgroundColor(0x00000000);
		}
		closeButton8.setOnClickListener(new PwdSubmitClickListener(this));
		// Focus is requested before the watcher is added, so the watcher only sees text typed
		// after the screen opens.
		payPwdEditText.requestFocus();
		payPwdEditText.addTextChangedListener(new PwdTextWatcher(this));
	}

	/**
	 * Every closeTag except 3 also runs the transition with arguments 0 and 1 after finishing;
	 * handleTxnNoResult is the only shown caller that passes 3.
	 */
	void finishWithCloseTag(int closeTag) {
		Intent intent = new Intent();
		intent.putExtra("closeTag", closeTag);
		activity.finishActForResult(intent);
		if (closeTag != 3) {
			ActivityTransitionUtils.applyTransition(this, 0, 1);
		}
	}

	void handleTxnNoResult(JSONObject response) {
		JSONObject result = response.getJSONObject("result");
		// TxnNo is written into the bean before finishing, so it is there for anything that reads
		// the bean later; the non-scan branch of submitPayment sends TxnNo from the bean.
		QrCodeBean.getInstance().TxnNo = result.getString("TxnNo");
		finishWithCloseTag(3);
	}

	final boolean checkPasswordValid() {
		boolean isValid = false;
		// validity_check is called again for each branch, up to three times: -1 for empty, -2 for
		// a length other than 6, -3 for any other rejected input, and any other code passes.
		if (payPwdEditText.validity_check() == -1) {
			ToastUtils.showToast(this, "交易密码密码不能为空", Toast.LENGTH_SHORT);
		} else if (payPwdEditText.validity_check() == -2) {
			ToastUtils.showToast(this, "交易密码输入长度须为6位", Toast.LENGTH_SHORT);
		} else if (payPwdEditText.validity_check() == -3) {
			ToastUtils.showToast(this, "交易密码不合法", Toast.LENGTH_SHORT);
		} else {
			isValid = true;
		}
		return isValid;
	}
	
	final void submitPayment() {
		// The dialog is shown before either post, and neither branch of this method dismisses it.
		activity.showDialog();
		if(QrCodeBean.getInstance().isbeiScan){
			Map<String, String> params = new HashMap<String, String>();
			params.put("ReqReserved", QrCodeBean.getInstance().ReqReserved);//保留域
			params.put("UpReserved", QrCodeBean.getInstance().UpReserved);//保留域
			params.put("VoucherNum", QrCodeBean.getInstance().VoucherNum);//凭证号
			params.put("Voucher_Num", QrCodeBean.getInstance().Voucher_Num);
			params.put("CreateTime", QrCodeBean.getInstance().CreateTime);
			// The server time is turned into its decimal string and passed to getValue, so the
			// password value sent depends on that time.
			params.put("ECTrsPassWord", payPwdEditText
					.getValue(activity.constant.getServerTime()+""));
			params.put("PayerAcNo", QrCodeBean.getInstance().PayAcNo);
			params.put("QrNo", QrCodeBean.getInstance().QrNo);
			params.put("UDID", DeviceInfo.getDeviceId(activity));
			activity.requestPost("https://mbank.example/portal/QRCodeAddiReq.do", params,
					new PwdSubmitCallback(this));
		}else{
			Map<String, String> params = new HashMap<String, String>();
			params.put("TxnAmt",
					MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().TxnAmt));
			params.put("ECTrsPassWord", payPwdEditText
					.getValue(activity.constant.getServerTime()+""));
			params.put("PayerAcNo", QrCodeBean.getInstance().PayAcNo);
			params.put("UDID", DeviceInfo.getDeviceId(activity));
			params.put("TxnNo", QrCodeBean.getInstance().TxnNo);
			params.put("Type", QrCodeBean.getInstance().Type);
			params.put("SpnsrId", QrCodeBean.getInstance().SpnsrId);
			params.put("OffstAmt", QrCodeBean.getInstance().OffstAmt);
			params.put("Id", QrCodeBean.getInstance().MakId);
			params.put("Desc", QrCodeBean.getInstance().Desc);
			params.put("InvoiceSt", QrCodeBean.getInstance().InvoiceSt);
			params.put("PayeeComments",
					QrCodeBean.getInstance().PayeeComments);
			params.put("_tokenName",
					QrCodeBean.getInstance().str_tokenName);
			params.put("OrderType",
					QrCodeBean.getInstance().OrderType);
			params.put("CouponInfoFlag", QrCodeBean.getInstance().CouponInfoFlag);
			activity.requestPost("https://mbank.example/portal/QRCodePay.do", params,
					new PwdPayRequestCallback(this));
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qr_code_scan_pay_pwd);
		initHeader(this);
		showTitle("");
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		// The password input is released before super.onDestroy, while the activity is still being
		// torn down.
		payPwdEditText.onDestroy();
		super.onDestroy();
	}
}
