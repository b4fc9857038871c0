/*
 * Exercises the web screens under Robolectric. WebActivity loads a page from a password-protected
 * zip in the external cache, once through request interception and once, on a reported SDK of 10,
 * through a local HTTP server. WebTradPasswordDialog reads a password from the PE secure keyboard
 * and returns it, and its validation toasts are checked. Tests change static fields, so the @After
 * method puts them back before the next test.
 */
package cn.com.braretro.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;

import cn.com.braretro.util.Constant;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.Screen;
import cn.com.melvitix.mobile.cache.support.NativeCache;
import cn.com.melvitix.mobile.web.util.WebConfig;

import com.melvitix.powerenter.PEEditText;
import com.melvitix.powerenter.PEJNILib;
import com.melvitix.powerenter.PEKbdActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.util.Scanner;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebJobTest extends JobTest {

	/**
	 * Restores the debug flag, the cache file mode and the SDK string, which the debug test sets
	 * to "10". Without this, later tests in the same run would inherit those values.
	 */
	@After
	public void releaseBuild() {
		Constant.isDebugB = false;
		NativeCache.mode = Context.MODE_PRIVATE;
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK", String.valueOf(Build.VERSION.SDK_INT));
	}

	@Test
	public void debugBuildShowsThePageFromTheZipCache() throws Exception {
		Constant.isDebugB = true;
		// the pages' zip (password 111111) in the cache on the SD card
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		NativeCache.mode = Context.MODE_WORLD_READABLE;
		// Dropping the static instance keeps one made by an earlier test, under other settings,
		// from being reused.
		NativeCache.instance = null;
		File cache = new File(Environment.getExternalStorageDirectory(), "NativeCache");
		cache.mkdirs();
		// Writes vx/index.html as a standard-encrypted entry of NativeCache/vx.zip on external
		// storage, streamed from memory rather than copied from a file.
		ZipParameters entry = new ZipParameters();
		entry.setEncryptFiles(true);
		entry.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
		entry.setPassword("111111");
		entry.setFileNameInZip("vx/index.html");
		entry.setSourceExternalStream(true);
		new ZipFile(new File(cache, "vx.zip")).addStream(new ByteArrayInputStream("<html>账户轨迹</html>".getBytes("UTF-8")), entry);

		WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("ActionName", "轨迹详情")).setup().get();
		String page = shadowOf(web.webView).getLastLoadedUrl();
		// The page is requested by an asset URL while file access stays off, so its content has to
		// come from shouldInterceptRequest, which the next lines call directly.
		assertEquals("file:///android_asset/samples/vx/index.html", page);
		assertFalse(web.webView.getSettings().getAllowFileAccess());
		WebResourceResponse served = shadowOf(web.webView).getWebViewClient().shouldInterceptRequest(web.webView, page);
		assertEquals("text/html", served.getMimeType());
		// The \A delimiter makes Scanner return the whole stream as one token.
		assertEquals("<html>账户轨迹</html>", new Scanner(served.getData(), "UTF-8").useDelimiter("\\A").next());

		// Tapping the right back button finishes the activity.
		web.findViewById(R.id.back_toggle_right3).performClick();
		assertTrue(web.isFinishing());

		// below Android 3.0 the page comes through the local proxy server
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK", "10");
		// With the SDK reported as 10, the activity loads an http URL on WebConfig's host and
		// port, and opening that URL returns the same unzipped page.
		ActivityController<WebActivity> old = Robolectric.buildActivity(WebActivity.class).setup();
		page = shadowOf(old.get().webView).getLastLoadedUrl();
		assertEquals("http://" + WebConfig.host + ":" + WebConfig.port + "/samples/vx/index.html", page);
		assertEquals("<html>账户轨迹</html>", new Scanner(new URL(page).openStream(), "UTF-8").useDelimiter("\\A").next());
		// Destroys the second activity so its lifecycle ends within this test.
		old.destroy();
	}

	@Test
	public void passwordDialogReturnsWhatTheSecureKeyboardRead() throws Exception {
		// Launches with a title extra, which the result echoes back.
		WebTradPasswordDialog dialog = Robolectric.buildActivity(WebTradPasswordDialog.class, new Intent().putExtra("password_title", "支付密码")).setup().get();
		PEEditText field = (PEEditText) dialog.findViewById(R.id.id_pwd_et);
		// A bare ACTION_UP on the field is enough to start the keyboard activity. That activity's
		// intent carries the field name under saEditTextName.
		field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		Intent open = shadowOf(dialog).getNextStartedActivity();
		PEKbdActivity keyboard = Robolectric.buildActivity(PEKbdActivity.class, open).setup().get();
		// Queues 135790 for that field name. Tapping the first key and idling the main looper then
		// delivers it, shown as one dot per character.
		PEJNILib.type(open.getStringExtra("saEditTextName"), "135790");
		ViewGroup keys = (ViewGroup) ((ViewGroup) keyboard.findViewById(android.R.id.content)).getChildAt(0);
		keys.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("●●●●●●", field.getText().toString());
		// The back key closes the keyboard.
		keyboard.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(keyboard.isFinishing());

		dialog.findViewById(R.id.pwd_button_ok).performClick();
		assertTrue(dialog.isFinishing());
		// OK finishes with result code 101. The Password extra is Base64 (NO_WRAP) of UTF-8 text
		// ending in ":135790".
		assertEquals(101, shadowOf(dialog).getResultCode());
		Intent result = shadowOf(dialog).getResultIntent();
		assertEquals("支付密码", result.getStringExtra("password_title"));
		assertTrue(new String(Base64.decode(result.getStringExtra("Password"), Base64.NO_WRAP), "UTF-8").endsWith(":135790"));
	}

	@Test
	public void passwordDialogMessages() throws Exception {
		// The empty-field toast comes first; after that, five characters give the length toast.
		WebTradPasswordDialog trade = Robolectric.buildActivity(WebTradPasswordDialog.class).setup().get();
		((PEEditText) trade.findViewById(R.id.id_pwd_et)).clear();
		trade.findViewById(R.id.pwd_button_ok).performClick();
		assertEquals("登录密码不能为空！", ShadowToast.getTextOfLatestToast());
		Screen.type(trade, R.id.id_pwd_et, "passwordtrade", "13579");
		trade.findViewById(R.id.pwd_button_ok).performClick();
		assertEquals("登录密码输入长度不符！", ShadowToast.getTextOfLatestToast());

		// With password_type "0", eight digits are refused with a toast and the dialog stays open.
		WebTradPasswordDialog login = Robolectric.buildActivity(WebTradPasswordDialog.class, new Intent().putExtra("password_type", "0")).setup().get();
		Screen.type(login, R.id.id_pwd_et, "passwordlogin", "12345678");
		login.findViewById(R.id.pwd_button_ok).performClick();
		assertEquals("登录密码只支持8-20位数字+字母或全为字母", ShadowToast.getTextOfLatestToast());
		assertTrue(!login.isFinishing());
	}
}
