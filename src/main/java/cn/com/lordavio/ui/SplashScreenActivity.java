/*
 * onCreate shows the loading dialog and starts UpdateChecker.checkVersion with a
 * SplashUpdateListener bound to this activity. UpdateSuccess only dismisses the dialog.
 * InitComplete opens MainActivity and closes this screen. UpdateField dismisses the dialog and
 * shows a notice; confirming or cancelling it finishes the activity.
 */
package cn.com.lordavio.ui;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.update.UpdateChecker;
import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * 启动页：先做版本检查，通过后进入主页面。
 */
public class SplashScreenActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		activity.showDialog();
		UpdateChecker.checkVersion(this, new SplashUpdateListener(this));
	}

	/** 版本检查通过 */
	public void UpdateSuccess() {
		activity.dismissDialog();
	}

	/** 进入主页面 */
	public void InitComplete() {
		startActivity(new Intent(this, MainActivity.class));
		// Finishing removes the launch screen from the back stack, so pressing back in
		// MainActivity does not return here.
		finish();
	}

	/** 版本检查失败：提示后退出 */
	public void UpdateField(String message) {
		activity.dismissDialog();
		DialogUtils.showNoticeDialog(this, message, new SplashExitCallback(this));
	}
}
