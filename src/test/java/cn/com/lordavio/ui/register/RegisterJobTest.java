/*
 * Walks the self-registration screens against the portal, which is started before each test. The
 * flow runs from the ID-card photo screen, through either the personal form or the manual-review
 * form, to bank-card binding and the welcome screen. Each screen is built with Robolectric from
 * the intent the previous one started, which next() polls for. Passwords go through Screen.type on
 * named secure keyboards; plain fields go through text(). The check tests build each screen alone
 * and use press() to collect, fault by fault, the toast each missing or wrong field raises, in the
 * order the screen validates them.
 */
package cn.com.lordavio.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.braretro.entity.IDCardInfo;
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
public class RegisterJobTest extends JobTest {

	/**
	 * No one logs in on these screens, so each test starts the portal itself.
	 */
	@Before
	public void startPortal() throws Exception {
		portal.Portal.start();
	}

	/** Waits for the activity's next started screen. */
	static Intent next(final Activity activity) throws Exception {
		// A one-slot array lets the anonymous Callable hand the intent out; getNextStartedActivity
		// removes it, so the first one seen must be kept.
		final Intent[] next = new Intent[1];
		Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				next[0] = shadowOf(activity).getNextStartedActivity();
				return next[0] != null;
			}
		});
		return next[0];
	}

	/** Picks the front (a photo that many pixels wide) and back of the ID card from the album on the ID screen. */
	static void pickIdPhotos(AutoRegister_IDInputActivity id, int width) throws Exception {
		// Each side is picked by clicking its frame, tapping savePopSCButton2 and answering the
		// started pick. Only the front's width differs between tests: 64 goes on to the form, 32
		// is sent to manual review.
		id.findViewById(R.id.titleMainLayout).performClick();
		Screen.tap(id, R.id.savePopSCButton2);
		shadowOf(id).receiveResult(shadowOf(id).getNextStartedActivity(), Activity.RESULT_OK, Screen.picked("front.jpg", width, 40));
		id.findViewById(R.id.titleMainLayout2).performClick();
		Screen.tap(id, R.id.savePopSCButton2);
		shadowOf(id).receiveResult(shadowOf(id).getNextStartedActivity(), Activity.RESULT_OK, Screen.picked("back.jpg"));
	}

	static void text(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Sends the SMS code to the mobile number typed, answering the captcha picture the screen shows. */
	static void sendSms(final Activity activity, final int picture, int mobile, int captcha, int button) throws Exception {
		// The captcha picture arrives after the screen opens; waiting for its bitmap lets
		// Portal.captcha be typed for the picture shown.
		Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.findViewById(picture).getBackground() instanceof BitmapDrawable;
			}
		});
		text(activity, mobile, "13800138000");
		text(activity, captcha, portal.Portal.captcha);
		// Toasts are reset so the wait ends on the reply to this click and not on an older toast.
		ShadowToast.reset();
		activity.findViewById(button).performClick();
		Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.getTextOfLatestToast() != null;
			}
		});
	}

	@Test
	public void registerAndOpenAnEAccount() throws Exception {
		MainActivity main = Screen.openMain(null);
		// The left title icon opens the side menu that holds the register button.
		main.findViewById(R.id.full_screen_title_bar_left_icon).performClick();
		main.findViewById(R.id.btn_register).performClick();
		AutoRegister_IDInputActivity id = Robolectric.buildActivity(AutoRegister_IDInputActivity.class, next(main)).setup().get();
		pickIdPhotos(id, 64);
		id.findViewById(R.id.submit).performClick();

		AutoRegister_MainActivity form = Robolectric.buildActivity(AutoRegister_MainActivity.class, next(id)).setup().get();
		// The form's ID number comes filled in from the photos read on the ID screen.
		assertEquals("110101199001011234", ((TextView) form.findViewById(R.id.autoregister_idNo_input)).getText().toString());
		sendSms(form, R.id.sms_image, R.id.autoregister_mobile_input, R.id.sms_captcha, R.id.autoregister_captcha_button);
		text(form, R.id.autoregister_smsCode_input, "246810");
		Screen.type(form, R.id.autoregister_password1_input, "passwordlogin1", "abc12345");
		Screen.type(form, R.id.autoregister_password2_input, "passwordlogin2", "abc12345");
		form.findViewById(R.id.autoregister_submit_button).performClick();

		bindCard(next(form));
	}

	/** Binds the bank card on the screen the intent opens and submits; checks the result screen's welcome. */
	static void bindCard(Intent intent) throws Exception {
		AutoRegister_EnterActivity card = Robolectric.buildActivity(AutoRegister_EnterActivity.class, intent).setup().get();
		// The portal names this card Example Bank; bankCardChecks shows a card it refuses.
		text(card, R.id.auto_register_enter_account_no_input, "6222020000009999");
		card.findViewById(R.id.auto_register_enter_query_bank_view).performClick();
		final TextView bank = (TextView) card.findViewById(R.id.auto_register_enter_bank_name_view);
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "Example Bank".equals(bank.getText().toString());
			}
		}));
		// Three secure keyboards: the card's password, then the e-account password typed twice
		// with the same six digits.
		Screen.type(card, R.id.auto_register_enter_card_pwd_input, "passwordtrade", "111111");
		Screen.type(card, R.id.auto_register_enter_account_pwd_input, "passwordtrade2", "135790");
		Screen.type(card, R.id.auto_register_enter_account_pwd_confirm_input, "passwordtrade3", "135790");
		card.findViewById(R.id.auto_register_enter_agree_check_box).performClick();
		card.findViewById(R.id.auto_register_enter_submit_button).performClick();

		AutoRegister_FinishActivity finish = Robolectric.buildActivity(AutoRegister_FinishActivity.class, next(card)).setup().get();
		assertTrue(Screen.texts(finish.getWindow().getDecorView()).contains("欢迎您加入天空银行，请牢记您的账户信息"));
	}

	@Test
	public void registerThroughManualReview() throws Exception {
		// Built without an intent, since no screen leads here in this test.
		AutoRegister_IDInputActivity id = Robolectric.buildActivity(AutoRegister_IDInputActivity.class).setup().get();
		pickIdPhotos(id, 32);
		final Button manual = (Button) id.findViewById(R.id.mAWW_btn_yes);
		assertFalse(manual.isClickable());
		id.findViewById(R.id.submit).performClick();
		// The manual-review button becomes clickable only after the submit reply rejects the
		// 32-pixel front; the toast then asks for manual review.
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return manual.isClickable();
			}
		}));
		assertEquals("身份证照片无法自动识别，请转人工审核", ShadowToast.getTextOfLatestToast());
		manual.performClick();

		AutoRegister_HumanCheckActivity review = Robolectric.buildActivity(AutoRegister_HumanCheckActivity.class, next(id)).setup().get();
		text(review, R.id.UserId, "张三");
		text(review, R.id.IdNo, "110101199001011234");
		text(review, R.id.IdentityValidS, "2015-01-01");
		text(review, R.id.IdentityValidE, "2035-01-01");
		text(review, R.id.Nation, "汉");
		text(review, R.id.Address, "北京市东城区示例路1号");
		text(review, R.id.License, "北京市公安局东城分局");
		text(review, R.id.Birthdate, "1990-01-01");
		review.findViewById(R.id.gender_male).performClick();
		sendSms(review, R.id._VTokenName2, R.id.MobilePhone, R.id._VTokenName, R.id.sendCheckCode);
		text(review, R.id._pTokenName, "246810");
		Screen.type(review, R.id.siwl, "passwordlogin1", "abc12345");
		Screen.type(review, R.id.sotwl, "passwordlogin2", "abc12345");
		review.findViewById(R.id.submit).performClick();

		Intent card = next(review);
		assertEquals(AutoRegister_EnterActivity.class.getName(), card.getComponent().getClassName());
		// The review screen hands on an IDCardInfo with apply state "1", and bindCard is driven
		// with that same intent.
		IDCardInfo info = (IDCardInfo) card.getBundleExtra("bundle").getSerializable("idCardInfo");
		assertEquals("1", info.getApplyState());
		bindCard(card);
	}

	/** Presses the button; returns the toast it shows. */
	static String press(Activity activity, int button) {
		// Unlike Steps.click, the looper is not idled, so only toasts raised during the click
		// itself are caught.
		ShadowToast.reset();
		activity.findViewById(button).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void idScreenChecks() throws Exception {
		AutoRegister_IDInputActivity id = Robolectric.buildActivity(AutoRegister_IDInputActivity.class).setup().get();
		// Submitting with no photos asks for the front first.
		assertEquals("请重新上传身份证正面照", press(id, R.id.submit));
		id.findViewById(R.id.titleMainLayout).performClick();
		Screen.tap(id, R.id.savePopSCButton2);
		Intent pick = shadowOf(id).getNextStartedActivity();
		// The same pick is answered three times: no data toasts "error file", a PNG is refused by
		// a dialog, and a JPG is accepted, so submit moves on to asking for the back.
		shadowOf(id).receiveResult(pick, Activity.RESULT_OK, null);
		assertEquals("error file", ShadowToast.getTextOfLatestToast());
		shadowOf(id).receiveResult(pick, Activity.RESULT_OK, Screen.picked("front.png"));
		assertEquals("格式不支持，请更换图片", Screen.dialog());
		shadowOf(id).receiveResult(pick, Activity.RESULT_OK, Screen.picked("front.jpg"));
		assertEquals("请重新上传身份证背面照", press(id, R.id.submit));
	}

	@Test
	public void formChecks() throws Exception {
		AutoRegister_MainActivity form = Robolectric.buildActivity(AutoRegister_MainActivity.class).setup().get();
		TextView idNo = (TextView) form.findViewById(R.id.autoregister_idNo_input);
		int submit = R.id.autoregister_submit_button;
		// Each press reveals the next complaint once the previous field is fixed: name, ID number
		// (18 chars), mobile (11 digits), referrer not equal to mobile, then the passwords.
		assertEquals("请填写您的姓名", press(form, submit));
		text(form, R.id.autoregister_userId_input, "张三");
		assertEquals("身份证号码不能为空", press(form, submit));
		idNo.setText("1101011990");
		assertEquals("身份证号码须为18位", press(form, submit));
		idNo.setText("110101199001011234");
		assertEquals("手机号不能为空", press(form, submit));
		text(form, R.id.autoregister_mobile_input, "1380013800");
		assertEquals("手机号码须为11位", press(form, submit));
		text(form, R.id.autoregister_mobile_input, "13800138000");
		text(form, R.id.autoregister_referrer_input, "13800138000");
		assertEquals("推荐人手机号不能与手机号一致", press(form, submit));
		text(form, R.id.autoregister_referrer_input, "");
		Screen.type(form, R.id.autoregister_password1_input, "passwordlogin1", "");
		Screen.type(form, R.id.autoregister_password2_input, "passwordlogin2", "");
		assertEquals("登录密码不能为空", press(form, submit));
		Screen.type(form, R.id.autoregister_password1_input, "passwordlogin1", "abc1");
		// A login password needs 8-20 characters mixing digits and letters: "abc1" fails the
		// length, "abcdefgh" fails the mix, and "abcdefg1" passes.
		assertEquals("登录密码输入长度须为8-20位", press(form, submit));
		Screen.type(form, R.id.autoregister_password1_input, "passwordlogin1", "abcdefgh");
		assertEquals("登录密码只支持8-20位数字+字母组合", press(form, submit));
		Screen.type(form, R.id.autoregister_password1_input, "passwordlogin1", "abcdefg1");
		assertEquals("确认登录密码不能为空", press(form, submit));
		Screen.type(form, R.id.autoregister_password2_input, "passwordlogin2", "abc1");
		assertEquals("确认登录密码输入长度须为8-20位", press(form, submit));
		// "abcdefg12" has a valid length but differs from "abcdefg1"; the mismatch is reported
		// only after the SMS code checks (empty, then 6 digits).
		Screen.type(form, R.id.autoregister_password2_input, "passwordlogin2", "abcdefg12");
		assertEquals("动态密码不能为空", press(form, submit));
		text(form, R.id.autoregister_smsCode_input, "24681");
		assertEquals("动态密码须为6位", press(form, submit));
		text(form, R.id.autoregister_smsCode_input, "246810");
		assertEquals("两次输入登录密码不一致", press(form, submit));
		Screen.type(form, R.id.autoregister_password2_input, "passwordlogin2", "abcdefg1");
		// Once the passwords match, the form still refuses: no SMS was sent to this number in this
		// test.
		assertEquals("短信发送手机号码与新手机号码不一致!", press(form, submit));
		text(form, R.id.autoregister_mobile_input, "");
		// The captcha button checks that a mobile is present before it checks for the picture
		// code.
		assertEquals("请填写手机号码", press(form, R.id.autoregister_captcha_button));
		text(form, R.id.autoregister_mobile_input, "13800138000");
		assertEquals("请输入图形验证码", press(form, R.id.autoregister_captcha_button));
	}

	@Test
	public void reviewChecks() throws Exception {
		AutoRegister_HumanCheckActivity review = Robolectric.buildActivity(AutoRegister_HumanCheckActivity.class).setup().get();
		text(review, R.id.UserId, "张三");
		text(review, R.id.IdNo, "110101199001011234");
		// The review form checks the validity dates, nation, address, issuing office and birth
		// date in that order.
		assertEquals("身份证有效期不能为空", press(review, R.id.submit));
		text(review, R.id.IdentityValidS, "2015-01-01");
		text(review, R.id.IdentityValidE, "2035-01-01");
		assertEquals("名族不能为空", press(review, R.id.submit));
		text(review, R.id.Nation, "汉");
		assertEquals("身份证地址不能为空", press(review, R.id.submit));
		text(review, R.id.Address, "北京市东城区示例路1号");
		assertEquals("发证机关不能为空", press(review, R.id.submit));
		text(review, R.id.License, "北京市公安局东城分局");
		assertEquals("出生日期不能为空", press(review, R.id.submit));
	}

	@Test
	public void bankCardChecks() throws Exception {
		AutoRegister_EnterActivity card = Robolectric.buildActivity(AutoRegister_EnterActivity.class).setup().get();
		int submit = R.id.auto_register_enter_submit_button;
		// The agreement box is checked first, before the card number; the bank lookup also refuses
		// an empty number.
		assertEquals("请阅读开户协议", press(card, submit));
		card.findViewById(R.id.auto_register_enter_agree_check_box).performClick();
		assertEquals("银行卡号不能为空", press(card, submit));
		assertEquals("银行卡号不能为空", press(card, R.id.auto_register_enter_query_bank_view));
		text(card, R.id.auto_register_enter_account_no_input, "9999000011112222");
		assertEquals("请选择开户行", press(card, submit));
		// This number is not supported; the lookup's dialog must be confirmed before another
		// number is tried.
		card.findViewById(R.id.auto_register_enter_query_bank_view).performClick();
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "暂不支持该银行卡，请变更银行卡".equals(Screen.dialog());
			}
		}));
		Screen.confirm();
		text(card, R.id.auto_register_enter_account_no_input, "6222020000009999");
		card.findViewById(R.id.auto_register_enter_query_bank_view).performClick();
		final TextView bank = (TextView) card.findViewById(R.id.auto_register_enter_bank_name_view);
		// Any bank name showing means the lookup succeeded, so the password checks can be reached.
		assertTrue(Screen.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return bank.getText().length() > 0;
			}
		}));
		Screen.type(card, R.id.auto_register_enter_card_pwd_input, "passwordtrade", "");
		Screen.type(card, R.id.auto_register_enter_account_pwd_input, "passwordtrade2", "");
		Screen.type(card, R.id.auto_register_enter_account_pwd_confirm_input, "passwordtrade3", "");
		// Password checks run per field, empty before length 6: card password, e-account password,
		// then its confirmation.
		assertEquals("卡交易密码不能为空", press(card, submit));
		Screen.type(card, R.id.auto_register_enter_card_pwd_input, "passwordtrade", "111");
		assertEquals("卡交易密码输入长度须为6位", press(card, submit));
		Screen.type(card, R.id.auto_register_enter_card_pwd_input, "passwordtrade", "111111");
		assertEquals("电子账户密码不能为空", press(card, submit));
		Screen.type(card, R.id.auto_register_enter_account_pwd_input, "passwordtrade2", "135");
		assertEquals("电子账户密码输入长度须为6位", press(card, submit));
		Screen.type(card, R.id.auto_register_enter_account_pwd_input, "passwordtrade2", "135790");
		assertEquals("电子账户确认密码不能为空", press(card, submit));
		Screen.type(card, R.id.auto_register_enter_account_pwd_confirm_input, "passwordtrade3", "135");
		assertEquals("电子账户确认密码输入长度须为6位", press(card, submit));
	}
}
