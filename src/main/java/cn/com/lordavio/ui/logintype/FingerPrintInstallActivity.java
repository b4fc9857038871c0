/*
 * Shows the fingerprint login switch. On each resume it posts a password-button query carrying the
 * device type. When a device id is available it also sends the PMB channel and that id, and
 * otherwise the WEB channel. FingerPrintStatusCallback handles the reply. updateIcon draws the
 * switch from Constant.fingerPwdFlag and attaches its click listener. closeFingerPrint posts the
 * close request, adding a FingerPassword derived from the device id on the PMB path.
 */
package cn.com.lordavio.ui.logintype;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.braretro.util.Constant;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class FingerPrintInstallActivity extends BaseActivity {

	private LinearLayout rootLayout;
	ImageView fingerprintIcon;

	private void queryPwdButton() {
		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("DeviceType", "ANDROID");
		// "".equals(null) is false, so a null id passes the first test and is stopped by the !=
		// null check; an empty or null id falls back to WEB.
		if(!("".equals(DeviceInfo.getDeviceId(this))) &&DeviceInfo.getDeviceId(this)!=null){
			params.put("LoginChannel", "PMB");
			params.put("DeviceId", DeviceInfo.getDeviceId(this));
		}else{
			params.put("LoginChannel", "WEB");
		}
		activity.requestPost("https://ebank.example/portal/PwdButtonQry.do", params,
                new FingerPrintStatusCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fingerprint_install);
		initHeader(this);
		showTitle("指纹");

		rootLayout = (LinearLayout) findViewById(R.id.root_layout);
		fingerprintIcon = (ImageView) findViewById(R.id.fingerprint_icon);
	}

	final void updateIcon() {
		// An empty flag is treated like "P" and shows the open slider. "F" shows the closed
		// slider. Any other value leaves the image unchanged.
		if ("P".equals(Constant.fingerPwdFlag) || "".equals(Constant.fingerPwdFlag)) {
			fingerprintIcon.setImageResource(R.drawable.slider_open);
		} else if ("F".equals(Constant.fingerPwdFlag)) {
			fingerprintIcon.setImageResource(R.drawable.slider_close);
		}

		// Each call attaches a new listener, replacing the previous one.
		fingerprintIcon.setOnClickListener(new FingerPrintInstallClickListener(this));
	}

	final void closeFingerPrint() {
		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();
		if(!("".equals(DeviceInfo.getDeviceId(this))) &&DeviceInfo.getDeviceId(this)!=null){
			params.put("LoginChannel", "PMB");
			params.put("DeviceId", DeviceInfo.getDeviceId(this));
			params.put("FingerPassword", FormatUtils.getFingerPassword(DeviceInfo.getDeviceId(this)));
		}else{
			params.put("LoginChannel", "WEB");
		}
		params.put("DeviceType", "ANDROID");
		activity.requestPost("https://ebank.example/portal/FingerPwdClose.do", params,
				new FingerPrintCloseCallback(this));
	}

	@Override
	protected void onResume() {
		// Querying on every resume refreshes the switch when the user comes back from another
		// screen.
		queryPwdButton();
		super.onResume();
	}
}
