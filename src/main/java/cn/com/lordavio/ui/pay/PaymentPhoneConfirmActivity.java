/*
 * Confirmation step for a phone top-up. It shows the payment passed in the launching intent,
 * collects an SMS code and a trade password, and posts the recharge. onCreate fills the screen
 * from the intent and then fires genToken. tokenName goes out with both the SMS code request and
 * the recharge. The send-code and confirm buttons are handled by separate listener classes, which
 * call back into requestSmsCode, validateInput and submitRecharge. Result code 100 from a child is
 * passed on and closes this screen.
 */
package cn.com.lordavio.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.PaymentInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;

public class PaymentPhoneConfirmActivity extends BaseActivity {

	PaymentInfo paymentInfo;
	/**
	 * Password input widget. initViews initializes it with trade password attributes and a fixed
	 * key, and onDestroy releases it.
	 */
	private PEEditText passwordEdit;
	private Button confirmButton;
	private EditText smsCodeEdit;
	SmsCodeCountDownTimer countDownTimer;
	private TextView feeTypeView;
	private TextView regionView;
	private TextView amountView;
	private TextView phoneView;
	private TextView acNoView;
	private TextView balanceView;
	private TextView remarkView;
	private TextView recordView;
	private String isAdd;
	String tokenName;
	Button smsButton;
	
	private void initViews() {
		feeTypeView = (TextView) findViewById(R.id.payconfirm_feetype);
		regionView = (TextView) findViewById(R.id.payconfirm_region);
		amountView = (TextView) findViewById(R.id.payconfirm_amount);
		phoneView = (TextView) findViewById(R.id.payconfirm_phone);
		acNoView = (TextView) findViewById(R.id.payconfirm_acno);
		balanceView = (TextView) findViewById(R.id.payconfirm_balance);
		recordView = (TextView) findViewById(R.id.payconfirm_record);
		remarkView = (TextView) findViewById(R.id.payconfirm_remark);
		passwordEdit = (PEEditText) findViewById(R.id.payconfirm_password);
		confirmButton = (Button) findViewById(R.id.payconfirm_btn);		
		this.setControlBg(confirmButton);
		smsCodeEdit = (EditText) findViewById(R.id.payconfirm_phone_code34_edit);
		smsButton = (Button) findViewById(R.id.payconfirm_phone_code34_edit_btn);
		passwordEdit.initialize(
				PasswordAttrs.tradePasswordAttrs(), this);
		passwordEdit
				.setPublicKey("B90CF9C0D4B57359EE718F27DE14693C078AB6F295D69C2DA1882B34AA6584BE0D5F4D6707F32570F6BD38C5D723B7807E50B0094077EF1D9945AF2F1F539AA80545357251B5F107DEAF5E3DA23F788C3DA2EC8F0AE1EC637CDAFFC260751D4DB06513EC536F0BB21C8A3DE58857A5DAABB8EE248DB91D033EE9CC7F78D964CD");
		smsButton.setOnClickListener(new SendCodeClickListener(this));
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		loadPaymentInfo();
	}

	final void genToken() {
		activity.showDialog();
		activity.requestPost("https://ebank.example/portal/GenToken.do", null,
				new TokenResponseCallback(this));
	}

	/**
	 * Builds the recharge request from three intent extras, the payment record and the screen. The
	 * fee type is fixed at "0", the SMS code travels as _pTokenName and the token as _tokenName.
	 */
	final void submitRecharge() {
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		param.clear();
		param.put("BilTyp", getIntent().getStringExtra("BilTyp"));
		param.put("UsrTyp", getIntent().getStringExtra("UsrTyp"));
		param.put("AreaCod", getIntent().getStringExtra("AreaCod"));
		param.put("AcNo", paymentInfo.getAcNo());
		param.put("FeeType", "0");
		param.put("Recharge", paymentInfo.getRecharge());
		param.put("MobilePhone", paymentInfo.getMobilePhone());
		param.put("PhoneType", paymentInfo.getPhoneType());
		param.put("Remark", paymentInfo.getRemark());
		// 常用记录
		if ("是".equals(recordView.getText().toString())) {
			param.put("Record", "on");
		} else {
			param.put("Record", "");
		}
		// The server time, turned into a string, is passed to getValue, and the value it returns
		// is sent as Password.
		param.put("Password", passwordEdit.getValue(activity.constant.getServerTime()+""));
		param.put("_tokenName", tokenName);
		param.put("_pTokenName", smsCodeEdit.getText().toString());
		activity.requestPost("https://ebank.example/portal/RechargePhone.do", param,
				new PhoneConfirmResponseHandler(this));
	}

	/**
	 * Requires the intent to carry a bundle under "bundle" holding a PaymentInfo under
	 * "paymentInfo", plus the isAdd and availBalance extras.
	 */
	private void loadPaymentInfo() {
		Bundle bundle = getIntent().getBundleExtra("bundle");
		paymentInfo = (PaymentInfo) bundle.getSerializable("paymentInfo");
		isAdd = getIntent().getStringExtra("isAdd");
		feeTypeView.setText("手机费");
		acNoView.setText(paymentInfo.getAcNo());
		phoneView.setText(paymentInfo.getMobilePhone());
		balanceView.setText(StringFormatUtils.formatMoneyWithCurrency(getIntent().getStringExtra("availBalance")));
		amountView.setText(paymentInfo.getRecharge()+"元");
		remarkView.setText(paymentInfo.getRemark());
		// The region label shows the operator name for the phone type code rather than a region.
		regionView.setText(FormatUtils.getOperatorName(paymentInfo.getPhoneType()));
		if (getIntent().getStringExtra("isAdd").equals("0")) {
			recordView.setText("否");
		} else {
			recordView.setText("是");
		}
	}

	/**
	 * Checks in order and stops at the first failure: empty SMS code, then the widget's codes -1
	 * for empty, -2 for wrong length and -3 for invalid. Any other code counts as valid.
	 */
	final boolean validateInput() {
		boolean valid = false;
		if (smsCodeEdit.getText().toString().length() <= 0) {
			ToastUtils.showToast(this, "短信验证码不能为空",
					Toast.LENGTH_SHORT);
		} else if (passwordEdit.validity_check() == -1) {
			ToastUtils.showToast(this, "交易密码密码不能为空",
					Toast.LENGTH_SHORT);
		} else if (passwordEdit.validity_check() == -2) {
			ToastUtils.showToast(this, "交易密码输入长度须为6位",
					Toast.LENGTH_SHORT);
		} else if (passwordEdit.validity_check() == -3) {
			ToastUtils.showToast(this, "交易密码不合法",
					Toast.LENGTH_SHORT);
		} else {
			valid = true;
		}
		return valid;
	}

	/**
	 * Asks the server to send an SMS code to the payment's phone, tied to the current token.
	 * TokenIndex and TokenMessage are fixed for phone recharge.
	 */
	final void requestSmsCode() {
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		param.clear();
		param.put("MobilePhone", paymentInfo.getMobilePhone());
		param.put("_tokenName", tokenName);
		param.put("TokenIndex", "1");
		param.put("TokenMessage", "sms.PhoneRecharge.P");
		activity.requestPost("https://ebank.example/portal/GenPhoneToken.do", param,
				new PhoneConfirmErrorHandler(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.pay_paymentphoneconfirm);
		this.initHeader(this);
		this.showTitle("话费缴费确认");
		initViews();
		genToken();
	}
	
	@Override
	protected void onDestroy() {
		// The widget is released before the superclass tears down the activity.
		passwordEdit.onDestroy();
		super.onDestroy();
	}
}
