/*
 * Runs fingerprint login for the stored user. onCreate shows the decrypted, masked username and
 * wires the forgot, close and unsupported buttons. If the shared FingerPrintHelper reports
 * fingerprint as available, it starts listening; otherwise it shows a notice. The verify listener
 * receives Constant.fingerLoginAttempts and a dialog. loginWithFingerprint builds the login
 * request, and FingerPrintLoginCallback2 handles the reply. showFingerprintDialog offers the other
 * login types in a bottom sheet. onDestroy releases the helper.
 */
package cn.com.lordavio.ui.logintype;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.braretro.util.AccountDetailQuery;
import cn.com.braretro.util.CipherUtils;
import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class FingerPrintLoginActivity extends BaseActivity
{

	private TextView usernameView;
	private TextView forgotButton;

	final void startFingerprintAuth()
	{
		// The dialog is created before listening starts and is handed to the listener along with
		// the attempt count.
		AlertDialog dialog = DialogUtils.showSingleButtonDialog(this);
		FingerPrintHelper.getInstance(this).startListening(Constant.fingerLoginAttempts, new FingerPrintLoginVerifyListener(this,dialog));
	}

	final void loginWithFingerprint()
	{
		Map<String, String> params = new HashMap<String, String>();
		// The username is stored encrypted in preferences and decrypted only to fill LoginId.
		String userName = activity.preferences.getString("username");
		params.put("LoginId", CipherUtils.decrypt(userName));
		params.put("_ChannelId", "PMBS");
		params.put("LoginType", "P");
		params.put("DeviceType", "ANDROID");
		// The gesture login sends PwdFlag T and an RSA-encrypted password. This request instead
		// sends FingerPwdFlag F and, on the PMB path, a FingerPassword derived from the device id.
		params.put("FingerPwdFlag", "F");
		// A null id passes the empty-string test, because "".equals(null) is false, and is then
		// stopped by the != null check; such ids use WEB.
		if(!("".equals(DeviceInfo.getDeviceId(this))) &&DeviceInfo.getDeviceId(this)!=null){
			params.put("LoginChannel", "PMB");
			params.put("DeviceId", DeviceInfo.getDeviceId(this));
			params.put("FingerPassword", FormatUtils.getFingerPassword(DeviceInfo.getDeviceId(this)));
		}else{
			params.put("LoginChannel", "WEB");
		}
		activity.requestPost("https://ebank.example/portal/ZWLogin.do", params,new FingerPrintLoginCallback2(this));
	}

	final void showFingerprintDialog()
	{
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		// The dialog cannot be closed with back or an outside tap, only through its own buttons.
		dialog.setCancelable(false);
		dialog.show();
		Window dialogWindow = dialog.getWindow();
		// The content is set after show() so that it replaces the layout AlertDialog installs when
		// it is first shown.
		dialogWindow.setContentView(R.layout.dialog_loginselect);
		dialogWindow.setGravity(Gravity.BOTTOM);
		Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		// Giving the window the display width makes the bottom-anchored dialog span the whole
		// screen.
		p.width = d.getWidth();
		dialogWindow.setAttributes(p);
		TextView FingerPrintLoginSwitch = (TextView) dialogWindow
				.findViewById(R.id.dialog_loginType_finger_text);
		TextView GestureLoginSwitch = (TextView) dialogWindow
				.findViewById(R.id.dialog_loginType_gesture_text);
		TextView MainTab = (TextView) dialogWindow
				.findViewById(R.id.dialog_loginType_loginType_text);
		TextView cancelButton = (TextView) dialogWindow
				.findViewById(R.id.dialog_loginType_close_button);

		// The fingerprint entry is hidden because this screen already is the fingerprint login.
		FingerPrintLoginSwitch.setVisibility(View.GONE);
		GestureLoginSwitch.setOnClickListener(new GestureLoginSwitchClickListener(this,dialog));
		MainTab.setOnClickListener(new MainTabClickListener2(this));
		cancelButton.setOnClickListener(new FingerPrintLoginCancelListener(this,dialog));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fingerprint_login);
		usernameView = (TextView) findViewById(R.id.username_text);
		String userName = activity.preferences.getString("username");
		usernameView.setText(StringFormatUtils.maskAccountNo(CipherUtils.decrypt(userName)));
		forgotButton = (TextView) findViewById(R.id.forgot_password_button);
		forgotButton.setOnClickListener(new FingerPrintLoginClickListener(this));
		findViewById(R.id.close_button).setOnClickListener(new FingerPrintLoginFinishListener(this));
		findViewById(R.id.unsupported_button).setOnClickListener(new FingerPrintUnsupportedClickListener(this));
		// When fingerprint is unavailable, no listening starts, and FingerPrintLoginDialogCallback
		// handles the notice's outcome.
		if (FingerPrintHelper.getInstance(this).isAvailable()) {
			startFingerprintAuth();
		} else {
			DialogUtils.showNoticeDialog(activity, "您当前的设备不支持指纹或尚未开启指纹识别功能！请切换其它登录方式登录。",new FingerPrintLoginDialogCallback(this));
		}

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The helper is a shared instance from getInstance, so it is released when this screen is
		// destroyed.
		FingerPrintHelper.getInstance(this).release();
	}
	public void refreshUi() {
		// The reply to the account-detail query goes to FingerPrintSwitchCallback.
		AccountDetailQuery.getInstance().queryAccountDetail(activity,
                new FingerPrintSwitchCallback(this));
	}

}
