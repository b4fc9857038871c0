/*
 * Runs the two-screen password recovery flow end to end in Robolectric, plus the field checks of
 * each screen. `portal.Portal.start()` runs before every test, and the full flow reads
 * `portal.Portal.captcha` from it so the typed captcha matches. `press` and `Screen.waitFor` keep
 * the steps in order: each step waits for the toast, the loaded image or the started intent from
 * the step before it.
 */
package cn.com.lordavio.ui.findpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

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
public class FindPasswordJobTest extends JobTest {

	@Before
	public void startPortal() throws Exception {
		portal.Portal.start();
	}

	static void text(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Presses the button and waits for the toast it leads to. */
	static String press(Activity activity, int button) throws Exception {
		// Clears earlier toasts so the wait below ends only on a toast raised by this click.
		// Without it, a leftover toast would end the wait at once and its stale text would be
		// returned.
		ShadowToast.reset();
		activity.findViewById(button).performClick();
		Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void recoverTheLoginPassword() throws Exception {
		// Robolectric only records started activities. Each next screen is therefore built from
		// the recorded intent, here the one left by the forgot-password click.
		MainActivity main = Screen.openMain(null);
		main.findViewById(R.id.full_screen_title_bar_left_icon).performClick();
		main.findViewById(R.id.forgetpassword).performClick();
		final FindPasswordApproveActivity approve = Robolectric.buildActivity(FindPasswordApproveActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		// Waits until the captcha background has become a `BitmapDrawable`, so typing doesn't race
		// the image load.
		Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return approve.captchaImage.getBackground() instanceof BitmapDrawable;
			}
		});
		text(approve, R.id.find_pwd_userid, "zhangsan");
		text(approve, R.id.find_pwd_idno, "110101199001011234");
		text(approve, R.id.find_pwd_phone, "13800138000");
		text(approve, R.id.find_pwd_captcha_input, portal.Portal.captcha);
		// Sends the SMS code request and waits for its toast; the toast text itself is not
		// checked.
		press(approve, R.id.find_pwd_sms_button);
		text(approve, R.id.find_pwd_sms_input, "246810");
		approve.findViewById(R.id.find_pwd_next).performClick();
		// A one-element array lets the anonymous `Callable` store the intent, since captured
		// locals must be final. `getNextStartedActivity` hands each intent out once, so it is kept
		// the moment it appears.
		final Intent[] next = new Intent[1];
		Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return (next[0] = shadowOf(approve).getNextStartedActivity()) != null;
			}
		});

		final FindPasswordConfirmActivity confirm = Robolectric.buildActivity(FindPasswordConfirmActivity.class, next[0]).setup().get();
		Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// A non-null `tokenName` is taken as the sign that the confirm screen has finished
				// loading.
				return confirm.tokenName != null;
			}
		});
		confirm.findViewById(R.id.find_pwd_confirm_sms_button).performClick();
		Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The SMS request shows `loadingDialog`, and the passwords are typed only once it
				// is gone.
				return !confirm.loadingDialog.isShowing();
			}
		});
		Screen.type(confirm, R.id.find_pwd_confirm_new, "passwordlogin1", "xyz98765");
		Screen.type(confirm, R.id.find_pwd_confirm_again, "passwordlogin2", "xyz98765");
		text(confirm, R.id.find_pwd_confirm_sms_input, "246810");
		assertEquals("登录密码重置成功，请重新登录", press(confirm, R.id.find_pwd_confirm_submit));
		// After the success toast the confirm screen must be finishing.
		assertTrue(confirm.isFinishing());
	}

	@Test
	public void identityAndNewPasswordChecks() throws Exception {
		FindPasswordApproveActivity approve = Robolectric.buildActivity(FindPasswordApproveActivity.class).setup().get();
		assertEquals("用户名不能为空", press(approve, R.id.find_pwd_next));
		text(approve, R.id.find_pwd_userid, "zhangsan");
		assertEquals("证件号码不能为空", press(approve, R.id.find_pwd_next));
		text(approve, R.id.find_pwd_idno, "110101199001011234");
		// Ten digits, one short, so both the next button and the SMS button raise the phone-length
		// toast.
		text(approve, R.id.find_pwd_phone, "1380013800");
		assertEquals("手机号码须为11位", press(approve, R.id.find_pwd_next));
		assertEquals("手机号码须为11位", press(approve, R.id.find_pwd_sms_button));
		text(approve, R.id.find_pwd_phone, "13800138000");
		assertEquals("短信验证码须为6位", press(approve, R.id.find_pwd_next));

		// Built with no intent, so only the local input checks are reached.
		FindPasswordConfirmActivity confirm = Robolectric.buildActivity(FindPasswordConfirmActivity.class).setup().get();
		Screen.type(confirm, R.id.find_pwd_confirm_new, "passwordlogin1", "");
		Screen.type(confirm, R.id.find_pwd_confirm_again, "passwordlogin2", "");
		assertEquals("新密码不能为空", press(confirm, R.id.find_pwd_confirm_submit));
		// "xyz9" is 4 characters, under the 8-20 range.
		Screen.type(confirm, R.id.find_pwd_confirm_new, "passwordlogin1", "xyz9");
		assertEquals("新密码输入长度须为8-20位", press(confirm, R.id.find_pwd_confirm_submit));
		// "xyzxyzxyz" has a valid length (9) but no digit, so the letters-and-digits rule fires.
		Screen.type(confirm, R.id.find_pwd_confirm_new, "passwordlogin1", "xyzxyzxyz");
		assertEquals("登录密码为8-20位数字和字母组合，区分大小写", press(confirm, R.id.find_pwd_confirm_submit));
		Screen.type(confirm, R.id.find_pwd_confirm_new, "passwordlogin1", "xyz98765");
		assertEquals("确认新密码不能为空", press(confirm, R.id.find_pwd_confirm_submit));
		// With both passwords matching and the SMS code still empty, the 6-digit code check is the
		// last one left.
		Screen.type(confirm, R.id.find_pwd_confirm_again, "passwordlogin2", "xyz98765");
		assertEquals("动态密码须为6位", press(confirm, R.id.find_pwd_confirm_submit));
	}
}
