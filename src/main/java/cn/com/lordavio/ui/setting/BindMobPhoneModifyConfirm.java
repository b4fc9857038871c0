/*
 * Confirmation screen for changing the bound mobile number. It shows the ID number and user name
 * passed in the launching intent, collects the new number twice plus an SMS code, and posts the
 * change. A transaction token is requested as soon as the views are built, and the same tokenName
 * is sent with both the SMS-code request and the final submit. The send-code and confirm buttons
 * are handled by listener objects built with this activity. The request, validation and
 * success-page methods are package-visible final methods that those listeners can reach.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;

/**
 * 手机号修改信息确认
 * 
 */
public class BindMobPhoneModifyConfirm extends BaseActivity {

	private Button confirmButton;
	/**
	 * Extras from the launching intent. initViews reads them for display and submitModify reads
	 * them again for the identity fields. submitModify dereferences them without a check, so they
	 * must be non-null by the time it runs.
	 */
	private Bundle extras;
	RecordInfo userInfo;
	/**
	 * The number the SMS code was sent to. validateInput rejects the form unless this equals the
	 * new number as typed.
	 */
	String smsPhone;
	private EditText smsCodeEdit;
	private TextView idNoText;
	EditText newPhoneEdit;
	EditText confirmPhoneEdit;
	Button sendCodeButton;
	String newPhone;
	String tokenName;
	SmsCodeCountDownTimer countDownTimer;
	private TextView userNameText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_phone_modify_confirm);
		initHeader(this);
		showTitle("手机号码修改");
		initViews();
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		extras = getIntent().getExtras();
		userInfo = activity.constant.getSessionInfo();
		confirmButton = (Button) findViewById(R.id.bind_phone_confirm_next_btn);
		sendCodeButton = (Button) findViewById(R.id.bind_phone_confirm_send_code);
		newPhoneEdit = (EditText) findViewById(R.id.bind_phone_confirm_new_phone_modify);
		confirmPhoneEdit = (EditText) findViewById(R.id.bind_phone_confirm_new_phone_confirm);
		smsCodeEdit = (EditText) findViewById(R.id.bind_phone_confirm_sms_code);
		idNoText = (TextView) findViewById(R.id.bind_phone_confirm_idno);
		userNameText = (TextView) findViewById(R.id.bind_phone_confirm_name);
		// Without extras, the ID number and name labels keep whatever text the layout gives them.
		if (extras != null) {
			idNoText.setText(extras.getString("IdNo"));
			userNameText.setText(extras.getString("UserName"));  
		}
		sendCodeButton.setOnClickListener(new ConfirmPhoneClickListener(this));
		confirmButton.setOnClickListener(new CheckPhoneClickListener(this));
		// The token request starts immediately, and its response goes to PhoneTokenCallback.
		requestToken();
	}

	/**
	 * 请求短信验证码
	 */
	final void requestSmsCode() {
		activity.showDialog();
		HashMap<String, String> map = new HashMap<String, String>();
		map.clear();
		// The code goes to the new number as typed (trimmed), not to the current one. This is why
		// validateInput later checks smsPhone against this field.
		map.put("MobilePhone", newPhoneEdit.getText().toString().trim());
		map.put("_tokenName", tokenName);
		map.put("TokenIndex", "1");
		map.put("TokenMessage", "sms.UpdatePhone.U");
		activity.requestPost("https://www.bank.example/portal/GenPhoneTokenForModifyPhone.do", map,
				new PhoneModifyCallback(BindMobPhoneModifyConfirm.this));
	}

	/**
	 * 请求交易令牌
	 */
	final void requestToken() {
		activity.showDialog();
		activity.requestPost("https://www.bank.example/portal/GenToken.do", null,
				new PhoneTokenCallback(BindMobPhoneModifyConfirm.this));
	}

	/**
	 * 进行手机号修改
	 */
	final void submitModify() {
		activity.showDialog();
		HashMap<String, String> map = new HashMap<String, String>();
		map.clear();
		map.put("UserName", userNameText.getText().toString().trim());
		map.put("IdNo", idNoText.getText().toString().trim());
		map.put("NewMobilePhone", newPhoneEdit.getText().toString().trim());
		map.put("NewMobilePhoneConfirm", confirmPhoneEdit.getText().toString()
				.trim());
		map.put("SmsPhone", smsPhone);
		// The SMS code travels under the _pTokenName key, alongside the transaction token under
		// _tokenName.
		map.put("_pTokenName", smsCodeEdit.getText().toString().trim());
		map.put("_tokenName", tokenName);
		map.put("IdentityValidS", extras.getString("IdentityValidS"));
		// If the identity document's end date reads 长期, a fixed date string is sent in place of
		// that word. Any other value, including null, is passed through unchanged.
		if ("长期".equals(extras.getString("IdentityValidE"))) {
			map.put("IdentityValidE", "9999-01-01");
		} else {
			map.put("IdentityValidE", extras.getString("IdentityValidE"));
		}
		map.put("Nation", extras.getString("Nation"));
		map.put("License", extras.getString("License"));
		map.put("Address", extras.getString("Address"));
		map.put("Birthdate", extras.getString("Birthdate"));
		activity.requestPost("https://www.bank.example/portal/BindMobPhoneModify.do", map,
				new PhoneBindCallback(BindMobPhoneModifyConfirm.this));
	}

	/**
	 * 检查用户输入是否合法
	 * 
	 * @return 用户输入是否合法
	 */
	final boolean validateInput() {
		// Checks run in order and stop at the first failure, which shows one toast and falls
		// through to return false. The method returns true only when every check passes.
		if (newPhoneEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "新手机号不能为空", Toast.LENGTH_SHORT);
		} else if (newPhoneEdit.getText().toString().trim().length() != 11) {
			ToastUtils.showToast(this, "新手机号须为" + 11 + "位", Toast.LENGTH_SHORT);
		} else if (confirmPhoneEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "确认新手机号不能为空", Toast.LENGTH_SHORT);
		} else if (confirmPhoneEdit.getText().toString().trim().length() != 11) {
			ToastUtils.showToast(this, "确认新手机号须为" + 11 + "位", Toast.LENGTH_SHORT);
		} else if (!newPhoneEdit.getText().toString()
				.equals(confirmPhoneEdit.getText().toString())) {
			ToastUtils.showToast(this, "两次输入手机号不一致", Toast.LENGTH_SHORT);
		} else if (smsCodeEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "动态密码不能为空", Toast.LENGTH_SHORT);
		} else if (smsCodeEdit.getText().toString().trim().length() != 6) {
			ToastUtils.showToast(this, "动态密码须为" + 6 + "位", Toast.LENGTH_SHORT);
		} else if (!newPhoneEdit.getText().toString().equals(smsPhone)) {
			ToastUtils.showToast(this,
					"短信发送手机号码与新手机号码不一致!" + "", Toast.LENGTH_SHORT);
		} else {
			return true;
		}
		return false;
	}

	/**
	 * 打开修改成功页面
	 */
	final void openSuccessPage() {
		Intent intent = new Intent(this, SettingSeccess.class);
		Bundle bundle = new Bundle();
		bundle.putString("Seccess_Text", "修改手机号成功！\n您的新手号码为：" + newPhone);
		bundle.putString("Tittle", "手机号码修改");
		bundle.putBoolean("Type", true);
		bundle.putString("RightText", "修改结果");
		bundle.putString("LeftText", "手机号码修改");
		bundle.putString("MidText", "修改信息确认");
		intent.putExtras(bundle);
		// Request code 101 is not inspected in onActivityResult; only the result code matters
		// there.
		startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(BindMobPhoneModifyConfirm.this, 0, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 is handled. It is forwarded to this screen's caller with setResult
		// before finishing, so a 100 from the success page closes each screen in the chain that
		// does the same.
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			break;
		}
	}

}
