/*
 * Robolectric tests check two things: that a user who logged in with a password is offered a
 * quick-login screen after logging out, and that the fingerprint and gesture screens check their
 * input. quickLoginOffered drives the main screen up to the point where the quick-login activity
 * is started and hands back that intent. The tests then build the intent into a real activity and
 * act on it. FingerAuth.setSensor and FingerAuth.touch decide whether the fingerprint screen sees
 * a sensor and whether a touch matches.
 */
package cn.com.lordavio.ui.logintype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.com.fingerprint.FingerAuth;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.MainActivity;
import cn.com.lordavio.ui.Screen;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuickLoginJobTest extends JobTest {

	@Before
	public void startPortal() throws Exception {
		// Runs before every test so the screens below have a portal to send their requests to.
		portal.Portal.start();
	}

	/** Logs in with the password (remembering the user and the quick-login flags), logs out, taps the menu button. */
	static Intent quickLoginOffered(MainActivity main) throws Exception {
		Screen.login(main);
		main.logout();
		main.findViewById(R.id.full_screen_title_bar_left_icon).performClick();
		// getNextStartedActivity removes the intent it returns. If the click started nothing it
		// returns null, and the caller's getComponent() then throws.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void fingerprintLogsTheRememberedUserIn() throws Exception {
		// opened on this host, which has no device id: no finger password is sent
		Screen.portal("FingerPwdOpen.do", "FingerPassword=");
		final MainActivity main = Screen.openMain(null);
		Intent next = quickLoginOffered(main);
		assertEquals(FingerPrintLoginActivity.class.getName(), next.getComponent().getClassName());
		// The sensor has to be reported before the activity is built. fingerprintScreenChecks
		// shows that without one, setup already raises the unsupported-device dialog.
		FingerAuth.setSensor(true);
		final FingerPrintLoginActivity finger = Robolectric.buildActivity(FingerPrintLoginActivity.class, next).setup().get();
		FingerAuth.touch(true);
		// The login finishes asynchronously, so the check waits for both ends: the fingerprint
		// screen finishing and the main screen showing its name view.
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return finger.isFinishing() && main.findViewById(R.id.show_name) != null;
			}
		}));
		assertTrue(main.constant.isReady());
	}

	@Test
	public void fingerprintScreenChecks() throws Exception {
		FingerAuth.setSensor(false);
		Robolectric.buildActivity(FingerPrintLoginActivity.class).setup();
		assertEquals("您当前的设备不支持指纹或尚未开启指纹识别功能！请切换其它登录方式登录。", Screen.dialog());
		FingerAuth.setSensor(true);
		Robolectric.buildActivity(FingerPrintLoginActivity.class).setup();
		FingerAuth.touch(false);
		// The first mismatch leaves 4 chances, so the loop's 4 further mismatches make 5 failures
		// in all, which is the limit that brings up the dialog.
		assertEquals("指纹不匹配，剩余 4 次机会!", ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < 4; i++) {
			FingerAuth.touch(false);
		}
		assertEquals("指纹验证已达到最大错误次数,请使用密码登录!", Screen.dialog());
	}

	@Test
	public void gestureLogsTheRememberedUserIn() throws Exception {
		Screen.portal("TuxPasswordSet.do", "NewTuxPwd=p&ConfirmTuxPwd=p");
		final MainActivity main = Screen.openMain(null);
		Intent next = quickLoginOffered(main);
		assertEquals(GestureLoginActivity.class.getName(), next.getComponent().getClassName());
		final GestureLoginActivity gesture = Robolectric.buildActivity(GestureLoginActivity.class, next).setup().get();
		// Cells 0, 1, 2 and 5 are the top row followed by the middle-right cell. That is four
		// dots, the minimum, since three are rejected in gestureNeedsFourDots.
		draw(gesture.findViewById(R.id.lockPattern), 0, 1, 2, 5);
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return gesture.isFinishing() && main.findViewById(R.id.show_name) != null;
			}
		}));
		assertTrue(main.constant.isReady());
	}

	@Test
	public void gestureNeedsFourDots() throws Exception {
		GestureLoginActivity gesture = Robolectric.buildActivity(GestureLoginActivity.class).setup().get();
		draw(gesture.findViewById(R.id.lockPattern), 0, 1, 2);
		assertEquals("至少连接4个点，请重新输入", ((TextView) gesture.findViewById(R.id.message_view)).getText().toString());
	}

	/** Draws through the given cells (0-8, row by row) with one finger. */
	static void draw(View view, int... cells) {
		// Each cell is a third of the shorter side, so the 3x3 grid is square and centred. For a
		// 300x600 view, size is 100, the x margin is 0 and the y margin is 150. Cell 5 (column 2,
		// row 1) is then hit at x 250, y 300.
		float size = Math.min(view.getWidth(), view.getHeight()) / 3f;
		for (int i = 0; i < cells.length; i++) {
			float x = (view.getWidth() - size * 3) / 2 + size * (cells[i] % 3 + 0.5f);
			float y = (view.getHeight() - size * 3) / 2 + size * (cells[i] / 3 + 0.5f);
			long now = SystemClock.uptimeMillis();
			// The first cell gets ACTION_DOWN and each later one ACTION_MOVE, with meta state 0. A
			// single cell gives only DOWN followed by UP at the same point.
			MotionEvent event = MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
			view.dispatchTouchEvent(event);
			// The finger is lifted only at the last cell's point, which ends the pattern the view
			// has collected.
			if (i == cells.length - 1) {
				view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
			}
		}
	}
}
