/*
 * Job tests of what the launcher and the WeChat result screen show. Raising the portal's version
 * makes the splash offer an update, whose download must end in an install intent for a complete
 * file. Declining the update goes on to the main screen, having no network shows a failure dialog,
 * and each share result code gets its own toast. The portal's data is edited through
 * MyAccount.portal before the splash is built, so that its version check sees the change.
 */
package cn.com.lordavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.wxapi.WXEntryActivity;

import java.io.File;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SystemJobTest extends JobTest {

	@Before
	public void startPortal() throws Exception {
		portal.Portal.start();
	}

	@Test
	public void launcherDownloadsAndInstallsTheNewVersion() throws Exception {
		// The download is expected under the app's external files folder, so external storage is
		// reported as mounted first.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MyAccount.portal().getJSONObject("version").put("VersionName", "1.1");
		final SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "新版本优化了使用体验，是否立即更新？".equals(Screen.dialog());
			}
		}));
		Screen.confirm();
		// The latest dialog right after confirming is the download's progress dialog; it is kept
		// so its bar can be read once the install intent appears.
		Dialog download = ShadowDialog.getLatestDialog();
		final Intent[] install = new Intent[1];
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				install[0] = shadowOf(splash).getNextStartedActivity();
				return install[0] != null;
			}
		}));
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		// The file is checked whole: 20480 bytes, named after version 1.1, in the download folder,
		// with the bar at 99 or more.
		assertEquals(20480, new File(install[0].getData().getPath()).length());
		assertTrue(new File(install[0].getData().getPath()).getName().endsWith("_1.1.apk"));
		assertEquals(new File(splash.getExternalFilesDir(null), "download"), new File(install[0].getData().getPath()).getParentFile());
		assertTrue(bar(download.getWindow().getDecorView()).getProgress() >= 99);
	}

	/**
	 * Depth-first search for the first ProgressBar in the view tree, returning null when there is
	 * none; leaf views skip the loop because of the instanceof test in its condition.
	 */
	static ProgressBar bar(View view) {
		if (view instanceof ProgressBar) {
			return (ProgressBar) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ProgressBar bar = bar(((ViewGroup) view).getChildAt(i));
			if (bar != null) {
				return bar;
			}
		}
		return null;
	}

	@Test
	public void splashMessages() throws Exception {
		// "以后再说" goes on to the home page
		MyAccount.portal().getJSONObject("version").put("VersionName", "1.1");
		final SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Screen.dialog() != null;
			}
		});
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Without an active network, the failure dialog is already showing once setup returns,
		// with no looper wait needed.
		Robolectric.buildActivity(SplashScreenActivity.class).setup();
		assertEquals("网络连接失败,请检查网络！", Screen.dialog());
	}

	@Test
	public void weChatShareResultIsShown() {
		assertEquals("分享成功", share(0));
	}

	@Test
	public void weChatResultMessages() {
		assertEquals("您取消了分享", share(-2));
		assertEquals("分享失败", share(-4));
		assertEquals("UNKOWN", share(-5));
	}

	static String share(int errCode) {
		Intent resp = new Intent().putExtra("_wxapi_baseresp_errcode", errCode);
		// Only create is run: the entry screen reads the result code from its intent, shows its
		// toast and finishes at once.
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, resp).create().get();
		assertTrue(entry.isFinishing());
		return ShadowToast.getTextOfLatestToast();
	}
}
