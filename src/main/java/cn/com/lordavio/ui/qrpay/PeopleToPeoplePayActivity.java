/*
 * Pays a scanned person-to-person QR code, with the order details kept in the QrCodeBean
 * singleton. At start, updateAmountDisplay shows an amount entry form when the code carries no
 * amount, or the fixed-amount panel otherwise; the pay button copies a typed amount into the
 * singleton and switches to the panel. Confirming posts the amount, and handleFingerPayFlag then
 * starts fingerprint listening or opens the password screen. Once handleTxnNo stores a transaction
 * number, queryPayState and handlePayStatus repeat until success, cancellation or the retry limit,
 * each ending the screen through finishWithTag.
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

import cn.com.braretro.util.MoneyFormatter;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.logintype.FingerPrintHelper;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PeopleToPeoplePayActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout headerLayout;
	private LinearLayout inputAmountLayout;
	private TextView originalPriceView;
	private TextView amountDisplayView;
	TextView payeeView;
	private TextView accountSelectView;
	private TextView remarkView;
	private TextView accountInfoView;
	private TextView payeeNameView;
	EditText amountEdit;
	Button payButton;
	private Button confirmButton;
	private RelativeLayout amountPanel;
	private ImageView closeButton;
	/**
	 * Compared with 3 in handlePayStatus to stop re-querying; this class only reads it.
	 */
	int retryCount = 0;
	/**
	 * True while the entry form is the active step; decides whether the close button returns to
	 * the form or leaves the screen.
	 */
	private boolean noAmountSet = true;
	/**
	 * When true, submitPayment adds fingerprint fields to the payment request; this class only
	 * reads it.
	 */
	boolean fingerPayEnabled = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_pay);
		// Resizing the window for the soft keyboard keeps the amount field and buttons reachable
		// while typing.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		initHeader(this);
		initViews();

	}

	private void initViews() {
		headerLayout = (LinearLayout) findViewById(R.id.default_header);
		inputAmountLayout = (LinearLayout) findViewById(R.id.layout_input_account);

		amountPanel = (RelativeLayout) findViewById(R.id.det_bpayinvoice);
		originalPriceView = (TextView) findViewById(R.id.det_bpayee);
		amountDisplayView = (TextView) findViewById(R.id.det_in_account);

		payeeView = (TextView) findViewById(R.id.txt_userautorating);
		accountSelectView = (TextView) findViewById(R.id.btn_ok2);
		remarkView = (TextView) findViewById(R.id.et_nickName);
		accountInfoView = (TextView) findViewById(R.id.det_inputaccount);
		payeeNameView = (TextView) findViewById(R.id.tv_paee);
		amountEdit = (EditText) findViewById(R.id.txt_codeChoice);

		// The original price is drawn struck through.
		originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		closeButton = (ImageView) findViewById(R.id.useedloginpassword);
		payButton = (Button) findViewById(R.id.btn_setState);
		confirmButton = (Button) findViewById(R.id.modifyLoginPassword);

		payButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		remarkView.setOnClickListener(this);
		accountInfoView.setOnClickListener(this);
		accountSelectView.setOnClickListener(this);

		// Input setup comes before updateAmountDisplay, so the form is ready whenever it is the
		// step shown.
		setupAmountInput();

		updateAmountDisplay();

	}

	@Override
	protected void onDestroy() {
		// Releases the fingerprint helper instance obtained with this activity before teardown.
		FingerPrintHelper.getInstance(this).release();
		super.onDestroy();
	}

	/**
	 * Returns closeTag to the caller as a result extra; tag 3 is used for success, cancellation
	 * and giving up, and skips the exit transition, while tag 1 comes from closing a fixed-amount
	 * order.
	 */
	void finishWithTag(int closeTag) {
		Intent finishIntent = new Intent();
		finishIntent.putExtra("closeTag", closeTag);
		activity.finishActForResult(finishIntent);
		if (closeTag != 3) {
			ActivityTransitionUtils.applyTransition(this, 0, 1);
		}
	}

	void handlePayStatus(JSONObject response) {
		JSONObject statusInfo = response.getJSONObject("result");
		String status = statusInfo.getString("TdcStatus");//3成功，4取消
		//记录数据信息
		QrCodeBean.getInstance().TxnTime = statusInfo.getString("_MCHTimestamp");
		QrCodeBean.getInstance().VoucherNum = statusInfo.getString("VoucherNum");
		if ("03".equals(status)) {
			Intent successIntent = new Intent(this, QrCodePaySuccessActivity.class);
			activity.startActivity(successIntent);
			finishWithTag(3);
		} else {
			if ("04".equals(status)) {
				QrCodeBean.getInstance().OrigRespMsg = statusInfo.getString("OrigRespMsg");
				Intent cancelIntent = new Intent(this, QrCodePayCancleActivity.class);
				activity.startActivity(cancelIntent);
				finishWithTag(3);
			} else {
				// Any status other than 03 or 04 triggers an immediate new query with no delay;
				// the loop stops only when retryCount equals exactly 3.
				if (retryCount == 3) {
					activity.dismissDialog();
					ToastUtils.showToast(activity,"请向对方确认转账结果", Toast.LENGTH_LONG);
					finishWithTag(3);
				} else {
					try {
						queryPayState();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	void handleFingerPayFlag(JSONObject response) {
		activity.dismissDialog();
		// F selects fingerprint authorisation; any other value, including a missing flag that
		// reads as null, goes to the password screen.
		String fingerPayFlag = response.getString("FingerPayFlag");
		if ("F".equals(fingerPayFlag)) {
			AlertDialog dialog = DialogUtils.showSingleButtonDialog(activity);
			if (FingerPrintHelper.getInstance(activity)
					.isAvailable()) {
				FingerPrintHelper.getInstance(activity).startListening(Constant.fingerPayAttempts, new PeopleToPeoplePayFingerprintCallback(this,dialog));
			} else {
				showErrorDialog(getResources().getString(R.string.fingerprint_not_available));
			}
		} else {
			openPwdInput();
		}
	}

	void handleTxnNo(JSONObject response) {
		JSONObject txnInfo = response.getJSONObject("result");
		QrCodeBean.getInstance().TxnNo = txnInfo.getString("TxnNo");
		try {
			// The progress dialog stays up through the whole status polling; in this class only
			// the retry-limit branch dismisses it.
			activity.showDialog();
			queryPayState();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void checkTradePassword(String amount) {
		activity.showDialog();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("TxnAmt", amount);
		activity.requestPost("https://mobile.bank.example/portal/QRCodeIsInputTrsPwd.do", params, new PeopleToPeoplePayLimitCallback(this));
	}

	private void verifyAmountPassword() {
		//判断金额是否能通过小额免密
		try {
			checkTradePassword(QrCodeBean.getInstance().TxnAmt);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void showErrorDialog(String message) {
		DialogUtils.showNoticeDialog(activity, message, new PeopleToPeoplePayPasswordCallback(this));
	}

	private boolean validateAmount() {
		boolean valid = true;
		// Only emptiness after trimming is checked, so a typed 0 passes this test.
		if ("".equals(amountEdit.getText().toString().trim())) {
			ToastUtils.showToast(this, "支付金额不能为空", Toast.LENGTH_LONG);
			valid = false;
		}
		return valid;
	}

	private void updateAmountDisplay() {
		if ("".equals(QrCodeBean.getInstance().TxnAmt)
				|| "0.00".equals(MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().TxnAmt))) {
			// Either branch sets noAmountSet, which later decides what the close button does.
			inputAmountLayout.setVisibility(View.VISIBLE);
			noAmountSet = true;
			showPayeeInfo();
		} else {
			inputAmountLayout.setVisibility(View.GONE);
			amountPanel.setVisibility(View.VISIBLE);
			noAmountSet = false;
			showFixedAmount();
		}

	}

	private void showPayeeInfo() {
		showTitle(QrCodeBean.getInstance().Name);
		setBtnQrOptionVisibility(true);
		payeeView.setText("使用电子帐户(尾号" + FormatUtils.getLastFourChars(QrCodeBean.getInstance().PayAcNo) + ")付款");

	}

	private void showFixedAmount() {
		originalPriceView.setVisibility(View.GONE);
		amountDisplayView.setText("￥" + MoneyFormatter.formatMoney((Object) QrCodeBean.getInstance().TxnAmt));
		payeeNameView.setText(QrCodeBean.getInstance().Name);
		accountInfoView.setText("使用电子帐户(尾号" + FormatUtils.getLastFourChars(QrCodeBean.getInstance().PayAcNo) + ")付款");
		// payMoney is set to the order amount here, so the amount paid equals the fixed amount
		// shown.
		QrCodeBean.getInstance().payMoney = QrCodeBean.getInstance().TxnAmt;

	}

	private void setupAmountInput() {
		// Digits with a decimal point, no sign.
		amountEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// The filter and watcher receive this activity, giving them its package-visible fields
		// such as amountEdit and payButton.
		amountEdit.setFilters(new InputFilter[] { new PeopleToPeoplePayAmountFilter(this) });
		amountEdit.addTextChangedListener(new PeopleToPeoplePayAmountWatcher(this));
	}

	final void queryPayState() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("TxnNo", QrCodeBean.getInstance().TxnNo);
		// Sends the stored TxnNo, so it must follow handleTxnNo, which fills it.
		activity.requestPost("https://mobile.bank.example/portal/QRCodeTrsStateQry.do", params, new PeopleToPeoplePayStatusCallback(this));
	}

	final void openPwdInput() {
		Intent pwdIntent = new Intent(this, QrCodeScanPayPwdActivity.class);
		activity.startAcForResult(pwdIntent, new PeopleToPeoplePayResultListener(this));
	}

	protected void submitPayment() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("TxnAmt", QrCodeBean.getInstance().TxnAmt);
		// The trade password is always sent as an empty string from this method.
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
		// Fingerprint mode adds a password derived from the device ID, the flag F and the device
		// type ANDROID.
		if (fingerPayEnabled) {
			params.put("FingerPassword", FormatUtils.getFingerPassword(DeviceInfo.getDeviceId(this)));
			params.put("FingerPwdFlag", "F");
			params.put("DeviceType", "ANDROID");
		}
		activity.requestPost("https://mobile.bank.example/portal/QRCodePay.do", params, new PeopleToPeoplePayPaymentCallback(this));
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
		//选择账户
		case R.id.btn_ok2:
			intent = new Intent(this, QrCodeAcNoListActivity.class);
			activity.startAcForResult(intent, new PeopleToPeoplePayAccountResultListener(this));
			overridePendingTransition(R.anim.slide_in_up, 0);
			// The static mode is set after the launch call; the new activity still sees it because
			// Android creates that activity later on the main thread.
			QrCodeAcNoListActivity.backgroundMode = 1;
			break;
		//输入金额选项卡中支付按钮
		case R.id.btn_setState:
			if (validateAmount()) {
				// The typed text is stored, unformatted, as both the order amount and the amount
				// to pay.
				QrCodeBean.getInstance().TxnAmt = amountEdit.getText().toString();//商户订单金额
				QrCodeBean.getInstance().payMoney = amountEdit.getText().toString();//实付金额
				amountPanel.setVisibility(View.VISIBLE);
				//展示固定金额页面布局
				showFixedAmount();
			}
			break;
		//添加备注
		case R.id.et_nickName:
			intent = new Intent(this, QrCodeRemarkActivity.class);
			activity.startAcForResult(intent, new PeopleToPeoplePayEmptyResultListener(this));
			break;
		//关闭(输入金额、固定金额选项卡中共用X)
		case R.id.useedloginpassword:
			// With no preset amount the X only hides the panel and returns to entry; with a preset
			// amount it ends the screen with tag 1.
			if (noAmountSet) {//未设置金额
				amountPanel.setVisibility(View.GONE);
			} else {//已设置金额
				finishWithTag(1);
			}
			break;
		//确认支付
		case R.id.modifyLoginPassword:
			// Starts authorisation for the amount already stored in QrCodeBean.TxnAmt.
			verifyAmountPassword();
			break;
		default:
			break;
		}
	}

}
