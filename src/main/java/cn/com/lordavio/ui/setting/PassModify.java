/*
 * Login-password change screen. initView sets up three secure password inputs, each with its own
 * attribute set and the same public key, then requests a form token right away. The token name in
 * tokenName is sent with both the SMS-code request and the final submission. The code button
 * starts a 60-second countdown and requests an SMS code. Submit validates every field in a fixed
 * order and then posts the password values with the SMS code and token. openSuccessPage starts
 * SettingSeccess with request code 101, and result 100 from it closes this screen; onDestroy
 * releases the password inputs.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;

public class PassModify extends BaseActivity implements View.OnClickListener {

	private PEEditText oldPasswordEdit;
	private PEEditText newPasswordEdit;
	private PEEditText confirmPasswordEdit;
	private EditText smsCodeEdit;
	private Button submitButton;
	private Button getCodeButton;
	String tokenName;
	/**
	 * A new timer is created on every code-button click.
	 */
	SmsCodeCountDownTimer countDownTimer;
	private RecordInfo userInfo;

	private void initView() {
		userInfo = activity.constant.getSessionInfo();
		smsCodeEdit = (EditText) findViewById(R.id.et_smscode);
		submitButton = (Button) findViewById(R.id.btn_submit);
		getCodeButton = (Button) findViewById(R.id.btn_getCode);
		oldPasswordEdit = (PEEditText) findViewById(R.id.et_oldPass);
		newPasswordEdit = (PEEditText) findViewById(R.id.et_newPass1);
		confirmPasswordEdit = (PEEditText) findViewById(R.id.et_newPass2);
		// The return codes of validity_check used in validateInput come from these attribute sets.
		oldPasswordEdit.initialize(PasswordAttrs.passwordLoginAttrs(), this);
		newPasswordEdit.initialize(PasswordAttrs.passwordLogin1Attrs(), this);
		confirmPasswordEdit.initialize(PasswordAttrs.passwordLogin2Attrs(),
				this);
		oldPasswordEdit.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		newPasswordEdit.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		confirmPasswordEdit.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		getCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		setControlBg(submitButton);
		// Requested during onCreate; requestSmsCode and submitModify both send tokenName, so they
		// depend on this request's result.
		requestToken();
	}

	final void requestToken() {
		activity.showDialog();
		// Sent with a null parameter map.
		activity.requestPost("https://ebank.example/portal/GenToken.do", null,
				new PassModifyTokenCallback(this));
	}

	private void requestSmsCode() {
		activity.showDialog();
		HashMap requestData = new HashMap();
		requestData.clear();
		requestData.put("_tokenName", tokenName);
		// A fixed token index and message key go with the page token.
		requestData.put("TokenIndex", "1");
		requestData.put("TokenMessage", "sms.updatepassword.msg");
		activity.requestPost("https://ebank.example/portal/GenPhoneToken.do", requestData,
				new PassModifySubmitCallback(this));
	}

	private void submitModify() {
		activity.showDialog();
		HashMap requestData = new HashMap();
		requestData.clear();
		// Each input encodes its value with the server time as a string; each of the three calls
		// reads getServerTime on its own.
		requestData.put("OldPassword",
				oldPasswordEdit.getValue(activity.constant.getServerTime() + ""));
		requestData.put("NewPassword",
				newPasswordEdit.getValue(activity.constant.getServerTime() + ""));
		requestData.put("ConfirmPassword",
				confirmPasswordEdit.getValue(activity.constant.getServerTime() + ""));
		// The trimmed SMS code goes under "_pTokenName", next to the page token under
		// "_tokenName".
		requestData.put("_pTokenName", smsCodeEdit.getText().toString().trim());
		requestData.put("_tokenName", tokenName);

		activity.requestPost("https://ebank.example/portal/PassModify.do", requestData,
				new PassModifyVerifyCallback(this));
	}

	private boolean validateInput() {
		// Checks run in order: old, new, then confirm password, then the SMS code. The first
		// failure shows its toast and stops, for example a valid old password and an empty new one
		// gives only the "new password empty" message. Codes are -1 for empty, -2 for a length
		// outside 8 to 20, and -3 for a character-rule failure. validity_check runs again for each
		// branch it reaches.
		boolean valid = false;

		if (oldPasswordEdit.validity_check() == -1) {
			ToastUtils.showToast(this, "旧密码不能为空", Toast.LENGTH_SHORT);
		} else if (oldPasswordEdit.validity_check() == -2) {
			ToastUtils.showToast(this, "旧密码输入长度须为8-20位",
					Toast.LENGTH_SHORT);
		} else if (oldPasswordEdit.validity_check() == -3) {
			ToastUtils.showToast(this, "登录密码为8-20位数字和字母组合，区分大小写",
					Toast.LENGTH_SHORT);
		} else if (newPasswordEdit.validity_check() == -1) {
			ToastUtils.showToast(this, "新密码不能为空", Toast.LENGTH_SHORT);
		} else if (newPasswordEdit.validity_check() == -2) {
			ToastUtils.showToast(this, "新密码输入长度须为8-20位",
					Toast.LENGTH_SHORT);
		} else if (newPasswordEdit.validity_check() == -3) {
			ToastUtils.showToast(this, "登录密码为8-20位数字和字母组合，区分大小写",
					Toast.LENGTH_SHORT);
		} else if (confirmPasswordEdit.validity_check() == -1) {
			ToastUtils.showToast(this, "确认新密码不能为空", Toast.LENGTH_SHORT);
		} else if (confirmPasswordEdit.validity_check() == -2) {
			ToastUtils.showToast(this, "确认新密码输入长度须为8-20位",
					Toast.LENGTH_SHORT);
		} else if (confirmPasswordEdit.validity_check() == -3) {
			ToastUtils.showToast(this, "登录密码为8-20位数字和字母组合，区分大小写",
					Toast.LENGTH_SHORT);
		} else if (smsCodeEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "动态密码不能为空", Toast.LENGTH_SHORT);
		} else if (smsCodeEdit.getText().toString().trim().length() != 6) {
			ToastUtils.showToast(this, "动态密码须为6位", Toast.LENGTH_SHORT);
		} else {
			valid = true;
		}
		return valid;
	}

	final void openSuccessPage() {
		Intent resultIntent = new Intent(this, SettingSeccess.class);
		// The receiving screen reads these Bundle keys by name, so their spelling must stay as is.
		Bundle bundle = new Bundle();
		bundle.putString("Seccess_Text", "修改登录密码成功！");
		bundle.putString("Tittle", "修改登录密码");
		bundle.putBoolean("Type", false);
		bundle.putString("RightText", "修改结果");
		bundle.putString("LeftText", "修改密码");
		bundle.putString("MidText", "");
		resultIntent.putExtras(bundle);
		this.startActivityForResult(resultIntent, 101);
		ActivityTransitionUtils.applyTransition(this, 0, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 100 from the success page closes this screen too.
		switch (resultCode) {
		case 100:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_getCode:
			// The countdown runs for 60000 ms in 1000 ms ticks on the code button. It starts
			// before the request is sent, so it runs whatever the request's outcome.
			countDownTimer = new SmsCodeCountDownTimer(
					60000L, 1000L, getCodeButton);
			countDownTimer.start();
			requestSmsCode();
			break;
		case R.id.btn_submit:
			if (validateInput()) {
				submitModify();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pass_mod);
		initHeader(this);
		showTitle("登录密码修改");
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each secure input's onDestroy is called after the activity's own.
		oldPasswordEdit.onDestroy();
		newPasswordEdit.onDestroy();
		confirmPasswordEdit.onDestroy();
	}

}
