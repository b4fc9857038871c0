/*
 * Turns gesture and fingerprint login on and off from the settings list and checks their error
 * messages. Each test starts after `Jobs.login()`, and most steps go through `LoginCheckActivity`
 * and `check`, which types the login password and returns the next screen. `draw` feeds touch
 * events straight into `LockPatternView`, and `FingerAuth.setSensor`/`touch` decide what the
 * fingerprint screens see. Settings rows 7 and 8 open the fingerprint and gesture install screens,
 * and row 9 opens gesture reset.
 */
package cn.com.lordavio.ui.logintype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.AdapterView;

import cn.com.braretro.view.lockpattern.LockPatternView;
import cn.com.fingerprint.FingerAuth;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.Screen;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.setting.Jobs;
import cn.com.lordavio.ui.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTypeJobTest extends JobTest {

	@Before
	public void login() throws Exception {
		Jobs.login();
	}

	/** Draws on the nine dots (0-8, row by row) with one finger. */
	static void draw(LockPatternView view, int... dots) {
		// Each dot's cell is a third of the shorter side, centred in the view. Take a 300x600
		// view: size is 100, the x offset 0 and the y offset 150. Dot 5 (row 1, column 2) is then
		// touched at x 250, y 300.
		float size = Math.min(view.getWidth(), view.getHeight()) / 3f, x = 0, y = 0;
		// Runs one step past the last dot. That step keeps the last coordinates and sends
		// `ACTION_UP`; with no dots, only an `ACTION_DOWN` at 0,0 is sent.
		for (int i = 0; i <= dots.length; i++) {
			if (i < dots.length) {
				x = (view.getWidth() - size * 3) / 2 + size * (dots[i] % 3 + 0.5f);
				y = (view.getHeight() - size * 3) / 2 + size * (dots[i] / 3 + 0.5f);
			}
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i < dots.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		}
	}

	/** The login password check screen, the password typed and sent. */
	static BaseActivity check(LoginCheckActivity check, String password) throws Exception {
		Jobs.password(check, R.id.fingerlogin_password, "passwordlogin", password);
		check.findViewById(R.id.btn_fingerlogin_login).performClick();
		return Jobs.next(check);
	}

	@Test
	public void gestureLoginOnAndOff() throws Exception {
		// The first icon click on gesture install asks for the login password, then for the
		// pattern drawn twice alike. The second icon click shows the gesture-off dialog.
		GestureInstallActivity install = (GestureInstallActivity) Jobs.next(Jobs.setting(8));
		install.gestureIcon.performClick();
		GestureSetActivity set = (GestureSetActivity) check((LoginCheckActivity) Jobs.next(install), "abc12345");
		draw(set.patternView, 0, 1, 2, 5);
		draw(set.patternView, 0, 1, 2, 5);
		Jobs.next(set);
		assertTrue(set.isFinishing());

		install = (GestureInstallActivity) Jobs.next(Jobs.setting(8));
		install.gestureIcon.performClick();
		Jobs.next(install);
		assertEquals("手势密码登录已关闭", Screen.dialog());
	}

	@Test
	public void resetTheGestureLock() throws Exception {
		SettingActivity menu = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// A "T" gesture flag lets row 9 go to password check and then a gesture screen titled for
		// reset.
		menu.preferences.putString("gestureFlag", "T");
		((AdapterView) menu.findViewById(R.id.listView)).performItemClick(null, 9, 0);
		LoginCheckActivity check = (LoginCheckActivity) Jobs.next(menu);
		GestureSetActivity set = (GestureSetActivity) check(check, "abc12345");
		assertEquals("重置手势密码", Jobs.text(set, R.id.top_tvTitle));
		draw(set.patternView, 6, 4, 2, 5, 8);
		draw(set.patternView, 6, 4, 2, 5, 8);
		Jobs.next(set);
		assertTrue(set.isFinishing());
	}

	@Test
	public void gestureChecks() throws Exception {
		SettingActivity menu = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Under a "P" flag, row 9 only shows the enable-first dialog.
		menu.preferences.putString("gestureFlag", "P");
		((AdapterView) menu.findViewById(R.id.listView)).performItemClick(null, 9, 0);
		assertEquals("请先开启手势密码登录功能！", Screen.dialog());

		GestureInstallActivity install = (GestureInstallActivity) Jobs.next(Jobs.setting(8));
		install.findViewById(R.id.switch_bar).performClick();
		GestureSetActivity set = (GestureSetActivity) Jobs.next(install);
		// Three dots fail the 4-dot minimum. Four dots ask for a second drawing, and a five-dot
		// second drawing is reported as a mismatch.
		draw(set.patternView, 0, 1, 2);
		assertEquals("至少连接4个点，请重新绘制", Jobs.text(set, R.id.gest_msg_txt));
		draw(set.patternView, 0, 1, 2, 5);
		assertEquals("请再次绘制手势密码", Jobs.text(set, R.id.gest_msg_txt));
		draw(set.patternView, 0, 1, 2, 5, 8);
		assertEquals("与上次绘制不一致，请重新绘制", Jobs.text(set, R.id.gest_msg_txt));
	}

	@Test
	public void loginPasswordCheckChecks() throws Exception {
		GestureInstallActivity install = (GestureInstallActivity) Jobs.next(Jobs.setting(8));
		install.gestureIcon.performClick();
		LoginCheckActivity check = (LoginCheckActivity) Jobs.next(install);
		// The empty password is refused first, then the 4-character one for its length. "abc99999"
		// is refused as wrong, while "abc12345" passes in the other tests.
		Jobs.clear(check, R.id.fingerlogin_password);
		check.findViewById(R.id.btn_fingerlogin_login).performClick();
		assertEquals("登录密码不能为空！", ShadowToast.getTextOfLatestToast());
		Jobs.password(check, R.id.fingerlogin_password, "passwordlogin", "abc1");
		check.findViewById(R.id.btn_fingerlogin_login).performClick();
		assertEquals("登录密码输入长度不符！", ShadowToast.getTextOfLatestToast());
		check(check, "abc99999");
		assertEquals("登录密码错误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fingerprintLoginOnAndOff() throws Exception {
		// With the sensor on and a matching touch after the password check, the on dialog appears.
		// A second icon click shows the off dialog.
		FingerAuth.setSensor(true);
		FingerPrintInstallActivity install = (FingerPrintInstallActivity) Jobs.next(Jobs.setting(7));
		install.fingerprintIcon.performClick();
		LoginCheckActivity check = (LoginCheckActivity) Jobs.next(install);
		check(check, "abc12345");
		FingerAuth.touch(true);
		Jobs.next(check);
		assertEquals("指纹密码已开启", Screen.dialog());

		install = (FingerPrintInstallActivity) Jobs.next(Jobs.setting(7));
		install.fingerprintIcon.performClick();
		Jobs.next(install);
		assertEquals("指纹密码登录已关闭", Screen.dialog());
	}

	@Test
	public void fingerprintChecks() throws Exception {
		// With the sensor off, the icon click shows the not-available dialog.
		FingerAuth.setSensor(false);
		FingerPrintInstallActivity install = (FingerPrintInstallActivity) Jobs.next(Jobs.setting(7));
		install.fingerprintIcon.performClick();
		assertEquals(install.getString(R.string.fingerprint_not_available), Screen.dialog());

		FingerAuth.setSensor(true);
		// With `RememberName` false, the check screen opens with a remembered-name dialog, and the
		// password check still goes through.
		install.preferences.putBoolean("RememberName", false);
		install.fingerprintIcon.performClick();
		LoginCheckActivity check = (LoginCheckActivity) Jobs.next(install);
		assertEquals("该功能只支持密码登录时记住用户名的用户", Screen.dialog());
		check(check, "abc12345");
		// The first failed touch reports 2 chances left, and the third reaches the limit dialog.
		FingerAuth.touch(false);
		assertEquals("指纹不匹配，剩余 2 次机会!", ShadowToast.getTextOfLatestToast());
		FingerAuth.touch(false);
		FingerAuth.touch(false);
		assertEquals("指纹验证已达到最大错误次数,请退出重新开启!", Screen.dialog());
	}
}
