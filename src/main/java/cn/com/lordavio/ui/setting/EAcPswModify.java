/*
 * Changes an electronic account's transaction password. initViews reads the session, gives three
 * secure password inputs their attribute sets and one shared public key, attaches listener objects
 * to the code and submit buttons, and requests a token at once. tokenName holds the token name
 * that requestPhoneToken and submitModify both send. validateInputs checks the fields in a fixed
 * order, submitModify posts the encrypted values with the SMS code, and gotoSuccess opens the
 * result page, whose result code 100 closes this one.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * 电子账户交易密码修改
 */
public class EAcPswModify extends BaseActivity {
	private PEEditText oldPasswordInput;
	private PEEditText newPasswordInput;
	private PEEditText confirmPasswordInput;
	Button tokenButton;
	Button submitButton;
	private EditText dynamicCodeInput;

	/**
	 * Read by requestPhoneToken and submitModify as _tokenName; no method of this class assigns
	 * it.
	 */
	String tokenName;
	SmsCodeCountDownTimer smsTimer;
	private RecordInfo userEntity;

	private void initViews() {
		userEntity = activity.constant.getSessionInfo();
		submitButton = (Button) findViewById(R.id.id_emission_button_eacpsw_submit);
		tokenButton = (Button) findViewById(R.id.id_emission_button_eacpsw_token_button);
		dynamicCodeInput = (EditText) findViewById(R.id.id_emission_edittext1_eacpsw_dynamiccode_input);
		oldPasswordInput = (PEEditText) findViewById(R.id.id_emission_edittext_eacpsw_oldpassword_input);
		newPasswordInput = (PEEditText) findViewById(R.id.id_emission_edittext_eacpsw_newpassword_input);
		confirmPasswordInput = (PEEditText) findViewById(R.id.id_emission_edittext_eacpsw_confirmpassword_input);

		// Each input gets its own attribute set, but all three take the same public key below.
		oldPasswordInput.initialize(PasswordAttrs.tradePasswordAttrs());
		newPasswordInput.initialize(PasswordAttrs.tradePassword2Attrs());
		confirmPasswordInput.initialize(PasswordAttrs.tradePassword3Attrs());

		oldPasswordInput.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		newPasswordInput.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		confirmPasswordInput.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");

		setControlBg(tokenButton);
		tokenButton.setOnClickListener(new EAcPswSendCodeListener(this));
		submitButton.setOnClickListener(new EAcPswSubmitListener(this));

		// Fires as soon as the views are wired, with the progress dialog shown.
		requestToken();
	}

	/**
	 * Returns true only when every check passes; otherwise toasts the first failing field, in the
	 * order old, new, confirm, then dynamic code. A validity_check of -1 maps to the empty message
	 * and -2 to the six-digit message, so a 4-digit old password giving -2 stops there even if
	 * later fields are empty. A code of only spaces counts as empty after trim.
	 */
	final boolean validateInputs() {
		if (oldPasswordInput.validity_check() == -1) {
			ToastUtils.showToast(this, "旧交易密码不能为空", Toast.LENGTH_SHORT);
		} else if (oldPasswordInput.validity_check() == -2) {
			ToastUtils.showToast(this, "旧交易密码输入长度须为6位", Toast.LENGTH_SHORT);
		} else if (newPasswordInput.validity_check() == -1) {
			ToastUtils.showToast(this, "新交易密码不能为空", Toast.LENGTH_SHORT);
		} else if (newPasswordInput.validity_check() == -2) {
			ToastUtils.showToast(this, "新交易密码输入长度须为6位", Toast.LENGTH_SHORT);
		} else if (confirmPasswordInput.validity_check() == -1) {
			ToastUtils.showToast(this, "确认新交易密码不能为空", Toast.LENGTH_SHORT);
		} else if (confirmPasswordInput.validity_check() == -2) {
			ToastUtils.showToast(this, "确认新交易密码输入长度须为6位", Toast.LENGTH_SHORT);
		} else if (dynamicCodeInput.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "动态密码不能为空", Toast.LENGTH_SHORT);
		} else {
			return true;
		}
		return false;
	}

	final void requestToken() {

		activity.showDialog();

		activity.requestPost("https://bank.example/portal/GenToken.do",
				null, new EAcPswTokenCallback(this));
	}

	/**
	 * Asks for an SMS code tied to tokenName, token index 1 and this operation's message key.
	 */
	final void requestPhoneToken() {

		activity.showDialog();

		HashMap params = new HashMap();
		params.clear();
		params.put("_tokenName", tokenName);
		params.put("TokenIndex", "1");
		params.put("TokenMessage", "sms.modtrspassword.msg");
		activity.requestPost("https://bank.example/portal/GenPhoneToken.do", params,
				new EAcPswResponseCallback(this));
	}

	/**
	 * Sends the entered code as _pTokenName beside the token name from the earlier request.
	 */
	final void submitModify() {
	
		activity.showDialog();
		HashMap params = new HashMap();
		params.clear();
		// Each password is encrypted with the current server time, turned into a String by
		// appending "".
		params.put("MediPwd", oldPasswordInput.getValue(activity.constant
				.getServerTime() + ""));
		params.put("EAccountTrsPwd", newPasswordInput.getValue(activity.constant
				.getServerTime() + ""));
		params.put("EAccountTrsPwdConfirm", confirmPasswordInput
				.getValue(activity.constant.getServerTime() + ""));
		params.put("_pTokenName", dynamicCodeInput.getText().toString().trim());
		params.put("_tokenName", tokenName);

		activity.requestPost("https://bank.example/portal/EAcPswModify.do", params, new EAcPswVerifyCallback(this));
	}

	/**
	 * Starts the result page under request code 101, passing its title and button texts as extras.
	 */
	final void gotoSuccess() {
		Intent intent = new Intent(this, SettingSeccess.class);
		Bundle bundle = new Bundle();
		bundle.putString("Seccess_Text", "修改交易密码成功！");
		bundle.putString("Tittle", "修改交易密码");
		bundle.putBoolean("Type", false);
		bundle.putString("RightText", "修改结果");
		bundle.putString("LeftText", "修改交易密码");
		bundle.putString("MidText", "");
		intent.putExtras(bundle);
		startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(this, 0, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 closes this page; the request code is not checked.
		switch (resultCode) {// 相同返回码，finish当前页面
		case 100:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eacpsw_modify);
		initHeader(this);
		showTitle("交易密码修改");
		initViews();
	}

	@Override
	protected void onDestroy() {
		// The secure inputs are released before the activity itself is torn down.
		oldPasswordInput.onDestroy();
		newPasswordInput.onDestroy();
		confirmPasswordInput.onDestroy();
		super.onDestroy();
	}
}
