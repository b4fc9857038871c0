/*
 * Drives changing the bound card under Robolectric through two screens reached from 我的账户.
 * BindBdkModify is opened by its button, and BindBdkModifyInfo by a link in the modify screen's
 * hint; the latter also needs a handheld ID photo. typeCard, sms, photo and submit fill the parts
 * the two forms share, and submit moves the clock on first so the debounced buttons take the tap.
 * The tests complete each flow and check the result text and the account screen's card fields.
 * They then walk each screen's rejections one field at a time, in the order the screen reports
 * them.
 */
package cn.com.lordavio.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.braretro.util.ClickDebounce;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.MainActivity;
import cn.com.lordavio.ui.MyAccount;
import cn.com.lordavio.ui.Screen;
import cn.com.lordavio.ui.base.BaseActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindCardJobTest extends JobTest {

	/**
	 * Controller of the account screen, set by openModify; the first test resumes it to read the
	 * new card back.
	 */
	ActivityController<MainActivity> main;

	@Before
	public void freshProcess() throws Exception {
		// no tap yet for ClickDebounce (the test clock restarts with each test, its last tap time does not)
		Field lastClick = ClickDebounce.class.getDeclaredField("lastClickTime");
		// getDeclaredField returns the field whatever its access, and setAccessible lets it be
		// written.
		lastClick.setAccessible(true);
		// The target is null because the field is static.
		lastClick.set(null, 0L);
	}

	BindBdkModify openModify() throws Exception {
		main = MyAccount.open();
		main.get().findViewById(R.id.bindBdkButton).performClick();
		return (BindBdkModify) MyAccount.next(main.get());
	}

	BindBdkModifyInfo openApply() throws Exception {
		BindBdkModify modify = openModify();
		TextView hint = (TextView) modify.findViewById(R.id.identiy_auth_hint);
		Spanned text = (Spanned) hint.getText();
		// The link is a ClickableSpan inside the hint text, so onClick is called directly on the
		// first span found in it.
		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(hint);
		return (BindBdkModifyInfo) MyAccount.next(modify);
	}

	/** Types the card number key by key (the bank is looked up at the eighth digit). */
	static void typeCard(BaseActivity screen, int id, String number) throws Exception {
		EditText card = (EditText) screen.findViewById(id);
		// Cleared first so no earlier number prefixes the new one.
		card.setText("");
		for (char digit : number.toCharArray()) {
			// One append per digit makes the text change once for every length, which a single
			// setText would not do.
			card.append(String.valueOf(digit));
		}
		// Settled so the bank name, or the unsupported-card toast, is present when the caller
		// checks.
		MyAccount.settle(screen);
	}

	/** Opens the photo popup of that block and picks a picture from the album. */
	static void photo(Activity screen, int block, int albumButton, String name) throws Exception {
		screen.findViewById(block).performClick();
		// albumButton is the popup's album choice, and its id differs between the two screens.
		Screen.tap(screen, albumButton);
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		// The pick intent is taken from the activities started for result and answered with
		// RESULT_OK and the named picture, as if the album had returned it.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Screen.picked(name));
	}

	static void sms(BaseActivity screen, int button, int field) throws Exception {
		screen.findViewById(button).performClick();
		// Settled after requesting the code and before typing it.
		MyAccount.settle(screen);
		((EditText) screen.findViewById(field)).setText("246810");
	}

	/** A tap a while after the last one (the submit buttons ignore taps within half a second). */
	static String submit(Activity screen, int button) throws Exception {
		// One second of idle clock is well past the half-second window.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		screen.findViewById(button).performClick();
		// The latest toast is returned whether or not this tap raised one, so callers that expect
		// a new screen ignore it.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void boundCardIsChangedToAnotherBanksCard() throws Exception {
		BindBdkModify modify = openModify();
		typeCard(modify, R.id.new_card_num_Edit, "6216610000005678");
		// Typing the number fills card_tip_view with its bank.
		assertEquals("中国银行", MyAccount.text(modify, R.id.card_tip_view));
		sms(modify, R.id.send_sms_code_btn, R.id.smsCodeEditText);
		Screen.type(modify, R.id.tradePassword_Edit, "passwordtrade2", "135790");
		photo(modify, R.id.image_front_layout, R.id.photo_button, "front.jpg");
		photo(modify, R.id.image_back_layout, R.id.photo_button, "back.jpg");
		submit(modify, R.id.submit_btn);
		BaseActivity result = MyAccount.next(modify);
		assertEquals("变更绑定卡成功！", MyAccount.text(result, R.id.seccess_text_view));
		// Paused, resumed and settled so the account screen shows the new binding.
		main.pause().resume();
		MyAccount.settle(main.get());
		// The card number is masked to its first four and last four digits.
		assertEquals("6216****5678", MyAccount.text(main.get(), R.id.account_card_no));
		assertEquals("中国银行", MyAccount.text(main.get(), R.id.account_bank));
	}

	@Test
	public void changeIsAppliedForWithAHandheldIdPhoto() throws Exception {
		BindBdkModifyInfo apply = openApply();
		typeCard(apply, R.id.binddkinfo_accountno, "6216610000005678");
		assertEquals("中国银行", MyAccount.text(apply, R.id.binddkinfo_cardhint));
		sms(apply, R.id.binddkinfo_sendsmsbutton, R.id.binddkinfo_sms);
		Screen.type(apply, R.id.binddkinfo_accountpassword, "passwordtrade5", "135790");
		photo(apply, R.id.binddkinfo_Front_layout, R.id.binddk_popwindow_photo, "front.jpg");
		photo(apply, R.id.binddkinfo_Back_layout, R.id.binddk_popwindow_photo, "back.jpg");
		photo(apply, R.id.binddkinfo_holdImage_layout, R.id.binddk_popwindow_photo, "hold.jpg");
		submit(apply, R.id.binddkinfo_subbutton);
		BaseActivity result = MyAccount.next(apply);
		assertEquals("变更绑定卡申请成功！\n我行将在五个工作日内完成审核，审核结果将以短信通知您，请耐心等候！",
				MyAccount.text(result, R.id.seccess_text_view));
	}

	@Test
	public void changeScreenChecksItsInput() throws Exception {
		BindBdkModify modify = openModify();
		// With nothing typed, the card number check comes first.
		assertEquals("请输入正确的银行卡号！", submit(modify, R.id.submit_btn));
		typeCard(modify, R.id.new_card_num_Edit, "6222020000009999");
		Screen.type(modify, R.id.newCardPasswaord_Edit, "passwordtrade", "");
		((EditText) modify.findViewById(R.id.smsCodeEditText)).setText("246810");
		// With this card the new-card password is checked, and an empty one is refused.
		assertEquals("新绑定卡密码不能为空！", submit(modify, R.id.submit_btn));
		Screen.type(modify, R.id.newCardPasswaord_Edit, "passwordtrade", "111");
		// Three digits fail that password's length check.
		assertEquals("新绑定卡密码输入长度不符！", submit(modify, R.id.submit_btn));
		// After switching to the 6216 number, the checks move on to the e-account trade password
		// even though the new-card password still holds 111.
		typeCard(modify, R.id.new_card_num_Edit, "6216610000005678");
		Screen.type(modify, R.id.tradePassword_Edit, "passwordtrade2", "");
		assertEquals("电子账户交易密码不能为空！", submit(modify, R.id.submit_btn));
		Screen.type(modify, R.id.tradePassword_Edit, "passwordtrade2", "135");
		assertEquals("电子账户交易密码输入长度不符！", submit(modify, R.id.submit_btn));
		Screen.type(modify, R.id.tradePassword_Edit, "passwordtrade2", "135790");
		// All typed fields are now valid, so the missing photos are reported next, front first.
		assertEquals("请重新上传身份证正面照", submit(modify, R.id.submit_btn));
		photo(modify, R.id.image_front_layout, R.id.photo_button, "front.jpg");
		assertEquals("请重新上传身份证背面照", submit(modify, R.id.submit_btn));
		((EditText) modify.findViewById(R.id.smsCodeEditText)).setText("");
		// Clearing the SMS code, with everything else valid, brings its own message.
		assertEquals("短信验证码不能为空", submit(modify, R.id.submit_btn));
		((EditText) modify.findViewById(R.id.new_card_num_Edit)).setText("");
		// An empty card number is reported once the rest of the form is valid.
		assertEquals("新绑定卡号不能为空", submit(modify, R.id.submit_btn));
		typeCard(modify, R.id.new_card_num_Edit, "9999999999");
		// Typing an unsupported number raises the toast without any submit.
		assertEquals("暂不支持该银行卡，请更换银行卡", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void applyScreenChecksItsInput() throws Exception {
		BindBdkModifyInfo apply = openApply();
		submit(apply, R.id.binddkinfo_subbutton);
		// On the empty apply form the card check answers with a dialog, which Screen.confirm
		// dismisses before the test goes on.
		assertEquals("暂不支持向该银行卡，请更换银行卡", Screen.dialog());
		Screen.confirm();
		typeCard(apply, R.id.binddkinfo_accountno, "6216610000005678");
		// With a supported card typed, the missing SMS code is reported next.
		assertEquals("短信验证码不能为空", submit(apply, R.id.binddkinfo_subbutton));
		((EditText) apply.findViewById(R.id.binddkinfo_sms)).setText("246810");
		assertEquals("请重新上传身份证正面照", submit(apply, R.id.binddkinfo_subbutton));
		photo(apply, R.id.binddkinfo_Front_layout, R.id.binddk_popwindow_photo, "front.jpg");
		assertEquals("请重新上传身份证背面照", submit(apply, R.id.binddkinfo_subbutton));
		photo(apply, R.id.binddkinfo_Back_layout, R.id.binddk_popwindow_photo, "back.jpg");
		// The apply screen also requires the handheld ID photo after the front and back photos.
		assertEquals("请重新上传手持身份证照", submit(apply, R.id.binddkinfo_subbutton));
		photo(apply, R.id.binddkinfo_holdImage_layout, R.id.binddk_popwindow_photo, "hold.jpg");
		Screen.type(apply, R.id.binddkinfo_accountpassword, "passwordtrade5", "");
		// The trade password is checked last on this screen, for emptiness and then for length.
		assertEquals("电子账户交易密码不能为空！", submit(apply, R.id.binddkinfo_subbutton));
		Screen.type(apply, R.id.binddkinfo_accountpassword, "passwordtrade5", "13");
		assertEquals("电子账户交易密码输入长度不符！", submit(apply, R.id.binddkinfo_subbutton));
	}
}
