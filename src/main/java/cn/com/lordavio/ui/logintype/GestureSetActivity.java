/*
 * Lets the user draw a new gesture password twice and registers it with two server requests.
 * GestureSetPatternListener keeps the first valid drawing in firstPattern; a matching second
 * drawing reaches updateStatus with CONFIRMCORRECT, which turns the cells into a digit string and
 * posts it to the confirm endpoint. When that passes, GestureSetResponseListener calls
 * submitPatternSet with the same string. A mismatch or ResetClickListener clears firstPattern so
 * drawing starts over.
 */
package cn.com.lordavio.ui.logintype;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.RsaUtils;
import cn.com.braretro.view.lockpattern.Cell;
import cn.com.braretro.view.lockpattern.LockPatternIndicator;
import cn.com.braretro.view.lockpattern.LockPatternView;
import cn.com.braretro.view.lockpattern.LockPatternView.DisplayMode;
import cn.com.braretro.view.lockpattern.OnPatternListener;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手势密码设置/重置
 */
public class GestureSetActivity extends BaseActivity {

	private TextView tipText;

	TextView resetButton;
	LockPatternView patternView;

	// 第一次输入的密码手势
	ArrayList firstPattern = null;
	LockPatternIndicator indicator;

	private TextView resetHint;
	private OnPatternListener patternListener = new GestureSetPatternListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gest_act);
		initHeader(this);
		initViews();
	}

	private void initViews() {
		indicator = (LockPatternIndicator) findViewById(R.id.gest_indicator);
		patternView = (LockPatternView) findViewById(R.id.gest_pattern_view);
		tipText = (TextView) findViewById(R.id.gest_msg_txt);
		resetHint = (TextView) findViewById(R.id.gest_reset_hint);
		resetButton = (TextView) findViewById(R.id.gest_btn_reset);
		// 重置按钮
		resetButton.setOnClickListener(new ResetClickListener(this));
		patternView.setOnPatternListener(patternListener);
		// 默认为设置登录手势，否则为重置密码
		if ("1".equals(getIntent().getStringExtra("setType"))) {
			// setType "1" hides the reset hint and shows the set title; any other value, including
			// a missing extra, takes the reset branch.
			resetHint.setVisibility(View.GONE);
			showTitle("设置手势密码");
		} else {
			resetHint.setVisibility(View.VISIBLE);
			showTitle("重置手势密码");
		}
	}

	/**
	 * 提交手势密码设置
	 */
	final void submitPatternSet(String gesturepassword) {
		// 加密
		byte[] encrypted = RsaUtils.rsaEncrypt(gesturepassword.getBytes(),
				"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCqR8K2AG382hXU+AfHnLtX/c9ksTN7zMhueDVflkiO34zgFdDDAQN1Dq9O6h1Dz126TZbHr5hdVd27Vzn+ec6z1Z5HNX1qZEQRq1Y6fLMiJukOajl/sw7uRHHaS6og9MPCmne/ta6bwpRWeGK7DG1g8pIH07CFd6B6bXk7btwKIQIDAQAB");
		Map params = new HashMap();
		if (!"".equals(DeviceInfo.getDeviceId(this)) && DeviceInfo.getDeviceId(this) != null) {
			params.put("LoginChannel", "PMB");
			params.put("DeviceId", DeviceInfo.getDeviceId(this));
			params.put("DeviceType", "ANDROID");
		} else {
			params.put("LoginChannel", "WEB");
		}
		// The one Base64 value fills both NewTuxPwd and ConfirmTuxPwd; if encoding throws, both
		// are left out and the request is still posted.
		try {
			String enCodedData = RsaUtils.encodeBase64(encrypted);
			params.put("NewTuxPwd", enCodedData);
			params.put("ConfirmTuxPwd", enCodedData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// In the shown flow this runs after submitNewPattern already showed the progress dialog,
		// so no new dialog is shown here.
		activity.requestPost("https://ebank.example/portal/TuxPasswordSet.do", params, new GestureSetCallback(this));
	}

	void finishWithCloseTag(int tag) {
		Intent intent=new Intent();
		intent.putExtra("closeTag", tag);
		activity.finishActForResult(intent);
	}

	/**
	 * 更新显示状态
	 * 
	 * @param status
	 *            状态
	 * @param pattern
	 *            手势
	 */
	final void updateStatus(GestureSetStatus status, List pattern) {
		tipText.setTextColor(status.color);
		tipText.setText(status.message);
		switch (status) {
			case DEFAULT:
				patternView.setPattern(DisplayMode.DEFAULT);
				break;
			case CORRECT:
				restoreIndicator();
				patternView.setPattern(DisplayMode.DEFAULT);
				break;
			case LESSERROR:
				patternView.setPattern(DisplayMode.DEFAULT);
				break;
			// A mismatched second drawing: the error display clears after 600 ms and resetPattern
			// drops firstPattern, so the next drawing counts as a first one.
			case CONFIRMERROR:
				patternView.setPattern(DisplayMode.ERROR);
				patternView.clearPatternDelayed(600L);
				resetPattern();
				break;
			case CONFIRMCORRECT:
				encodePattern(pattern);
				patternView.setPattern(DisplayMode.DEFAULT);
				break;
			// ERROR resets the indicator and hides the reset button but leaves firstPattern
			// unchanged.
			case ERROR:
				indicator.setDefaultIndicator();
				patternView.setPattern(DisplayMode.DEFAULT);
				resetButton.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	private void restoreIndicator() {
		if (firstPattern != null) {
			indicator.setIndicator(firstPattern);
		}
	}

	void resetPattern() {
		firstPattern = null;
		indicator.setDefaultIndicator();
		patternView.setPattern(DisplayMode.DEFAULT);
	}

	private void encodePattern(List pattern) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < pattern.size(); i++) {
			Cell cell = (Cell) pattern.get(i);
			// Each cell adds getIndex() minus one, so indices 1, 2, 3 and 6 become "0125"; this
			// string is sent here and again by submitPatternSet.
			sb.append(cell.getIndex() - 1);
		}
		submitNewPattern(sb.toString());
	}

	/**
	 * 发送设置新的手势密码请求
	 */
	private void submitNewPattern(String pattern) {
		// 加密
		byte[] encrypted = RsaUtils.rsaEncrypt(pattern.getBytes(),
				"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCqR8K2AG382hXU+AfHnLtX/c9ksTN7zMhueDVflkiO34zgFdDDAQN1Dq9O6h1Dz126TZbHr5hdVd27Vzn+ec6z1Z5HNX1qZEQRq1Y6fLMiJukOajl/sw7uRHHaS6og9MPCmne/ta6bwpRWeGK7DG1g8pIH07CFd6B6bXk7btwKIQIDAQAB");
		// GestureSetResponseListener dismisses this dialog only on failure; on success it stays up
		// into the submitPatternSet request.
		activity.showDialog();
		Map params = new HashMap();
		if (!"".equals(DeviceInfo.getDeviceId(this)) && DeviceInfo.getDeviceId(this) != null){
			params.put("LoginChannel", "PMB");
			params.put("DeviceId", DeviceInfo.getDeviceId(this));
			params.put("DeviceType", "ANDROID");
		} else {
			params.put("LoginChannel", "WEB");
		}
		try {
			String enCodedData = RsaUtils.encodeBase64(encrypted);
			params.put("NewTuxPwd", enCodedData);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The listener keeps the plain digit string so it can pass it to submitPatternSet once
		// this request passes checkResponse.
		activity.requestPost("https://ebank.example/portal/TuxPasswordSetConfirm.do", params,
				new GestureSetResponseListener(this, pattern));
	}
}
