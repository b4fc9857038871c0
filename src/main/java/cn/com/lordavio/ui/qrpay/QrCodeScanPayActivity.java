/*
 * Drives a scan-to-pay screen in two modes, chosen by whether QrCodeBean already holds a nonzero
 * TxnAmt: a fixed-amount mode that queries discount info at once, and an input mode where the user
 * types an amount and confirms it. Every request reads from and writes back to the shared
 * QrCodeBean singleton. The usual chain runs as follows: the pay-info query fills the coupon
 * fields and payMoney; the password-need check then either opens the password page, starts
 * fingerprint verification, or calls submitPay directly; the pay response stores TxnNo; and
 * queryPayState polls until the status is final.
 */
package cn.com.lordavio.ui.qrpay;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.MoneyFormatter;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.logintype.FingerPrintHelper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class QrCodeScanPayActivity extends BaseActivity implements
		View.OnClickListener {
	private LinearLayout fixedAmountLayout;

	TextView accountText;
	EditText amountInput;
	private TextView merchantNameText;
	private TextView payAccountLabel;
	private RelativeLayout amountPanel;
	private ImageView closeButton;
	private LinearLayout inputAmountLayout;
	private TextView originalAmountText;
	private TextView payAmountText;
	private TextView remarkView;
	Button confirmButton;
	/**
	 * Compared with 3 in handlePayStatusResult to decide when to stop polling and tell the user to
	 * confirm with the merchant.
	 */
	int queryCount = 0;
	private TextView accountSelectView;
	/**
	 * True in input mode and false in fixed-amount mode; it is set by refreshPayView and decides
	 * whether close hides the amount panel or finishes the screen.
	 */
	private boolean amountEmpty = true;
	private Button checkPasswordButton;

	/**
	 * When true, submitPay adds the fingerprint fields to the pay request; the no-password branch
	 * of handlePayCheckResult clears it.
	 */
	boolean fingerPayEnabled = false;

	private void initViews() {
		fixedAmountLayout = (LinearLayout) findViewById(R.id.qr_code_scan_a);
		inputAmountLayout = (LinearLayout) findViewById(R.id.qr_code_scan_b);
		amountPanel = (RelativeLayout) findViewById(R.id.qr_code_scan_c);
		originalAmountText = (TextView) findViewById(R.id.qr_code_scan_h);
		payAmountText = (TextView) findViewById(R.id.qr_code_scan_d);
		accountText = (TextView) findViewById(R.id.qr_code_scan_e);
		accountSelectView = (TextView) findViewById(R.id.qr_code_scan_f);
		remarkView = (TextView) findViewById(R.id.qr_code_scan_j);
		payAccountLabel = (TextView) findViewById(R.id.qr_code_scan_k);
		merchantNameText = (TextView) findViewById(R.id.qr_code_scan_g);
		amountInput = (EditText) findViewById(R.id.qr_code_scan_qty);
		// Paint.setFlags replaces the whole flag set, so this leaves the strike-through as the
		// only paint flag on the original amount.
		originalAmountText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		closeButton = (ImageView) findViewById(R.id.relativeLayout_top_bar_close);
		confirmButton = (Button) findViewById(R.id.next);
		checkPasswordButton = (Button) findViewById(R.id.qr_code_pay_pwd);
		confirmButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		checkPasswordButton.setOnClickListener(this);
		remarkView.setOnClickListener(this);
		payAccountLabel.setOnClickListener(this);
		accountSelectView.setOnClickListener(this);
		qrOptionView.setOnClickListener(new QrCodeScanPayOptionClick(this));
		initAmountInput();
		// Must run last, because it reads the views bound above and may start a network query at
		// once.
		refreshPayView();
	}

	/**
	 * closeTag travels back to the caller in the result Intent. Any tag other than 3 (for example
	 * 1 from the close button) also applies the exit transition, while 3 finishes without one.
	 */
	void finishWithResult(int closeTag) {
		Intent data = new Intent();
		data.putExtra("closeTag", closeTag);
		activity.finishActForResult(data);
		if (closeTag != 3) {
			ActivityTransitionUtils.applyTransition(this, 0, 1);
		}
	}

	/**
	 * Sends the full merchant and terminal context from QrCodeBean, so TxnAmt must already be
	 * stored there; the Next handler copies the typed amount in before calling this. The param and
	 * amount arguments are not read.
	 */
	private void queryPayInfo(int param, String amount) {
		activity.showDialog();
		Map params = new HashMap();
		params.put("TxnNo", QrCodeBean.getInstance().TxnNo);
		params.put("TxnAmt", QrCodeBean.getInstance().TxnAmt);
		params.put("PayerAcNo", QrCodeBean.getInstance().PayAcNo);
		params.put("MerCatCode", QrCodeBean.getInstance().MerCatCode);
		params.put("Id", QrCodeBean.getInstance().Id);
		params.put("Name", QrCodeBean.getInstance().Name);
		params.put("TermId", QrCodeBean.getInstance().TermId);
		params.put("AccNo", QrCodeBean.getInstance().AccNo);
		params.put("SubId", QrCodeBean.getInstance().SubId);
		params.put("SubName", QrCodeBean.getInstance().SubName);
		activity.requestPost("https://payments.example/portal/QRCodePriInfoQry.do", params,
				new ScanDiscountCallback(this));
	}

	/**
	 * Takes the password-need response. A result of "0" means a password is required:
	 * FingerPayFlag "F" selects fingerprint verification when the sensor is available, falls back
	 * to a notice dialog when it is not, and any other flag opens the password page. A result of
	 * "1" pays directly with no password.
	 */
	void handlePayCheckResult(JSONObject object) {
		String status = object.getString("result");
		if ("0".equals(status)) {
			activity.dismissDialog();
			String fingerFlag = object.getString("FingerPayFlag");
			if ("F".equals(fingerFlag)) {
				AlertDialog dialog = DialogUtils.showSingleButtonDialog(
						activity);
				if (FingerPrintHelper.getInstance(activity).isAvailable()) {
					FingerPrintHelper.getInstance(activity).startListening(
							Constant.fingerPayAttempts,
							new QrCodeScanPayFingerprintVerifyCallback(this,
									dialog));
				} else {
					showMessageDialog(getResources().getString(R.string.finger_tips));
				}
			} else {
				openPasswordPage();
			}
		} else if ("1".equals(status)) {
			// Cleared before paying so that a stale fingerprint state cannot add fingerprint
			// fields to a payment that needs none.
			fingerPayEnabled = false;
			try {
				submitPay();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Stores the timestamp and voucher number before branching, so the success and cancel screens
	 * can read them from the bean. Status "03" opens the success screen and "04" opens the cancel
	 * screen with OrigRespMsg. Any other status posts another state query unless queryCount equals
	 * 3.
	 */
	void handlePayStatusResult(JSONObject object) {
		JSONObject result = object.getJSONObject("result");
		String tdcStatus = result.getString("TdcStatus");
		QrCodeBean.getInstance().TxnTime = result.getString("_MCHTimestamp");
		QrCodeBean.getInstance().VoucherNum = result.getString("VoucherNum");
		if ("03".equals(tdcStatus)) {
			Intent successIntent = new Intent(this, QrCodePaySuccessActivity.class);
			activity.startActivity(successIntent);
			finishWithResult(3);
		} else if ("04".equals(tdcStatus)) {
			QrCodeBean.getInstance().OrigRespMsg = result.getString("OrigRespMsg");
			Intent cancelIntent = new Intent(this, QrCodePayCancleActivity.class);
			activity.startActivity(cancelIntent);
			finishWithResult(3);
		} else if (queryCount == 3) {
			activity.dismissDialog();
			ToastUtils.showToast(activity, "请向商家确认付款结果", Toast.LENGTH_LONG);
			finishWithResult(3);
		} else {
			queryPayState();
		}
	}

	private void queryNeedPassword(String amount) {
		activity.showDialog();
		Map params = new HashMap();
		params.put("TxnAmt", amount);
		activity.requestPost("https://payments.example/portal/QRCodeIsInputTrsPwd.do", params,
				new QrCodeScanPaySmallAmountHttpCallback(this));
	}

	/**
	 * Rejects a blank input (checked after trim) and any input whose formatted form is "0.00",
	 * showing a long toast in each case; only other input returns true.
	 */
	private boolean validateAmount() {
		boolean flag = false;
		if ("".equals(amountInput.getText().toString().trim())) {
			ToastUtils.showToast(this, "支付金额不能为空", Toast.LENGTH_LONG);
		} else if ("0.00".equals(MoneyFormatter.formatMoney((Object) amountInput.getText().toString()))) {
			ToastUtils.showToast(this, "支付金额不能为零", Toast.LENGTH_LONG);
		} else {
			flag = true;
		}
		return flag;
	}

	private void checkPayPassword() {
		queryNeedPassword(QrCodeBean.getInstance().TxnAmt);
	}

	/**
	 * TxnNo must be stored before queryPayState, because that query sends the bean's TxnNo.
	 */
	void saveTxnNo(JSONObject object) {
		JSONObject result = object.getJSONObject("result");
		QrCodeBean.getInstance().TxnNo = result.getString("TxnNo");
		activity.showDialog();
		queryPayState();
	}

	void showMessageDialog(String message) {
		DialogUtils.showNoticeDialog(activity, message,
				new QrCodeScanPayRetryCallback(this));
	}

	final void openPasswordPage() {
		Intent it = new Intent(this, QrCodeScanPayPwdActivity.class);
		activity.startAcForResult(it, new ScanPayCloseCallback(this));
	}

	/**
	 * Reads only the first element of the result array. A non-empty type means a discount applies,
	 * so payMoney = TxnAmt − OffstAmt; for example, "100.00" − "5.00" gives "95.00", since
	 * BigDecimal keeps scale 2. Otherwise payMoney equals TxnAmt. A non-numeric amount makes the
	 * BigDecimal constructor throw.
	 */
	void handleCouponInfo(JSONObject object) {
		JSONArray array = object.getJSONArray("result");
		JSONObject item = array.getJSONObject(0);
		QrCodeBean.getInstance().MakId = item.getString("id");
		QrCodeBean.getInstance().AddnInfo = item.getString("addnInfo");
		QrCodeBean.getInstance().Desc = item.getString("desc");
		QrCodeBean.getInstance().OffstAmt = item.getString("offstAmt");
		QrCodeBean.getInstance().Type = item.getString("type");
		QrCodeBean.getInstance().SpnsrId = item.getString("spnsrId");
		QrCodeBean.getInstance().CouponInfoFlag = object.getString("CouponInfoFlag");
		if (isNonEmpty(QrCodeBean.getInstance().Type)) {
			QrCodeBean.getInstance().payMoney = new BigDecimal(QrCodeBean.getInstance().TxnAmt).subtract(new BigDecimal(
					QrCodeBean.getInstance().OffstAmt)).toString();
		} else {
			QrCodeBean.getInstance().payMoney = QrCodeBean.getInstance().TxnAmt;
		}
		activity.dismissDialog();
		// In input mode the amount panel may have been hidden by the close button, so it is shown
		// again before the amounts are filled in.
		if (amountEmpty) {
			amountPanel.setVisibility(View.VISIBLE);
			updateAmountDisplay();
		} else {
			updateAmountDisplay();
		}
	}

	private boolean isNonEmpty(String value) {
		return (value != null) && !"".equals(value);
	}

	final void queryPayState() {
		Map params = new HashMap();
		params.put("TxnNo", QrCodeBean.getInstance().TxnNo);
		activity.requestPost("https://payments.example/portal/QRCodeTrsStateQry.do", params,
				new ScanPayResultCallback(this));
	}

	final void submitPay() {
		Map params = new HashMap();
		params.put("TxnAmt", QrCodeBean.getInstance().TxnAmt);
		// The transaction password field is sent empty here; fingerprint fields are added below
		// only when fingerPayEnabled is true.
		params.put("ECTrsPassWord", "");
		params.put("PayerAcNo", QrCodeBean.getInstance().PayAcNo);
		params.put("UDID", DeviceInfo.getDeviceId(activity));
		params.put("TxnNo", QrCodeBean.getInstance().TxnNo);
		params.put("Type", QrCodeBean.getInstance().Type);
		params.put("SpnsrId", QrCodeBean.getInstance().SpnsrId);
		params.put("OffstAmt", QrCodeBean.getInstance().OffstAmt);
		params.put("Id", QrCodeBean.getInstance().MakId);
		params.put("Desc", QrCodeBean.getInstance().Desc);
		params.put("InvoiceSt", QrCodeBean.getInstance().InvoiceSt);
		params.put("PayeeComments", QrCodeBean.getInstance().PayeeComments);
		params.put("_tokenName", QrCodeBean.getInstance().str_tokenName);
		params.put("OrderType", QrCodeBean.getInstance().OrderType);
		params.put("CouponInfoFlag", QrCodeBean.getInstance().CouponInfoFlag);
		if (fingerPayEnabled) {
			params.put("FingerPassword",
					FormatUtils.getFingerPassword(DeviceInfo.getDeviceId(this)));
			params.put("FingerPwdFlag", "F");
			params.put("DeviceType", "ANDROID");
		}
		activity.requestPost("https://payments.example/portal/QRCodePay.do", params,
				new ScanPayRequestCallback(this));
	}

	private void refreshPayView() {
		// A non-empty TxnAmt that does not format to "0.00" selects fixed-amount mode. Any other
		// value, including the empty string, selects input mode.
		if (!"".equals(QrCodeBean.getInstance().TxnAmt) && !"0.00".equals(MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().TxnAmt))) {
			inputAmountLayout.setVisibility(View.GONE);
			amountPanel.setVisibility(View.VISIBLE);
			amountEmpty = false;
			try {
				// Exceptions thrown while sending the query are swallowed, so the screen stays in
				// fixed-amount mode with no error shown.
				queryPayInfo(1, QrCodeBean.getInstance().TxnAmt);
			} catch (Exception ignored) {
			}
		} else {
			inputAmountLayout.setVisibility(View.VISIBLE);
			amountEmpty = true;
			showPayerInfo();
		}
	}

	private void showPayerInfo() {
		showTitle(QrCodeBean.getInstance().Name);
		setBtnQrOptionVisibility(true);
		accountText.setText("使用电子帐户(尾号"
				+ FormatUtils.getLastFourChars(QrCodeBean.getInstance().PayAcNo)
				+ ")付款");
	}

	private void updateAmountDisplay() {
		// When a discount type is present, the struck-through original amount is shown beside
		// payMoney; otherwise only TxnAmt is shown and the original-amount view is hidden.
		if (isNonEmpty(QrCodeBean.getInstance().Type)) {
			originalAmountText.setVisibility(View.VISIBLE);
			originalAmountText.setText("￥" + MoneyFormatter.formatMoney(
					(Object) QrCodeBean.getInstance().TxnAmt));
			// Reapplied every time the view refreshes, so the strike-through stays in place
			// whenever this view is shown again.
			originalAmountText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			payAmountText.setText("￥" + MoneyFormatter.formatMoney(
					(Object) QrCodeBean.getInstance().payMoney));
		} else {
			originalAmountText.setVisibility(View.GONE);
			payAmountText.setText("￥" + MoneyFormatter.formatMoney(
					(Object) QrCodeBean.getInstance().TxnAmt));
		}
		merchantNameText.setText(QrCodeBean.getInstance().Name);
		payAccountLabel.setText("使用电子帐户(尾号"
				+ FormatUtils.getLastFourChars(QrCodeBean.getInstance().PayAcNo)
				+ ")付款");
	}

	private void initAmountInput() {
		// Numeric keyboard with a decimal point; the filter and the watcher further constrain and
		// react to what is typed.
		amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		amountInput.setFilters(new android.text.InputFilter[]{new AmountInputFilter(this)});
		amountInput.addTextChangedListener(new QrCodeScanPayAmountWatcher(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.qr_code_scan_f:
			Intent accountIntent = new Intent(this, QrCodeAcNoListActivity.class);
			activity.startAcForResult(accountIntent, new QrCodeScanPayAccountResult(this));
			overridePendingTransition(R.anim.bottom_push_in, 0);
			// A static flag read by the account list screen; this screen sets 1 while the info
			// screen sets 0.
			QrCodeAcNoListActivity.backgroundMode = 1;
			break;
		case R.id.qr_code_scan_j:
			Intent remarkIntent = new Intent(this, QrCodeRemarkActivity.class);
			activity.startAcForResult(remarkIntent, new QrCodeScanPayEmptyResult(this));
			break;
		case R.id.relativeLayout_top_bar_close:
			if (amountEmpty) {
				amountPanel.setVisibility(View.GONE);
			} else {
				finishWithResult(1);
			}
			break;
		case R.id.next:
			if (validateAmount()) {
				// The typed text is copied into both TxnAmt and payMoney before the query, because
				// queryPayInfo reads the bean; handleCouponInfo later overwrites payMoney if a
				// discount applies.
				QrCodeBean.getInstance().TxnAmt = amountInput.getText().toString();
				QrCodeBean.getInstance().payMoney = amountInput.getText().toString();
				try {
					queryPayInfo(0, QrCodeBean.getInstance().TxnAmt);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.qr_code_pay_pwd:
			checkPayPassword();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr_code_scan_details_a);
		// Resizes the window when the soft keyboard opens, so the amount input and its buttons
		// stay reachable.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		initHeader(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Releases the shared fingerprint helper before the activity is torn down, ending any
		// listening that handlePayCheckResult started.
		FingerPrintHelper.getInstance(this).release();
		super.onDestroy();
	}
}
