/*
 * Second step of starting a crowdfund. It shows the product, amount and payer account passed from
 * the entry screen, and requests a page token when it is created. The send button requests an SMS
 * code. The confirm button runs local checks and then posts the purchase. The page token held in
 * tokenName goes out with both the SMS request and the purchase. A result code of 100 from a later
 * screen is passed up, so this screen closes along with it.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.CrowdFinancialInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;

/**
 * 发起众筹_确认界面
 */
public class CrowdFund_ConfirmActivity extends BaseActivity {

	/**
	 * 提交失败时的通知
	 */
	interface ErrorCallback {
		void onError();
	}

	ErrorCallback callback;
	/**
	 * This field is never assigned in this class, so it may still be null; each reset below checks
	 * for that first.
	 */
	SmsCodeCountDownTimer countDownTimer;
	Button sendCodeButton;
	String tokenName;
	private CrowdFinancialInfo info;
	private TextView prdNameView;
	private TextView incomeView;
	private TextView prdDayView;
	private TextView payerAcNoView;
	private TextView amountView;
	private TextView maxMoneyView;
	private TextView availBalanceView;
	private EditText smsCodeInput;
	private PEEditText passwordInput;
	private Button confirmButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crowdfund_confirmview);
		initHeader(this);
		showTitle("发起众筹确认");
		initViews();
		requestToken();
	}

	private void initViews() {
		// The product arrives under the "Info" key inside the "bundle" extra. A missing bundle
		// would throw here, before any view is filled.
		info = (CrowdFinancialInfo) getIntent().getBundleExtra("bundle").getSerializable("Info");
		prdNameView = (TextView) findViewById(R.id.crowd_confirm_prd_name);
		incomeView = (TextView) findViewById(R.id.crowd_confirm_income);
		prdDayView = (TextView) findViewById(R.id.crowd_confirm_prd_day);
		payerAcNoView = (TextView) findViewById(R.id.crowd_confirm_payer_acno);
		amountView = (TextView) findViewById(R.id.crowd_confirm_amount);
		maxMoneyView = (TextView) findViewById(R.id.crowd_confirm_amount_capital);
		availBalanceView = (TextView) findViewById(R.id.crowd_confirm_balance);
		smsCodeInput = (EditText) findViewById(R.id.crowd_confirm_sms_code);
		passwordInput = (PEEditText) findViewById(R.id.crowd_confirm_pwd);
		passwordInput.initialize(PasswordAttrs.tradePasswordAttrs(), this);
		passwordInput.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		sendCodeButton = (Button) findViewById(R.id.crowd_confirm_sms_button);
		confirmButton = (Button) findViewById(R.id.crowd_confirm_button);

		prdNameView.setText(info.getPrdName());
		incomeView.setText(FormatUtils.formatTwoDecimals(info.getIncome()) + "%");
		prdDayView.setText(info.getPrdDay());
		payerAcNoView.setText(info.getPayerAcNo());
		amountView.setText(StringFormatUtils.formatMoneyWithCurrency(info.getAmount()));
		// MaxMoney is shown exactly as passed. Availbal is first cut to two decimals and then
		// given a currency mark.
		maxMoneyView.setText(getIntent().getStringExtra("MaxMoney"));
		availBalanceView.setText(StringFormatUtils.formatMoneyWithCurrency(
				FormatUtils.formatTwoDecimals(getIntent().getStringExtra("Availbal"))));

		sendCodeButton.setOnClickListener(new ConfirmCountdownClickListener(this));
		confirmButton.setOnClickListener(new CrowdFundConfirmClickListener(this));
	}

	/**
	 * The first network call of the screen, run from onCreate. It asks for a page token and sends
	 * no parameters.
	 */
	final void requestToken() {
		activity.showDialog();
		activity.requestPost("https://bank.example/portal/GenToken.do", null,
				new CrowdFundConfirmTokenResponseListener(this));
	}

	/**
	 * Asks for an SMS code for this page. It sends the current tokenName with a fixed token index
	 * and message key.
	 */
	final void requestPhoneToken() {
		activity.showDialog();
		HashMap params = new HashMap();
		params.put("_tokenName", tokenName);
		params.put("TokenIndex", "1");
		params.put("TokenMessage", "sms.CrowdFundBuy.P");
		activity.requestPost("https://bank.example/portal/GenPhoneToken.do", params,
				new CrowdFundConfirmMessageResponseListener(this));
	}

	/**
	 * Checks run in order, and only the first failure is toasted: an empty SMS code, then password
	 * codes -1, -2 and -3 from validity_check. Any other code passes. validity_check is called
	 * again in each branch, so it can be read up to three times. For example, with both fields
	 * empty, only the SMS message appears.
	 */
	final boolean validateInput() {
		if (smsCodeInput.getText().toString().equals("")) {
			ToastUtils.showToast(this, "短信验证码不能为空", Toast.LENGTH_SHORT);
		} else if (passwordInput.validity_check() == -1) {
			ToastUtils.showToast(this, "交易密码密码不能为空", Toast.LENGTH_SHORT);
		} else if (passwordInput.validity_check() == -2) {
			ToastUtils.showToast(this, "交易密码输入长度须为6位", Toast.LENGTH_SHORT);
		} else if (passwordInput.validity_check() == -3) {
			ToastUtils.showToast(this, "交易密码不合法", Toast.LENGTH_SHORT);
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Sends every product field again from info, together with the payer account. The amount also
	 * comes from info, since this screen has no amount input.
	 */
	final void submit() {
		activity.showDialog();
		HashMap params = new HashMap();
		params.put("PrdCode", info.getPrdCode());
		params.put("PrdName", info.getPrdName());
		params.put("PrdDay", info.getPrdDay());
		params.put("IsSave", info.getIsSave());
		params.put("EstablishDate", info.getEstablishDate());
		params.put("PrdEndDate", info.getPrdEndDate());
		params.put("MinBuyAmt", info.getMinBuyAmt());
		params.put("StepAmt", info.getStepAmt());
		params.put("Income", info.getIncome());
		params.put("PrdStatus", info.getPrdStatus());
		params.put("Amount", info.getAmount());
		params.put("PayerAcNo", info.getPayerAcNo());
		// The password value is read by passing the server time, as a decimal string, to the
		// password field. The SMS code goes under _pTokenName and the page token under _tokenName.
		params.put("TrsPassword", passwordInput.getValue(activity.constant.getServerTime() + ""));
		params.put("_pTokenName", smsCodeInput.getText().toString());
		params.put("_tokenName", tokenName);
		params.put("PerSigMinBuyAmt", info.getPerSigMinBuyAmt());
		params.put("PerSigMaxBuyAmt", info.getPerSigMaxBuyAmt());
		activity.requestPost("https://bank.example/portal/CrowdFundBuy.do", params,
				new CrowdFundConfirmResultResponseListener(this));
	}

	/**
	 * 提交失败，结束确认页，回到录入页
	 */
	final void finishConfirm() {
		// The SMS countdown is reset before the screen closes, but only when one exists.
		if (countDownTimer != null) {
			countDownTimer.reset();
		}
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 is acted on, whatever the request code. It is handed on with
		// setResult before finishing, so the screen that started this one closes too.
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.reset();
		}
		// The password field is released after the timer; initViews, run from onCreate, assigns
		// it.
		passwordInput.onDestroy();
	}
}
