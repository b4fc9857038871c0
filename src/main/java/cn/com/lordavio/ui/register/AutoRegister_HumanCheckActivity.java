/*
 * Runs a manual-review registration form: it fetches a session token and an image captcha,
 * requests an SMS code, checks the form and posts the registration. onCreate sets hostActivity,
 * then calls initViews, which fires requestToken first, then calls refrushVerify to load the
 * captcha. Each request hands its reply to a callback object built with this activity
 * (HumanCheckTokenCallback, HumanCheckCallback, HumanCheckPassCallback, CaptchaImageCallback).
 * Package-private fields such as tokenName, smsPhone and captchaImage are therefore reachable from
 * classes in the same package. The send-code button starts a countdown and sendSmsCode; the submit
 * button calls submitRegister only after validateForm passes.
 */
package cn.com.lordavio.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.com.braretro.entity.IDCardInfo;
import cn.com.braretro.entity.RegisterInfo;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;
import java.util.Map;

public class AutoRegister_HumanCheckActivity extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	private EditText nameEdit;
	private EditText idNoEdit;
	private EditText nationEdit;
	private EditText addressEdit;
	private EditText licenseEdit;
	private EditText birthdateEdit;
	EditText phoneEdit;
	private EditText referrerEdit;
	private EditText dynamicPwdEdit;
	private PEEditText passwordEdit;
	private PEEditText confirmPasswordEdit;

	private RadioGroup genderGroup;

	private Button sendCodeButton;
	private Button submitButton;
	private EditText validStartEdit;
	private EditText validEndEdit;

	/**
	 * Starts as the male value and changes only in onCheckedChanged; it is sent as Gender and
	 * copied into IDCardInfo.
	 */
	private String gender = "男";
	/**
	 * These start empty and are replaced from intent extras in initViews; if extras exist but a
	 * key is absent, Bundle.getString returns null and that null is what gets sent.
	 */
	private String applyJnlNo = "";
	private String anthTransType = "";
	private String applyState = "";

	ImageView captchaImage;
	private EditText captchaEdit;

	RegisterInfo registerInfo;
	String tokenName;
	BaseActivity hostActivity;

	/**
	 * Compared with the phone field at the end of validateForm and sent as SmsPhone; while it is
	 * null that last check fails, because String.equals(null) is false.
	 */
	String smsPhone;

	/**
	 * A new timer is created on each send-code tap and only the latest is kept; onDestroy cancels
	 * that one.
	 */
	SmsCodeCountDownTimer countDownTimer;

	private void initViews() {

		// Sent before any view lookup; the request needs none of the fields below, only the dialog
		// and a post with no parameters.
		requestToken(); // 请求Token

		nameEdit = (EditText) findViewById(R.id.UserId);
		idNoEdit = (EditText) findViewById(R.id.IdNo);
		phoneEdit = (EditText) findViewById(R.id.MobilePhone);
		dynamicPwdEdit = (EditText) findViewById(R.id._pTokenName);
		referrerEdit = (EditText) findViewById(R.id.ReferrNo);
		passwordEdit = (PEEditText) findViewById(R.id.siwl); // PE输入框
		confirmPasswordEdit = (PEEditText) findViewById(R.id.sotwl); // PE输入框

		captchaImage = (ImageView) findViewById(R.id._VTokenName2); // 图形验证码
		captchaEdit = (EditText) findViewById(R.id._VTokenName); // 图形验证码

		// This uses hostActivity, so onCreate must assign it before calling initViews.
		passwordEdit.initialize(PasswordAttrs.passwordLogin1Attrs(),
				hostActivity);
		confirmPasswordEdit.initialize(PasswordAttrs.passwordLogin2Attrs(),
				hostActivity);

		// Both password fields get the same public key, so both submitted values are produced with
		// it.
		passwordEdit.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		confirmPasswordEdit.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");

		sendCodeButton = (Button) findViewById(R.id.sendCheckCode);
		submitButton = (Button) findViewById(R.id.submit);

		setControlBg(submitButton);// 设置控件点击效果
		setControlBg(sendCodeButton);

		// This activity handles clicks for both buttons and the captcha image; a tap on the image
		// reloads it through refrushVerify.
		sendCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		captchaImage.setOnClickListener(this);

		validStartEdit = (EditText) this.findViewById(R.id.IdentityValidS);
		validEndEdit = (EditText) this.findViewById(R.id.IdentityValidE);
		nationEdit = (EditText) this.findViewById(R.id.Nation);
		addressEdit = (EditText) this.findViewById(R.id.Address);
		licenseEdit = (EditText) this.findViewById(R.id.License);
		birthdateEdit = (EditText) this.findViewById(R.id.Birthdate);
		genderGroup = (RadioGroup) this.findViewById(R.id.Gender);
		genderGroup.setOnCheckedChangeListener(this);

		// Extras come from the screen that started this one and are forwarded unchanged by
		// submitRegister and buildIdCardInfo.
		if (getIntent().getExtras() != null) {
			applyJnlNo = getIntent().getExtras().getString("ApplyJnlNo");
			anthTransType = getIntent().getExtras().getString("AnthTransType");
			applyState = getIntent().getExtras().getString("ApplyState");
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Checked ids other than the two gender buttons leave gender as it was.
		switch (checkedId) {
		case R.id.gender_male:
			gender = "男";
			break;
		case R.id.gender_female:
			gender = "女";
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked: a 100 from any child screen is passed to this screen's
		// caller and this screen closes, so a caller that also finishes on 100, as the ID input
		// screen does, closes too.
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sendCheckCode:
			// The phone is checked trimmed and the captcha untrimmed; if either is empty the
			// method returns before the timer starts or any request is sent.
			if (phoneEdit.getText().toString().trim().equals("")) {
				ToastUtils.showToast(hostActivity, "请填写手机号码",
						Toast.LENGTH_SHORT);
				return;
			} else if (captchaEdit.getText().toString().equals("")) {
				ToastUtils.showToast(hostActivity, "请输入图形验证码",
						Toast.LENGTH_SHORT);
				return;
			}

			// 60000 ms in total with 1000 ms ticks gives 60 one-second steps shown on
			// sendCodeButton; the timer starts before the request, so it runs whether or not
			// sending succeeds.
			countDownTimer = new SmsCodeCountDownTimer(60000L, 1000L,
					sendCodeButton);
			countDownTimer.start(); // 按钮倒计时
			sendSmsCode(); // 发送短信验证码
			break;
		case R.id.submit:
			if (validateForm()) {
				submitRegister(); // 提交注册
			}
			break;
		case R.id._VTokenName2:
			refrushVerify();
		default:
			break;
		}
	}

	// 获取短信验证码
	private void sendSmsCode() {
		// Sends the trimmed phone, the typed captcha and the current tokenName; TokenIndex and
		// TokenMessage are fixed values.
		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("MobilePhone", phoneEdit.getText().toString().trim());
		params.put("TokenIndex", "1");
		params.put("_vTokenName", captchaEdit.getText().toString());
		params.put("TokenMessage", "sms.RegisterPre.P");
		params.put("_tokenName", tokenName);
		activity.requestPost("https://zx.bank.example/portal/GenPhoneTokenForPublicForHB.do", params,
				new HumanCheckCallback(this));
	}

	// 令牌获取
	final void requestToken() {
		activity.showDialog();
		activity.requestPost("https://zx.bank.example/portal/GenToken.do", null,
				new HumanCheckTokenCallback(this));
	}

	// 注册提交
	private void submitRegister() {
		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.clear();
		params.put("UserId", nameEdit.getText().toString().trim());
		params.put("MobilePhone", phoneEdit.getText().toString().trim());
		params.put("IdNo", idNoEdit.getText().toString().trim());
		params.put("IdentityValidS", validStartEdit.getText().toString().trim());
		params.put("IdentityValidE", validEndEdit.getText().toString().trim());
		params.put("Gender", gender);
		params.put("Nation", nationEdit.getText().toString().trim());
		params.put("Address", addressEdit.getText().toString().trim());
		params.put("License", licenseEdit.getText().toString().trim());
		params.put("Birthdate", birthdateEdit.getText().toString().trim());
		// applyState is the value taken from the intent, whereas buildIdCardInfo always uses "1".
		params.put("ApplyState", applyState);
		params.put("ApplyJnlNo", applyJnlNo);
		params.put("AnthTransType", anthTransType);
		params.put("ReferrNo", referrerEdit.getText().toString().trim());
		params.put("_pTokenName", dynamicPwdEdit.getText().toString().trim());

		// Each password field's value is read with the server time as a string argument, and the
		// server time is fetched separately for each of the two fields.
		params.put("Password",
				passwordEdit.getValue(new StringBuilder().append(activity.constant.getServerTime()).toString()));
		params.put("_tokenName",  tokenName);
		params.put("SmsPhone", smsPhone);
		params.put("ConfirmPassword", confirmPasswordEdit
				.getValue(new StringBuilder().append(activity.constant.getServerTime()).toString()));

		activity.requestPost("https://zx.bank.example/portal/Register.do", params,
				new HumanCheckPassCallback(this));
	}

	/**
	 * Copies the same trimmed form values that submitRegister sends into an IDCardInfo, except
	 * that ApplyState is fixed to "1"; nothing in this class calls it, and package visibility
	 * makes it available to other classes in this package.
	 */
	final IDCardInfo buildIdCardInfo() {
		IDCardInfo idInfo = new IDCardInfo();
		idInfo.setAddress(addressEdit.getText().toString().trim());
		idInfo.setBirthdate(birthdateEdit.getText().toString().trim());
		idInfo.setGender(gender);
		idInfo.setIdentityValidE(validEndEdit.getText().toString().trim());
		idInfo.setIdentityValidS(validStartEdit.getText().toString().trim());
		idInfo.setIdNo(idNoEdit.getText().toString().trim());
		idInfo.setLicense(licenseEdit.getText().toString().trim());
		idInfo.setNation(nationEdit.getText().toString().trim());
		idInfo.setUserId(nameEdit.getText().toString().trim());
		idInfo.setApplyState("1");
		idInfo.setApplyJnlNo(applyJnlNo);
		idInfo.setAnthTransType(anthTransType);
		return idInfo;
	}

	/**
	 * Checks run in this order and stop at the first failure, each showing one toast: identity
	 * fields, phone, referrer, both passwords, dynamic code, password match, then SMS phone. For
	 * example, a 17-character ID number passes the non-empty check but fails the 18-length check.
	 */
	private boolean validateForm() {
		if (nameEdit.getText().toString().trim().equals("")) {
			ToastUtils
					.showToast(hostActivity, "请填写您的姓名", Toast.LENGTH_SHORT);
			return false;
		} else if (idNoEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(hostActivity, "身份证号码不能为空",
					Toast.LENGTH_SHORT);
			return false;
		} else if (idNoEdit.getText().toString().length() != 18) {
			ToastUtils.showToast(hostActivity, "身份证号码须为18位",
					Toast.LENGTH_SHORT);
			return false;
		} else if ("".equals(validStartEdit.getText().toString().trim())) {
			ToastUtils.showToast(hostActivity, "身份证有效期不能为空",
					Toast.LENGTH_SHORT);
			return false;
		} else if ("".equals(validEndEdit.getText().toString().trim())) {
			ToastUtils.showToast(hostActivity, "身份证有效期不能为空",
					Toast.LENGTH_SHORT);
			return false;
		} else if ("".equals(nationEdit.getText().toString().trim())) {
			ToastUtils.showToast(hostActivity, "名族不能为空", Toast.LENGTH_SHORT);
			return false;
		} else if ("".equals(addressEdit.getText().toString().trim())) {
			ToastUtils.showToast(hostActivity, "身份证地址不能为空",
					Toast.LENGTH_SHORT);
			return false;
		} else if ("".equals(licenseEdit.getText().toString().trim())) {
			ToastUtils.showToast(hostActivity, "发证机关不能为空",
					Toast.LENGTH_SHORT);
			return false;
		} else if ("".equals(birthdateEdit.getText().toString().trim())) {
			ToastUtils.showToast(hostActivity, "出生日期不能为空",
					Toast.LENGTH_SHORT);
			return false;
		} else if (phoneEdit.getText().toString().trim().equals("")) {
			ToastUtils
					.showToast(hostActivity, "手机号不能为空", Toast.LENGTH_SHORT);
			return false;
		} else if (phoneEdit.getText().toString().length() != 11) {
			ToastUtils.showToast(hostActivity, "手机号码须为11位",
					Toast.LENGTH_SHORT);
			return false;
		} else if (phoneEdit.getText().toString()
				.equals(referrerEdit.getText().toString())) {
			ToastUtils.showToast(hostActivity, "推荐人手机号不能与手机号一致",
					Toast.LENGTH_SHORT);
			return false;
		} else if (passwordEdit.validity_check() == -1) {
			ToastUtils.showToast(hostActivity, "登录密码不能为空",
					Toast.LENGTH_SHORT);
			return false;
		} else if (passwordEdit.validity_check() == -2) {
			ToastUtils.showToast(hostActivity, "登录密码输入长度须为8-20位",
					Toast.LENGTH_SHORT);
			return false;
		} else if (passwordEdit.validity_check() == -3) {
			ToastUtils.showToast(hostActivity, "登录密码只支持8-20位数字+字母组合",
					Toast.LENGTH_SHORT);
			return false;
		} else if (confirmPasswordEdit.validity_check() == -1) {
			ToastUtils.showToast(hostActivity, "确认登录密码不能为空",
					Toast.LENGTH_SHORT);
			return false;
		} else if (confirmPasswordEdit.validity_check() == -2) {
			ToastUtils.showToast(hostActivity, "确认登录密码输入长度须为8-20位",
					Toast.LENGTH_SHORT);
			return false;
		} else if (confirmPasswordEdit.validity_check() == -3) {
			ToastUtils.showToast(hostActivity, "登录密码只支持8-20位数字+字母组合",
					Toast.LENGTH_SHORT);
			return false;
		} else if (dynamicPwdEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(hostActivity, "动态密码不能为空",
					Toast.LENGTH_SHORT);
			return false;
		} else if (dynamicPwdEdit.getText().toString().trim().length() != 6) {
			ToastUtils.showToast(hostActivity, "动态密码须为6位",
					Toast.LENGTH_SHORT);
			return false;
		} else if (!confirmPasswordEdit.getText().toString().trim()
				.equals(passwordEdit.getText().toString())) {
			ToastUtils
					.showToast(hostActivity, "两次输入登录密码不一致", Toast.LENGTH_SHORT);
			return false;
		} else if (!phoneEdit.getText().toString().equals(smsPhone)) {
			ToastUtils.showToast(hostActivity, "短信发送手机号码与新手机号码不一致!",
					Toast.LENGTH_SHORT);
			return false;
		} else {
			return true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_register);
		hostActivity = this;
		initHeader(this);
		showTitle("人工审核");
		initViews();
		// The captcha is requested after initViews, so captchaImage has already been looked up
		// when the request goes out.
		refrushVerify();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each password field gets its own onDestroy call; the timer is cancelled only if a code
		// was ever requested.
		passwordEdit.onDestroy();
		confirmPasswordEdit.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	/**
	 * Requests a new captcha image with no parameters; it runs at startup and on each tap of the
	 * image.
	 */
	public void refrushVerify() {
		this.activity
				.requestImage(
						"https://zx.bank.example/portal/GenTokenImg.do",
						null,
						new CaptchaImageCallback(this));
	}
}
