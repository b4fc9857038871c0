/*
 * Exercises the password settings rows: changing the login password and logging in again with it,
 * changing the trade password, and resetting a forgotten trade password with ID photos.
 * Jobs.password clears the PEEditText and then types on the named keyboard through PEJNILib, so
 * the keyboard name chosen decides which field gets the text. The check tests rely on submit
 * returning the latest toast and advance one rule at a time, so reordering steps changes which
 * message appears.
 */
package cn.com.lordavio.ui.setting;

import static cn.com.lordavio.ui.setting.Jobs.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.MainActivity;
import cn.com.lordavio.ui.Screen;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEJNILib;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityJobTest extends JobTest {

	@Before
	public void login() throws Exception {
		// Every test starts logged in; changeTheLoginPassword later logs out and back in with the
		// new password.
		Jobs.login();
	}

	@Test
	public void changeTheLoginPassword() throws Exception {
		Activity form = Jobs.next(Jobs.setting(4));
		// Each secure field has its own keyboard name; what is typed on passwordlogin1 and
		// passwordlogin2 must match for the new password to be accepted.
		Jobs.password(form, R.id.et_oldPass, "passwordlogin", "abc12345");
		Jobs.password(form, R.id.et_newPass1, "passwordlogin1", "xyz67890");
		Jobs.password(form, R.id.et_newPass2, "passwordlogin2", "xyz67890");
		form.findViewById(R.id.btn_getCode).performClick();
		Jobs.next(form);
		Jobs.type(form, R.id.et_smscode, "246810");
		form.findViewById(R.id.btn_submit).performClick();
		// Kept as a BaseActivity so logout can be called on the success screen.
		BaseActivity done = Jobs.next(form);
		assertEquals("修改登录密码成功！", Jobs.text(done, R.id.seccess_text_view));
		done.logout();

		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.full_screen_title_bar_left_icon).performClick();
		// After the title-bar icon is tapped, waits until the portal has issued a captcha, which
		// is then typed as is.
		Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return portal.Portal.captcha != null;
			}
		});
		Jobs.type(main, R.id.usrname_input, "zhangsan");
		// The new password is typed on the same passwordlogin keyboard that held the old one.
		Jobs.password(main, R.id.password_input, "passwordlogin", "xyz67890");
		Jobs.type(main, R.id.captchaInput, portal.Portal.captcha);
		main.findViewById(R.id.btn_login).performClick();
		// Login counts as done once a show_name view exists; assertTrue fails the test when
		// waitFor reports false.
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.findViewById(R.id.show_name) != null;
			}
		}));
	}

	@Test
	public void loginPasswordChecks() throws Exception {
		Activity form = Jobs.next(Jobs.setting(4));
		// Clearing every field first makes the empty old password the first rule hit.
		Jobs.clear(form, R.id.et_oldPass, R.id.et_newPass1, R.id.et_newPass2);
		assertEquals("旧密码不能为空", submit(form, R.id.btn_submit));
		// Typing straight on the passwordlogin keyboard gives the old field five characters, below
		// the 8-20 range.
		PEJNILib.type("passwordlogin", "abc12");
		assertEquals("旧密码输入长度须为8-20位", submit(form, R.id.btn_submit));
		Jobs.password(form, R.id.et_oldPass, "passwordlogin", "abc12345");
		// Eight letters with no digit break the letters-and-digits rule.
		Jobs.password(form, R.id.et_newPass1, "passwordlogin1", "abcdefgh");
		assertEquals("登录密码为8-20位数字和字母组合，区分大小写", submit(form, R.id.btn_submit));
		Jobs.password(form, R.id.et_newPass1, "passwordlogin1", "xyz67890");
		assertEquals("确认新密码不能为空", submit(form, R.id.btn_submit));
		Jobs.password(form, R.id.et_newPass2, "passwordlogin2", "xyz67890");
		assertEquals("动态密码不能为空", submit(form, R.id.btn_submit));
		// Four digits trip the six-digit dynamic code rule.
		Jobs.type(form, R.id.et_smscode, "2468");
		assertEquals("动态密码须为6位", submit(form, R.id.btn_submit));

		// with two keyboards opened, the new password's clear key blanks only its own field
		for (int id : new int[] {R.id.et_oldPass, R.id.et_newPass1}) {
			// An ACTION_UP event built with zero times, position (0,0) and no meta state is enough
			// to reach each field's onTouchEvent.
			form.findViewById(id).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		}
		Screen.type(form, R.id.et_oldPass, "passwordlogin", "abc12345");
		// The broadcast acts as the passwordlogin1 keyboard reporting its clear key; the main
		// looper is idled so the receiver runs before the assertion.
		form.sendBroadcast(new Intent("com.melvitix.powerenter.action.Send_msg").putExtra("PEKbdName", "passwordlogin1").putExtra("PEKbdInfo", "clearTextChanged"));
		shadowOf(Looper.getMainLooper()).idle();
		// The old field still shows eight masked characters, one for each character of abc12345.
		assertEquals("●●●●●●●●", Jobs.text(form, R.id.et_oldPass));
	}

	@Test
	public void changeTheTradePassword() throws Exception {
		Activity form = Jobs.next(Jobs.setting(5));
		Jobs.password(form, R.id.id_emission_edittext_eacpsw_oldpassword_input, "passwordtrade", "135790");
		Jobs.password(form, R.id.id_emission_edittext_eacpsw_newpassword_input, "passwordtrade2", "246802");
		Jobs.password(form, R.id.id_emission_edittext_eacpsw_confirmpassword_input, "passwordtrade3", "246802");
		form.findViewById(R.id.id_emission_button_eacpsw_token_button).performClick();
		Jobs.next(form);
		Jobs.type(form, R.id.id_emission_edittext1_eacpsw_dynamiccode_input, "246810");
		form.findViewById(R.id.id_emission_button_eacpsw_submit).performClick();
		assertEquals("修改交易密码成功！", Jobs.text(Jobs.next(form), R.id.seccess_text_view));
	}

	@Test
	public void tradePasswordChecks() throws Exception {
		Activity form = Jobs.next(Jobs.setting(5));
		int submit = R.id.id_emission_button_eacpsw_submit;
		Jobs.clear(form, R.id.id_emission_edittext_eacpsw_oldpassword_input, R.id.id_emission_edittext_eacpsw_newpassword_input,
				R.id.id_emission_edittext_eacpsw_confirmpassword_input);
		assertEquals("旧交易密码不能为空", submit(form, submit));
		// Three characters on the old-password keyboard fail the six-digit length rule.
		PEJNILib.type("passwordtrade", "135");
		assertEquals("旧交易密码输入长度须为6位", submit(form, submit));
		Jobs.password(form, R.id.id_emission_edittext_eacpsw_oldpassword_input, "passwordtrade", "135790");
		assertEquals("新交易密码不能为空", submit(form, submit));
		Jobs.password(form, R.id.id_emission_edittext_eacpsw_newpassword_input, "passwordtrade2", "246802");
		// With the confirm field at four digits, the test expects the confirm length message here.
		Jobs.password(form, R.id.id_emission_edittext_eacpsw_confirmpassword_input, "passwordtrade3", "2468");
		assertEquals("确认新交易密码输入长度须为6位", submit(form, submit));
		Jobs.password(form, R.id.id_emission_edittext_eacpsw_confirmpassword_input, "passwordtrade3", "246802");
		assertEquals("动态密码不能为空", submit(form, submit));
	}

	@Test
	public void resetAForgottenTradePassword() throws Exception {
		// Row 6 leads to the reset form; its photoPopup serves all three photo slots below.
		EAcPswReset form = (EAcPswReset) Jobs.next(Jobs.setting(6));
		Jobs.type(form, R.id.id_editText, "110101199001011234");
		Jobs.password(form, R.id.new_tradepsw_passwordEditText, "passwordtrade", "864200");
		Jobs.password(form, R.id.confirm_new_tradepsw_passwordEditText, "passwordtrade2", "864200");
		form.findViewById(R.id.eacpsw_sendcode_btn).performClick();
		Jobs.next(form);
		Jobs.type(form, R.id.eacpsw_dynamic_editText, "246810");
		// Unlike the change flows, the reset needs front, back and handheld photos.
		for (int slot : new int[] {R.id.eacpsw_front_layout, R.id.eacpsw_back_layout, R.id.eacpsw_handheld_layout}) {
			form.findViewById(slot).performClick();
			Jobs.album(form, form.photoPopup, R.id.album_btn);
		}
		form.findViewById(R.id.eacpsw_commit_btn).performClick();
		assertTrue(Jobs.text(Jobs.next(form), R.id.seccess_text_view).startsWith("交易密码重置申请成功！"));
	}

	@Test
	public void tradePasswordResetChecks() throws Exception {
		EAcPswReset form = (EAcPswReset) Jobs.next(Jobs.setting(6));
		Jobs.clear(form, R.id.new_tradepsw_passwordEditText, R.id.confirm_new_tradepsw_passwordEditText);
		int submit = R.id.eacpsw_commit_btn;
		assertEquals("新交易密码不能为空", submit(form, submit));
		Jobs.password(form, R.id.new_tradepsw_passwordEditText, "passwordtrade", "864200");
		Jobs.password(form, R.id.confirm_new_tradepsw_passwordEditText, "passwordtrade2", "8642");
		assertEquals("确认新交易密码输入长度须为6位", submit(form, submit));
		Jobs.password(form, R.id.confirm_new_tradepsw_passwordEditText, "passwordtrade2", "864200");
		Jobs.type(form, R.id.eacpsw_dynamic_editText, "2468");
		assertEquals("动态密码须为6位", submit(form, submit));
		Jobs.type(form, R.id.eacpsw_dynamic_editText, "246810");
		// Every typed field passes, so the photo rules are reached; attaching only the front moves
		// the message on to the back side.
		assertEquals("请重新上传身份证正面照", submit(form, submit));
		form.findViewById(R.id.eacpsw_front_layout).performClick();
		Jobs.album(form, form.photoPopup, R.id.album_btn);
		assertEquals("请重新上传身份证背面照", submit(form, submit));
	}
}
