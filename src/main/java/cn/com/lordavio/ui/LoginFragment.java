/*
 * Login form for the side menu. onCreateView sets adjust-pan input mode, inflates the layout,
 * binds views in initViews and registers a receiver for "left_login_action", which onDestroyView
 * unregisters. Tapping login runs validateInput and, only if it passes, submitLogin posts the
 * credentials to LoginCallback. Tapping the captcha image plays a looping placeholder animation
 * and requests a new image for CaptchaCallback. usernameInput, captchaInput and handler are
 * static, so every instance shares them and the newest view binding overwrites the old one.
 */
package cn.com.lordavio.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.CipherUtils;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseFragment;
import cn.com.lordavio.ui.findpass.FindPasswordApproveActivity;
import cn.com.lordavio.ui.register.AutoRegister_IDInputActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;
import java.util.Map;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

	private PEEditText passwordInput;

	/**
	 * Static, so code outside this fragment can reach the current username field without holding
	 * the fragment.
	 */
	public static EditText usernameInput;
	private Button loginButton;
	private Button registerButton;
	private TextView forgotPasswordView;
	ImageView captchaImage;
	AnimationDrawable captchaAnimation;
	CheckBox rememberCheckBox;
	private LinearLayout rememberLayout;
	private IntentFilter filter;
	private BroadcastReceiver loginreceiver;

	public static Handler handler = new Handler();

	public static EditText captchaInput;
	private View rootView;
	private TextView versionText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		activity.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		rootView = inflater.inflate(R.layout.content_login_layout, container,
				false);

		String version = getVersionName();

		initViews();

		filter = new IntentFilter();
		filter.addAction("left_login_action");
		loginreceiver = new LoginReceiver(this);
		activity.registerReceiver(loginreceiver, filter);
		return rootView;
	}

	private boolean validateInput() {

		// The null check guards against being called before initViews has bound the fields.
		if (usernameInput == null || passwordInput == null
				|| captchaInput == null)
			return false;
		// Checks run in a fixed order and only the first failure gets a toast. For example, an
		// empty username hides any password or captcha problem.
		String userNameStr = usernameInput.getText().toString();

		String captchaString = captchaInput.getText().toString();
		/* 检测用户信息不能为空 */
		if ("".equals(userNameStr)) {
			ToastUtils.showToast(getActivity(), "用户名不能为空！", Toast.LENGTH_SHORT);
		} else if (this.passwordInput.validity_check() == -1) {
			ToastUtils.showToast(this.activity.getApplicationContext(),
					"登录密码不能为空！", Toast.LENGTH_SHORT);
		} else if (this.passwordInput.validity_check() == -2) {
			ToastUtils.showToast(this.activity.getApplicationContext(),
					"登录密码输入长度不符！", Toast.LENGTH_SHORT);
		} else if (this.passwordInput.validity_check() == -3) {
			ToastUtils.showToast(this.activity.getApplicationContext(), "",
					Toast.LENGTH_SHORT);
		} else if ("".equals(captchaString)) {
			ToastUtils.showToast(activity, "验证码不能为空！", Toast.LENGTH_SHORT);
		} else if (captchaString.length() < 4) {

			ToastUtils.showToast(activity, "验证码长度不符！", Toast.LENGTH_SHORT);
		} else {
			return true;
		}
		return false;
	}

	private void submitLogin() {
		/* 显示等待框 */
		this.activity.showDialog();

		Map<String, String> params = new HashMap<String, String>();
		params.put("LoginId", usernameInput.getText().toString().trim());

		// The password value is produced by the secure field, using the server time turned into
		// its decimal string.
		params.put("Password", passwordInput.getValue(new StringBuilder(String
				.valueOf(activity.constant.getServerTime())).toString()));

		params.put("_vTokenName", captchaInput.getText().toString());
		params.put("_ChannelId", "");
		params.put("LoginType", "");

		// "".equals(null) is false, so a null id passes the first test and fails the null test,
		// and the request falls back to the WEB channel without a device id.
		if (!"".equals(DeviceInfo.getDeviceId(getActivity()))
				&& DeviceInfo.getDeviceId(getActivity()) != null) {
			params.put("LoginChannel", "");
			params.put("DeviceId", DeviceInfo.getDeviceId(getActivity()));
			params.put("DeviceType", "ANDROID");
		} else {
			params.put("LoginChannel", "WEB");
		}
		this.activity.activity.requestPost("https://mobile.bank.example/portal/login.do", params,
				new LoginCallback(this));
	}

	public void initViews() {
		loginButton = (Button) rootView.findViewById(R.id.btn_login);
		registerButton = (Button) rootView.findViewById(R.id.btn_register);
		rememberLayout = (LinearLayout) rootView
				.findViewById(R.id.rememberLayout);
		usernameInput = (EditText) rootView.findViewById(R.id.usrname_input);
		versionText = (TextView) rootView.findViewById(R.id.appVerssion);
		forgotPasswordView = (TextView) rootView
				.findViewById(R.id.forgetpassword);
		captchaInput = (EditText) rootView.findViewById(R.id.captchaInput);
		captchaImage = (ImageView) rootView.findViewById(R.id.captchaImage);
		rememberCheckBox = (CheckBox) rootView.findViewById(R.id.rememberCheck);
		activity.setControlBg(loginButton);
		activity.setControlBg(registerButton);

		passwordInput = (PEEditText) rootView
				.findViewById(R.id.password_input);
		// initialize must come before setPublicKey and before any getValue or validity_check call
		// on this field.
		passwordInput.initialize(PasswordAttrs.passwordLoginAttrs(),
				getActivity());

		passwordInput.setPublicKey("");

		versionText.setText(getVersionName());

		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		forgotPasswordView.setOnClickListener(this);
		captchaImage.setOnClickListener(this);
		rootView.setBackgroundColor(Color.TRANSPARENT);

		// Three frames at 500 ms each, looping, give a 1.5 s placeholder cycle that plays while a
		// captcha image loads.
		captchaAnimation = new AnimationDrawable();

		Drawable frame1 = getResources().getDrawable(R.drawable.loading_1);
		Drawable frame2 = getResources().getDrawable(R.drawable.loading_2);
		Drawable frame3 = getResources().getDrawable(R.drawable.loading_3);

		captchaAnimation.addFrame(frame1, 500);
		captchaAnimation.addFrame(frame2, 500);
		captchaAnimation.addFrame(frame3, 500);
		captchaAnimation.setOneShot(false);

		// Remembering the name defaults to on when no preference is stored. The saved username is
		// decrypted with CipherUtils before it is shown.
		boolean rememberName = activity.preferences.getBooleanOrDefault("RememberName", true);
		String userName = activity.preferences.getString("username");

		if (rememberName) {

			rememberCheckBox.setChecked(true);
			usernameInput.setText(CipherUtils.decrypt(userName));
		} else {
			rememberCheckBox.setChecked(false);
		}

		captchaInput.setOnFocusChangeListener(new PasswordFocusListener(this));
		usernameInput
				.setOnFocusChangeListener(new UsernameFocusListener(this));
		rememberLayout.setOnClickListener(new RememberCheckClickListener(this));
		rememberCheckBox
				.setOnCheckedChangeListener(new RememberNameCheckedListener(this));
	}

	@Override
	public void startForwardIntent(Class next) {
		Intent intent = new Intent(getActivity(), next);
		// REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
		// stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
		ActivityTransitionUtils.applyTransition(getActivity(), 0, 0);
	}

	public void refreshCaptcha() {
		captchaImage.setImageDrawable(captchaAnimation);
		captchaAnimation.start();
		String url = "https://mobile.bank.example/portal/GenTokenImg.do";
		activity.requestImage(url, null, new CaptchaCallback(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i("qrcode", "LoginFragment onDestroy");
		// The secure password field is released here in onDestroy, while the receiver is released
		// earlier, in onDestroyView.
		passwordInput.onDestroy();
	}

	/**
	 * Returns an empty string if the package lookup throws NameNotFoundException.
	 */
	public String getVersionName() {
		String versionName = "";
		try {
			PackageManager pm = activity.context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(activity.context
					.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		activity.unregisterReceiver(loginreceiver);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.captchaImage:
			refreshCaptcha();
			break;
		case R.id.forgetpassword:
			startForwardIntent(FindPasswordApproveActivity.class);
			break;
		case R.id.btn_login:
			if (validateInput()) {
				submitLogin();
			}
			break;
		case R.id.btn_register:
			startForwardIntent(AutoRegister_IDInputActivity.class);
			break;
		default:
			break;
		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
