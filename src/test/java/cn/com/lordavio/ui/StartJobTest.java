/*
 * Job tests of starting the app against the local portal. They cover the launcher's version check
 * handing over to the main screen, the clock offset taken from the server, the back key's exit
 * dialog, and the broadcasts that make the main and bonus screens reload. Every test polls with
 * Screen.waitFor, because replies and broadcast receivers only run while the main looper is idled.
 */
package cn.com.lordavio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.braretro.util.Constant;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.bonus.BonusMainActivity;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest extends JobTest {

	@Before
	public void startPortal() throws Exception {
		portal.Portal.start();
	}

	@Test
	public void launcherChecksTheVersionAndOpensTheHomePage() throws Exception {
		final SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return splash.isFinishing();
			}
		}));
		// The intent the finishing splash started is passed to Screen.openMain, so the main screen
		// opens as the launcher asked it to.
		Intent next = shadowOf(splash).getNextStartedActivity();
		final MainActivity main = Screen.openMain(next);
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Screen.texts(main.findViewById(R.id.bank_news_text_view)).contains("系统升级公告");
			}
		}));
		// the side-menu button takes room on the screen as laid out (not 0 px, not pushed below it)
		assertTrue(main.findViewById(R.id.full_screen_title_bar_left_icon).getGlobalVisibleRect(new Rect()));
	}

	@Test
	public void mainScreenAlignsTheClockWithTheServer() throws Exception {
		final Constant constant = (Constant) RuntimeEnvironment.getApplication();
		// Starting one hour off (3600000 ms), the test passes only if opening the main screen
		// brings the server time back within 60000 ms of the device clock.
		constant.setTimeOffset(3600000L);
		Screen.openMain(null);
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return Math.abs(constant.getServerTime() - System.currentTimeMillis()) < 60000L;
			}
		}));
	}

	@Test
	public void backKeyAsksAndExits() throws Exception {
		MainActivity main = Screen.openMain(null);
		// A single back key down event is enough to raise the exit dialog, and confirming it
		// finishes the main screen.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("确定要退出客户端吗？", Screen.dialog());
		Screen.confirm();
		assertTrue(main.isFinishing());
	}

	@Test
	public void refreshBroadcastsReachTheirReceivers() throws Exception {
		final MainActivity main = Screen.openMain(null);
		Intent fallBack = new Intent("tab_main_action");
		fallBack.putExtra("tag", 1);
		// A tab_main_action broadcast with tag 1 is expected to open the sliding menu.
		main.sendBroadcast(fallBack);
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return MainActivity.slidingMenu.isMenuShowing();
			}
		}));

		// Each reload is observed by first clearing what it fills (the captcha, the asset text,
		// the account info, the bonus list's adapter), so the wait cannot pass on an earlier load.
		portal.Portal.captcha = null;
		main.sendBroadcast(new Intent("left_login_action"));
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return portal.Portal.captcha != null;
			}
		}));

		Screen.login(main);
		final TextView reserved = (TextView) main.findViewById(R.id.assetTextView);
		reserved.setText("");
		main.sendBroadcast(new Intent("left_ReservedInfo_action"));
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "春风十里".equals(reserved.getText().toString());
			}
		}));
		main.constant.setAccountInfo(null);
		main.sendBroadcast(new Intent("left_menu_action"));
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.constant.getAccountInfo() != null;
			}
		}));

		main.findViewById(R.id.ll_bonus).performClick();
		// The bonus screen is built by hand from the intent the menu click started, since
		// Robolectric starts no activity by itself.
		BonusMainActivity bonus = Robolectric.buildActivity(BonusMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		final ListView packets = (ListView) bonus.findViewById(R.id.bonus_list);
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return packets.getAdapter() != null;
			}
		}));
		packets.setAdapter(null);
		bonus.sendBroadcast(new Intent("MyBonusInfo_action"));
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return packets.getAdapter() != null;
			}
		}));
	}
}
