/*
 * Checks the user's login password and posts the request that opens fingerprint login. The title
 * comes from the launching intent, and the password field is a PEEditText set up with login
 * attributes and a key string. verifyPassword posts the field's value to the password-auth
 * endpoint, showFingerprintGuide starts FingerPrintHelper with a listener holding a newly shown
 * dialog, and enableFingerprintLogin posts a device-bound open request; the callbacks built with
 * this activity receive each result.
 */
package cn.com.lordavio.ui.logintype;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录密码验证页
 */
public class LoginCheckActivity extends BaseActivity {

	private PEEditText passwordInput;
	private Button loginButton;
	Bundle extras;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_check_act);
		initHeader(this);
		// The launching intent must carry a "Bundle" extra containing "title"; without the bundle
		// the next line throws a NullPointerException.
		extras = getIntent().getBundleExtra("Bundle");
		String title = extras.getString("title");
		showTitle(title);
		passwordInput = (PEEditText) findViewById(R.id.fingerlogin_password);
		passwordInput.initialize(PasswordAttrs.passwordLoginAttrs(), this);
		passwordInput.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		loginButton = (Button) findViewById(R.id.btn_fingerlogin_login);
		loginButton.setOnClickListener(new LoginCheckClickListener(this));
		// RememberName defaults to true when never stored, so the notice appears only once false
		// has been saved.
		boolean isRememberUserName = activity.preferences.getBooleanOrDefault("RememberName", true);
		if (!isRememberUserName) {
			DialogUtils.showNoticeDialog(activity, "该功能只支持密码登录时记住用户名的用户", null);
		}
	}

	/**
	 * 验证登录密码
	 */
	final void verifyPassword() {
		activity.showDialog();
		Map<String, String> params = new HashMap();
		String passwordString = passwordInput
				.getValue(activity.constant.getServerTime() + "");
		params.put("Password", passwordString);
		activity.requestPost("https://ebank.example/portal/LoginPwdAuth.do", params, new LoginCheckCallback(this));
	}

	void enableFingerprintLogin(final AlertDialog dialog) {
		activity.showDialog();
		Map<String, String> params = new HashMap();
		if (!"".equals(DeviceInfo.getDeviceId(this)) && DeviceInfo.getDeviceId(this) != null) {
			params.put("LoginChannel", "PMB");
			params.put("DeviceId", DeviceInfo.getDeviceId(this));
			params.put("FingerPassword", FormatUtils.getFingerPassword(DeviceInfo.getDeviceId(this)));
		} else {
			params.put("LoginChannel", "WEB");
		}
		// DeviceType is added in both branches, unlike the gesture requests, which send it only
		// with a device id.
		params.put("DeviceType", "ANDROID");
		activity.requestPost("https://ebank.example/portal/FingerPwdOpen.do", params, new FingerOpenCallback(this));
	}

	/**
	 * 验证输入的密码是否有效
	 */
	final boolean validatePassword() {
		// 密码为空
		if (passwordInput.validity_check() == -1) {
			// validity_check runs again for each branch; -1, -2 and -3 each show their own toast
			// and return false, and any other result returns true.
			ToastUtils.showToast(this, "登录密码不能为空！", Toast.LENGTH_SHORT);
		}
		// 密码长度不符
		else if (passwordInput.validity_check() == -2) {
			ToastUtils.showToast(this, "登录密码输入长度不符！", Toast.LENGTH_SHORT);
		}
		// 密码格式不对
		else if (passwordInput.validity_check() == -3) {
			ToastUtils.showToast(this, "登录密码只支持8-20位数字+字母或全为字母", Toast.LENGTH_SHORT);
		} else {
			return true;
		}
		return false;
	}

	/**
	 * 显示指纹采集提示窗口
	 */
	final void showFingerprintGuide() {
		final AlertDialog dialog = DialogUtils.showSingleButtonDialog(activity);
		// Constant.fingerCheckAttempts is passed as the attempt count, and
		// FingerPrintVerifyListener receives the dialog that was just shown.
		FingerPrintHelper.getInstance(activity).startListening(Constant.fingerCheckAttempts, new FingerPrintVerifyListener(this, dialog));
	}

	@Override
	public void onDestroy() {
		passwordInput.onDestroy();
		FingerPrintHelper.getInstance(LoginCheckActivity.this).release();
		super.onDestroy();
	}
}
