/*
 * Logs the stored user in with a drawn gesture. initViews shows the masked username, binds the
 * LockPatternView to GestureLoginPatternListener and sets trace visibility from the gestureLocus
 * preference. sendLogin RSA-encrypts the gesture password with an embedded public key,
 * Base64-encodes it and posts it with the user id and channel fields. GestureLoginResponseListener
 * handles the reply. updateStatus shows a PatternStatus message, and showLoginDialog offers
 * fingerprint or main login instead.
 */
package cn.com.lordavio.ui.logintype;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.util.AccountDetailQuery;
import cn.com.braretro.util.CipherUtils;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.RsaUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.view.lockpattern.LockPatternView;
import cn.com.braretro.view.lockpattern.LockPatternView.DisplayMode;
import cn.com.braretro.view.lockpattern.OnPatternListener;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GestureLoginActivity extends BaseActivity {

	private LinearLayout container;
	private TextView usernameView;
	private TextView forgotView;
	ImageView toggleIcon;

	private TextView messageView;
	LockPatternView lockPatternView;

	/**
	 * The listener is created with the field, so it already exists when initViews registers it on
	 * the pattern view.
	 */
	private OnPatternListener patternListener = new GestureLoginPatternListener(this);

	/**
	 * The message text and color come from the status constant. DEFAULT, CORRECT and LOGINSUCCESS
	 * also return the pattern view to DEFAULT display mode. Every other status leaves the drawn
	 * pattern as it is.
	 */
	final void updateStatus(PatternStatus status, List pattern) {
		messageView.setTextColor(status.color);
		messageView.setText(status.message);

		switch (status) {
		case DEFAULT:
			lockPatternView.setPattern(DisplayMode.DEFAULT);
			break;
		case CORRECT:
			lockPatternView.setPattern(DisplayMode.DEFAULT);
			break;
		case LOGINSUCCESS:
			lockPatternView.setPattern(DisplayMode.DEFAULT);
			break;
		default:
			break;
		}
	}

	private void initViews() {
		container = (LinearLayout) findViewById(R.id.container);
		usernameView = (TextView) findViewById(R.id.gesture_username_text);

		toggleIcon = (ImageView) findViewById(R.id.toggle_icon);
		forgotView = (TextView) findViewById(R.id.forgot_password_view);

		lockPatternView = (LockPatternView) findViewById(R.id.lockPattern);
		lockPatternView.setOnPatternListener(patternListener);

		messageView = (TextView) findViewById(R.id.message_view);

		String userName = activity.preferences.getString("username");
		usernameView.setText(StringFormatUtils.maskAccountNo(CipherUtils.decrypt(userName)));
		container.setOnClickListener(new CloseClickListener(this));

		forgotView.setOnClickListener(new FingerLoginClickListener(this));

		// Only the exact string "true" shows the trace. Any other value, including null, turns on
		// stealth mode, so the drawn path stays hidden.
		if ("true".equals(activity.preferences.getString("gestureLocus"))) {
			toggleIcon.setImageResource(R.drawable.slider_open);
			lockPatternView.inStealthMode = (false);
		} else {
			toggleIcon.setImageResource(R.drawable.slider_close);
			lockPatternView.inStealthMode = (true);
		}
		toggleIcon.setOnClickListener(new GestureLocusToggleListener(this));

	}

	final void sendLogin(String tuxPassword) {

		String userName = activity.preferences.getString("username");
		// getBytes() uses the platform default charset, which is UTF-8 on Android. Because the
		// public key is fixed here, only the holder of the matching RSA private key can read
		// TuxPassword.
		byte[] rsa = RsaUtils.rsaEncrypt(tuxPassword.getBytes(),
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCqR8K2AG382hXU+AfHnLtX/c9ksTN7zMhueDVflkiO34zgFdDDAQN1Dq9O6h1Dz126TZbHr5hdVd27Vzn+ec6z1Z5HNX1qZEQRq1Y6fLMiJukOajl/sw7uRHHaS6og9MPCmne/ta6bwpRWeGK7DG1g8pIH07CFd6B6bXk7btwKIQIDAQAB");

		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("LoginId", CipherUtils.decrypt(userName));
		params.put("_ChannelId", "PMBS");
		params.put("LoginType", "P");
		params.put("DeviceType", "ANDROID");
		params.put("PwdFlag", "T");

		// As in the other login screens, a null or empty device id sends the WEB channel and no
		// DeviceId.
		if (!("".equals(DeviceInfo.getDeviceId(this)))
                && DeviceInfo.getDeviceId(this) != null) {
			params.put("LoginChannel", "PMB");
			params.put("DeviceId", DeviceInfo.getDeviceId(this));
		} else {
			params.put("LoginChannel", "WEB");
		}
		// If Base64 encoding throws, the trace is printed and the request is still posted, without
		// TuxPassword.
		try {
			params.put("TuxPassword", RsaUtils.encodeBase64(rsa));
		} catch (Exception e) {
			e.printStackTrace();
		}

		activity.requestPost("https://ebank.example/portal/SSLogin.do", params,
				new GestureLoginResponseListener(this));
	}

	final void showLoginDialog() {
		// This mirrors the fingerprint screen's dialog, except that the gesture entry is hidden
		// and the fingerprint entry gets the switch listener.
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setCancelable(false);
		dialog.show();
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setContentView(R.layout.dialog_loginselect);
		dialogWindow.setGravity(Gravity.BOTTOM);
		Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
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

		GestureLoginSwitch.setVisibility(View.GONE);
		FingerPrintLoginSwitch
				.setOnClickListener(new FingerPrintLoginDialogListener(this,dialog));
		MainTab.setOnClickListener(new MainTabClickListener(this));
		cancelButton.setOnClickListener(new DialogCancelListener(this,dialog));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gesture_login);
		initHeader(this);
		// An empty title keeps the header but shows no text in it.
		showTitle("");
		initViews();
	}

	public void refreshUi() {
		// The reply to the account-detail query goes to MainTabResponseListener.
		AccountDetailQuery.getInstance().queryAccountDetail(activity,
                new MainTabResponseListener(this));
	}

}
