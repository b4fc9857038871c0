/*
 * Checks the user's trade password, then uses it to open either small-amount password-free payment
 * or fingerprint payment. The title comes from the launching intent, and the confirm button gets a
 * listener holding this activity. Both request methods read the password from the same PEEditText
 * field.
 */
package cn.com.lordavio.ui.qrpay;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.logintype.FingerPrintHelper;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;
import java.util.Map;

public class PwdCheckActivity extends BaseActivity {
	private PEEditText pwdInput;
	Bundle extras;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_act_survey_pass_validate);
		initHeader(this);
		// The launching intent must supply extras with a title; without extras the next call fails
		// with a NullPointerException.
		extras = getIntent().getExtras();
		showTitle(extras.getString("title"));
		pwdInput = (PEEditText) findViewById(R.id.et_newpasswdinfo);
		pwdInput.initialize(PasswordAttrs.tradePasswordAttrs(), this);
		// The key is set after initialize, on the same field that the request methods later read
		// from.
		pwdInput
				.setPublicKey("B90CF9C0D4B57359EE718F27DE14693C078AB6F295D69C2DA1882B34AA6584BE0D5F4D6707F32570F6BD38C5D723B7807E50B0094077EF1D9945AF2F1F539AA80545357251B5F107DEAF5E3DA23F788C3DA2EC8F0AE1EC637CDAFFC260751D4DB06513EC536F0BB21C8A3DE58857A5DAABB8EE248DB91D033EE9CC7F78D964CD");
		findViewById(R.id.confirm_net_pass_change).setOnClickListener(new PwdCheckClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// The password field is torn down first, then the shared fingerprint helper is released.
		pwdInput.onDestroy();
		FingerPrintHelper.getInstance(this).release();
		super.onDestroy();
	}

	final boolean validatePassword() {
		boolean valid = false;
		// Codes -1, -2 and -3 mean empty, not six characters long and not allowed; any other code
		// counts as valid.
		if (pwdInput.validity_check() == -1) {
			ToastUtils.showToast(this, "交易密码密码不能为空", Toast.LENGTH_SHORT);
		} else if (pwdInput.validity_check() == -2) {
			ToastUtils.showToast(this, "交易密码输入长度须为6位", Toast.LENGTH_SHORT);
		} else if (pwdInput.validity_check() == -3) {
			ToastUtils.showToast(this, "交易密码不合法", Toast.LENGTH_SHORT);
		} else {
			valid = true;
		}
		return valid;
	}

	final void requestFreePayOpen() {
		activity.showDialog();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("FreeAmount", Constant.freeAmount);
		params.put("ECTrsPassWord",
				pwdInput.getValue(activity.constant.getServerTime() + ""));
		activity.requestPost("https://mobile.bank.example/portal/QRCodeFreePayOpen.do", params,
				new FreeAmountResponseListener(this));
	}
	
	final void showFingerDialog() {
		AlertDialog dialog = DialogUtils.showSingleButtonDialog(activity);
		// Attempts are limited by Constant.fingerCheckAttempts, and the callback receives the
		// dialog just created.
		FingerPrintHelper.getInstance(activity).startListening(Constant.fingerCheckAttempts, new FingerprintVerifyCallback(this, dialog));
	}

	void openFingerPay(final AlertDialog dialog) {
		activity.showDialog();
		Map<String, Object> params = new HashMap<String, Object>();
		// A null ID passes the first test because "".equals(null) is false, then fails the second,
		// so null and empty IDs both take the WEB branch without device fields.
		if (!"".equals(DeviceInfo.getDeviceId(this))
				&& DeviceInfo.getDeviceId(this) != null) {// 设备ID不能为空
			params.put("LoginChannel", "PMB");
			params.put("DeviceId", DeviceInfo.getDeviceId(this));
			params.put("FingerPassword", FormatUtils.getFingerPassword(DeviceInfo.getDeviceId(this)));
		} else {
			params.put("LoginChannel", "WEB");
		}
		params.put("DeviceType", "ANDROID");
		// 交易密码
		params.put("ECTrsPassWord",
				pwdInput.getValue(activity.constant.getServerTime() + ""));
		activity.requestPost("https://mobile.bank.example/portal/FingerPayOpen.do", params,
				new FingerprintPayOpenCallback(this));
	}

}
