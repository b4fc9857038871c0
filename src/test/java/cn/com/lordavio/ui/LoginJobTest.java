/*
 * Robolectric job tests of signing in on the main screen's side menu against the local portal.
 * Each test starts the portal and opens a fresh main screen, then either logs in through
 * Screen.login or fills the form by hand. It then checks the app's session flag, stored
 * preferences, toasts and dialogs. Replies reach the screen only while the main looper runs, so
 * every wait goes through Screen.waitFor, and JobTest lets leftover replies arrive after each
 * test.
 */
package cn.com.lordavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.util.CipherUtils;
import cn.com.lordavio.R;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends JobTest {

	MainActivity main;

	@Before
	public void openMainScreen() throws Exception {
		portal.Portal.start();
		// Screen.openMain clears the home fragment singleton first, so this screen does not reuse
		// one left by an earlier test.
		main = Screen.openMain(null);
	}

	@Test
	public void passwordLoginOpensTheAccountMenu() throws Exception {
		Screen.login(main);
		assertTrue(main.constant.isReady());
		// The username is kept encrypted in preferences, so it is decrypted before comparing it
		// with the login id the form was given.
		assertEquals("zhangsan", CipherUtils.decrypt(main.preferences.getString("username")));
		assertEquals("P", main.preferences.getString("fingerFlag"));
		assertEquals("退出登录\n", Screen.texts(main.findViewById(R.id.logout_layout)));
	}

	@Test
	public void loginFormChecksItsInput() throws Exception {
		// Opening the side menu brings up the password form: user name and captcha are plain
		// EditTexts, while the password sits on the secure keyboard and is set through
		// Screen.type.
		main.findViewById(R.id.full_screen_title_bar_left_icon).performClick();
		EditText user = (EditText) main.findViewById(R.id.usrname_input);
		final EditText captcha = (EditText) main.findViewById(R.id.captchaInput);
		user.setText("");
		assertEquals("用户名不能为空！", login());
		user.setText("zhangsan");
		Screen.type(main, R.id.password_input, "passwordlogin", "");
		assertEquals("登录密码不能为空！", login());
		Screen.type(main, R.id.password_input, "passwordlogin", "abc");
		// A three-character password fails the length check; the test expects a nine-character one
		// to leave an empty toast text, and a ten-character one to move on to the captcha checks.
		assertEquals("登录密码输入长度不符！", login());
		Screen.type(main, R.id.password_input, "passwordlogin", "abcdefghi");
		assertEquals("", login());
		Screen.type(main, R.id.password_input, "passwordlogin", "abcdefghi9");
		assertEquals("验证码不能为空！", login());
		captcha.setText("AB");
		assertEquals("验证码长度不符！", login());
		// A four-character captcha passes the form's own checks, so it is the portal that rejects
		// it, and that answer shows as a toast only once the main looper runs.
		captcha.setText("0000");
		login();
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "图形验证码错误".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		assertEquals("", captcha.getText().toString());
		assertFalse(main.constant.isReady());
	}

	/**
	 * Resetting the toasts first means the returned text comes from this click only; with no toast
	 * shown it is null.
	 */
	String login() {
		ShadowToast.reset();
		main.findViewById(R.id.btn_login).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void sideMenuShowsTheAccountSummary() throws Exception {
		Screen.login(main);
		final TextView reserved = (TextView) main.findViewById(R.id.assetTextView);
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "春风十里".equals(reserved.getText().toString());
			}
		}));
		assertEquals("张三", ((TextView) main.findViewById(R.id.show_name)).getText().toString());
		assertEquals("1", ((TextView) main.findViewById(R.id.visit_count)).getText().toString());
	}

	@Test
	public void logoutReturnsToTheLoginForm() throws Exception {
		Screen.login(main);
		main.findViewById(R.id.logout_layout).performClick();
		assertEquals("确定要退出登录？", Screen.dialog());
		Screen.confirm();
		assertFalse(main.constant.isReady());
		assertNotNull(main.findViewById(R.id.btn_login));
	}

	@Test
	public void idleSessionTimesOutToTheLoggedOutMainScreen() throws Exception {
		Screen.login(main);
		// Setting the portal's idle limit to 1 and sleeping 50 ms lets the session expire before
		// the account tab's request. The app answers that request with the timeout toast, logs out
		// and starts MainActivity again.
		portal.Portal.idle = 1;
		Thread.sleep(50);
		main.findViewById(R.id.account_tab).performClick();
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "会话已超时,请重新登录！".equals(ShadowToast.getTextOfLatestToast());
			}
		}));
		assertFalse(main.constant.isReady());
		assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void avatarFromTheAlbumIsUploadedAndShown() throws Exception {
		Screen.login(main);
		final ImageView avatar = (ImageView) main.findViewById(R.id.avatar_lyt);
		avatar.performClick();
		Screen.tap(main, R.id.btn_choose_album);
		Intent pick = shadowOf(main).getNextStartedActivity();
		// The album answers with a media URI, the app then asks for a crop, and the crop's answer
		// carries an 80x80 bitmap under data, after which the upload's success dialog is awaited.
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		Intent crop = shadowOf(main).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap photo = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
		shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "图片上传成功！".equals(Screen.dialog());
			}
		}));
		Screen.confirm();
		assertTrue(avatar.getDrawable() instanceof BitmapDrawable);
	}
}
