/*
 * Collects a new user's registration details, pre-filled from identity card data in the launching
 * intent, and posts them to the server. On create it requests a form token and a captcha image.
 * The SMS button sends the phone number and typed captcha to request a code, and the submit button
 * runs validateInput before submitRegister posts the form. tokenName, smsPhone and userDuty are
 * read here but never assigned in this class, so they must be set elsewhere before submitting. A
 * result code of 100 from a child screen is passed upward and closes this screen.
 */
package cn.com.lordavio.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.IDCardInfo;
import cn.com.braretro.entity.RegisterInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;

/**
 * 新用户注册信息完善页面
 *
 */
public class AutoRegister_MainActivity extends BaseActivity implements View.OnClickListener {

	private EditText userIdInput;
	private TextView idNoText;
	EditText mobileInput;
	private EditText smsCodeInput;
	private EditText referrerInput;
	private PEEditText passwordInput;
	private PEEditText confirmPasswordInput;
	private Spinner dutySpinner;
	private Button smsButton, submitButton;
	private EditText captchaInput;
	ImageView captchaImage;
	/**
	 * A new timer is created on each accepted SMS button press; onDestroy cancels whichever one
	 * was created last, and it stays null if the button was never accepted.
	 */
	SmsCodeCountDownTimer smsCountDown;

	/** 发送短信 Token名称 */
	String tokenName;
	/**
	 * validateInput refuses submission unless the mobile field equals this exactly, and
	 * submitRegister sends it as SmsPhone.
	 */
	String smsPhone;

	RegisterInfo registerInfo;

	/** 用户ID信息 */
	IDCardInfo idCardInfo;
	/**
	 * submitRegister converts this through FormatUtils.getIndustryCode before sending; nothing in
	 * this class assigns it.
	 */
	String userDuty;
	private TextView identityValidText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before initViews, because its findViewById calls search this
		// layout.
		setContentView(R.layout.autoregister_main);

		initHeader(this);
		showTitle("填写注册信息");
		initViews();
		// Loads the first captcha image; tapping the image later calls the same method again for a
		// new one.
		refrushVerify();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (smsCountDown != null) {
			smsCountDown.cancel();
		}

		// Both password fields were initialized in initViews and are released here together.
		passwordInput.onDestroy();
		confirmPasswordInput.onDestroy();
	}

	private void initViews() {

		// The form token is requested before the views are looked up, and the reply goes to
		// TokenNameCallback; the SMS and register requests both send tokenName as _tokenName.
		requestToken();

		userIdInput = (EditText) findViewById(R.id.autoregister_userId_input);
		idNoText = (TextView) findViewById(R.id.autoregister_idNo_input);
		mobileInput = (EditText) findViewById(R.id.autoregister_mobile_input);
		smsCodeInput = (EditText) findViewById(R.id.autoregister_smsCode_input);
		referrerInput = (EditText) findViewById(R.id.autoregister_referrer_input);
		passwordInput = (PEEditText) findViewById(R.id.autoregister_password1_input);
		confirmPasswordInput = (PEEditText) findViewById(R.id.autoregister_password2_input);
		captchaImage = (ImageView) findViewById(R.id.sms_image);
		captchaInput = (EditText) findViewById(R.id.sms_captcha);
		dutySpinner = (Spinner) findViewById(R.id.user_duty_spinner);

		// Each password field gets its own attribute set and this activity before setPublicKey is
		// called; both then receive the same fixed key string.
		passwordInput.initialize(PasswordAttrs.passwordLogin1Attrs(), this);
		confirmPasswordInput.initialize(PasswordAttrs.passwordLogin2Attrs(), this);
		// 赋公钥值
		passwordInput.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		confirmPasswordInput.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		
		
		smsButton = (Button) findViewById(R.id.autoregister_captcha_button);
		submitButton = (Button) findViewById(R.id.autoregister_submit_button);
		setControlBg(submitButton);
		setControlBg(smsButton);

		smsButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		captchaImage.setOnClickListener(this);

		identityValidText = (TextView) findViewById(R.id.identity_valid_date);

		// 填充身份证信息
		fillIdCardInfo();

		initDutySpinner();
	}

	/**
	 * Fills the duty spinner from the user_duty_array resource and attaches a listener that holds
	 * this activity.
	 */
	private void initDutySpinner() {
		FormatUtils.setupSpinnerAdapter(this, dutySpinner, R.array.user_duty_array);
		dutySpinner.setOnItemSelectedListener(new UserDutyItemSelectedListener(this));
	}

	/**
	 * Reads the IDCardInfo stored under ID_info and shows the user ID, ID number and validity
	 * period. An end value containing 长期 displays just 长期; otherwise start A and end B display as
	 * A至B. Without extras nothing is filled and idCardInfo stays null.
	 */
	private void fillIdCardInfo() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			idCardInfo = (IDCardInfo) bundle.getSerializable("ID_info");

			userIdInput.setText(idCardInfo.getUserId());
			idNoText.setText(idCardInfo.getIdNo());
			if (idCardInfo.getIdentityValidE() != null && idCardInfo.getIdentityValidE().contains("长期")) {
				identityValidText.setText("长期");
			} else {
				identityValidText.setText(new StringBuilder().append(idCardInfo.getIdentityValidS()).append("至").append(idCardInfo.getIdentityValidE()).toString());
			}
		}
	}

	/**
	 * Requests an SMS code for the trimmed mobile number, sending the typed captcha as _vTokenName
	 * and the form token as _tokenName; the reply goes to SendCodeCallback.
	 */
	private void requestSmsCode() {
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();

		params.put("MobilePhone", mobileInput.getText().toString().trim());
		params.put("TokenIndex", "1");
		params.put("_vTokenName", captchaInput.getText().toString());
		params.put("TokenMessage", "sms.RegisterPre.P");
		params.put("_tokenName", tokenName);
		activity.requestPost("https://portal.example/portal/GenPhoneTokenForPublicForHB.do", params, new SendCodeCallback(this));
	}

	/**
	 * Package-private and final, so other classes in this package can call it; it posts with no
	 * parameters and hands the reply to TokenNameCallback.
	 */
	final void requestToken() {
		activity.showDialog();
		activity.requestPost("https://portal.example/portal/GenToken.do", null, new TokenNameCallback(this));
	}

	/**
	 * Builds the register form from the input fields, idCardInfo, tokenName, smsPhone and
	 * userDuty, and posts it with a RegisterResultCallback. Several values come from idCardInfo,
	 * so this needs the screen to have been started with an ID_info extra.
	 */
	private void submitRegister() {
		activity.showDialog();

		HashMap<String, String> params = new HashMap<String, String>();

		params.clear();

		params.put("UserId", userIdInput.getText().toString().trim());
		params.put("MobilePhone", mobileInput.getText().toString().trim());
		params.put("IdNo", idNoText.getText().toString().trim());
		params.put("ReferrNo", referrerInput.getText().toString().trim());
		params.put("_pTokenName", smsCodeInput.getText().toString().trim());

		// Each password is sent as the result of the field's getValue, called with the server time
		// rendered as a decimal string, rather than as the field's getText.
		params.put("Password", passwordInput.getValue(activity.constant.getServerTime() + ""));
		params.put("_tokenName", tokenName);
		params.put("SmsPhone", smsPhone);
		params.put("ConfirmPassword", confirmPasswordInput.getValue(activity.constant.getServerTime() + ""));
		params.put("UserDuty", FormatUtils.getIndustryCode(userDuty));
		params.put("ApplyJnlNo", idCardInfo.getApplyJnlNo());
		params.put("AnthTransType", idCardInfo.getAnthTransType());
		// ApplyState is always sent as 0 from this screen.
		params.put("ApplyState", "0");
		params.put("IdentityValidS", idCardInfo.getIdentityValidS());

		// An end date that contains "长期" is replaced with the fixed far-future value, matching
		// the display.
		if (idCardInfo.getIdentityValidE() != null && idCardInfo.getIdentityValidE().contains("长期")) {
			params.put("IdentityValidE", "9999-01-01");
		} else {
			params.put("IdentityValidE", idCardInfo.getIdentityValidE());
		}

		params.put("Nation", idCardInfo.getNation());
		params.put("Address", idCardInfo.getAddress());
		params.put("License", idCardInfo.getLicense());
		params.put("Birthdate", idCardInfo.getBirthdate());

		activity.requestPost("https://portal.example/portal/Register.do", params, new RegisterResultCallback(this));
	}

	/**
	 * Runs the checks in a fixed order, toasts only the first failure and returns true only when
	 * every check passes. The ID and mobile length checks use untrimmed text, so a mobile entry of
	 * 11 digits plus a trailing space (12 characters) passes the trimmed empty check but fails the
	 * 11-digit rule. The validity_check results -1, -2 and -3 map to empty, wrong length and wrong
	 * character mix, as the messages say, and any other value passes.
	 */
	private boolean validateInput() {
		if (userIdInput.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "请填写您的姓名", Toast.LENGTH_SHORT);
		} else if (idNoText.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "身份证号码不能为空", Toast.LENGTH_SHORT);
		} else if (idNoText.getText().toString().length() != 18) {
			ToastUtils.showToast(this, "身份证号码须为18位", Toast.LENGTH_SHORT);
		} else if (mobileInput.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "手机号不能为空", Toast.LENGTH_SHORT);
		} else if (mobileInput.getText().toString().length() != 11) {
			ToastUtils.showToast(this, "手机号码须为11位", Toast.LENGTH_SHORT);
		} else if (mobileInput.getText().toString().equals(referrerInput.getText().toString())) {
			ToastUtils.showToast(this, "推荐人手机号不能与手机号一致", Toast.LENGTH_SHORT);
		} else if (passwordInput.validity_check() == -1) {
			ToastUtils.showToast(this, "登录密码不能为空", Toast.LENGTH_SHORT);
		} else if (passwordInput.validity_check() == -2) {
			ToastUtils.showToast(this, "登录密码输入长度须为8-20位", Toast.LENGTH_SHORT);
		} else if (passwordInput.validity_check() == -3) {
			ToastUtils.showToast(this, "登录密码只支持8-20位数字+字母组合", Toast.LENGTH_SHORT);
		} else if (confirmPasswordInput.validity_check() == -1) {
			ToastUtils.showToast(this, "确认登录密码不能为空", Toast.LENGTH_SHORT);
		} else if (confirmPasswordInput.validity_check() == -2) {
			ToastUtils.showToast(this, "确认登录密码输入长度须为8-20位", Toast.LENGTH_SHORT);
		} else if (confirmPasswordInput.validity_check() == -3) {
			ToastUtils.showToast(this, "登录密码只支持8-20位数字+字母组合", Toast.LENGTH_SHORT);
		} else if (smsCodeInput.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "动态密码不能为空", Toast.LENGTH_SHORT);
		} else if (smsCodeInput.getText().toString().trim().length() != 6) {
			ToastUtils.showToast(this, "动态密码须为6位", Toast.LENGTH_SHORT);
		} else if (!confirmPasswordInput.getText().toString().trim().equals(passwordInput.getText().toString())) {
			ToastUtils.showToast(this, "两次输入登录密码不一致", Toast.LENGTH_SHORT);
		} else if (!mobileInput.getText().toString().equals(smsPhone)) {
			ToastUtils.showToast(this, "短信发送手机号码与新手机号码不一致!", Toast.LENGTH_SHORT);
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Only result code 100 is acted on: it is passed on through setResult(100) and this screen
	 * finishes, so a completed flow closes each screen that forwards 100. The request code is
	 * ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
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
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.autoregister_captcha_button:
			// A code request needs a non-empty trimmed phone number and a non-empty captcha. Only
			// then does the countdown start on the SMS button, for 60 * 1000 ms in total with a
			// tick every 1000 ms, before the request is sent.
			if (mobileInput.getText().toString().trim().equals("")) {
				ToastUtils.showToast(this, "请填写手机号码", Toast.LENGTH_SHORT);
			} else if (captchaInput.getText().toString().equals("")) {
				ToastUtils.showToast(this, "请输入图形验证码", Toast.LENGTH_SHORT);
			} else {
				smsCountDown = new SmsCodeCountDownTimer(60 * 1000, 1000, smsButton);
				smsCountDown.start();
				requestSmsCode();
			}
			break;
		case R.id.autoregister_submit_button:
			if (validateInput()) {
				submitRegister();
			}
			break;
		case R.id.sms_image:
			refrushVerify();
			break;
		}
	}

	/**
	 * Requests a new captcha image with no parameters; CaptchaImageCallback2 receives the result.
	 */
	public void refrushVerify() {
		activity.requestImage("https://portal.example/portal/GenTokenImg.do", null, new CaptchaImageCallback2(this));
	}

}
