/*
 * Shows the gesture password switch. On each resume it posts the password-button query, and
 * GestureStatusCallback handles the reply. updateIcon sets the slider from Constant.gesturePwdFlag
 * and attaches listeners to both the icon and the switch bar. closeGesture posts the close
 * request.
 */
package cn.com.lordavio.ui.logintype;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DeviceInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class GestureInstallActivity extends BaseActivity {

	ImageView gestureIcon;
	private LinearLayout switchLayout;

	private void queryPwdButton() {
		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("DeviceType", "ANDROID");
		// A null id passes the empty-string test, because "".equals(null) is false, and is then
		// stopped by the != null check, falling back to WEB.
		if (!("".equals(DeviceInfo.getDeviceId(this)))
				&& DeviceInfo.getDeviceId(this) != null) {
			params.put("LoginChannel", "PMB");
			params.put("DeviceId", DeviceInfo.getDeviceId(this));
		} else {
			params.put("LoginChannel", "WEB");
		}
		activity.requestPost("https://ebank.example/portal/PwdButtonQry.do", params,
		        new GestureStatusCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gesture_install);
		initHeader(this);
		showTitle("手势密码");

		gestureIcon = (ImageView) findViewById(R.id.gesture_icon);
		switchLayout = (LinearLayout) findViewById(R.id.switch_bar);

	}

	final void updateIcon() {
		// "T" shows the closed slider and "P" the open one. Unlike the fingerprint screen, an
		// empty or other flag leaves the image unchanged.
		if ("T".equals(Constant.gesturePwdFlag)) {
			gestureIcon.setImageResource(R.drawable.slider_close);
		} else if ("P".equals(Constant.gesturePwdFlag)) {
			gestureIcon.setImageResource(R.drawable.slider_open);
		}

		gestureIcon.setOnClickListener(new GestureInstallClickListener(this));
		// The whole switch bar has its own listener, separate from the slider icon.
		switchLayout.setOnClickListener(new GestureSetClickListener(this));
	}

	final void closeGesture() {
		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();
		if (!("".equals(DeviceInfo.getDeviceId(this)))
				&& DeviceInfo.getDeviceId(this) != null) {
			params.put("LoginChannel", "PMB");
			params.put("DeviceId", DeviceInfo.getDeviceId(this));
			// DeviceType is sent only on the PMB path here, whereas the query adds it for both
			// channels.
			params.put("DeviceType", "ANDROID");
		} else {
			params.put("LoginChannel", "WEB");
		}
		activity.requestPost("https://ebank.example/portal/TuxPasswordClose.do", params,
		        new GestureCloseCallback(this));
	}

	@Override
	protected void onResume() {
		queryPwdButton();
		super.onResume();
	}

}
