/*
 * Drives the customer-settings screens end to end under Robolectric. Every test starts from the
 * session Jobs.login installs, opens a settings row with Jobs.setting or builds the activity
 * directly, fills plain fields with Jobs.type and secure fields with Jobs.password, attaches ID
 * photos through a popup and Jobs.album, and follows each started screen with Jobs.next. The
 * happy-path tests assert the text on the final success screen. The "Checks" tests tap a button
 * again and again and compare the latest toast each time, so their steps must stay in order: each
 * assertion relies on the fields corrected before it.
 */
package cn.com.lordavio.ui.setting;

import static cn.com.lordavio.ui.setting.Jobs.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomerJobTest extends JobTest {

	@Before
	public void login() throws Exception {
		// Runs before every test so each screen opens with the parsed account (name 张三, phone
		// 13800138000) already in the application's session; the assertions on those values depend
		// on it.
		Jobs.login();
	}

	/**
	 * For each slot, the tap opens the form's popupWindow and Jobs.album taps its album button,
	 * then answers the pick with a newly written 8x8 JPEG. Slots are handled one after another
	 * because Jobs.album takes the next started activity as the pick intent, which must be
	 * answered before the next slot is tapped.
	 */
	private static void photos(BindMobPhoneModify form, int... slots) throws Exception {
		for (int slot : slots) {
			form.findViewById(slot).performClick();
			Jobs.album(form, form.popupWindow, R.id.album_button);
		}
	}

	@Test
	public void changeTheBoundPhoneAfterVerification() throws Exception {
		// Row 3 of the settings menu leads through one intermediate screen to the bind-phone form;
		// the cast fails if that row opens something else.
		BindMobPhoneModify form = (BindMobPhoneModify) Jobs.next(Jobs.setting(3));
		form.findViewById(R.id.getSms_button).performClick();
		// Lets the SMS request's reply arrive; when the form starts no new screen, Jobs.next
		// returns the same form.
		Jobs.next(form);
		Jobs.type(form, R.id.smsCode_editText, "246810");
		Jobs.password(form, R.id.pe_trade_password, "passwordtrade", "135790");
		// Verification mode needs only the two ID card sides; the direct mode below also needs
		// idPhoto_ln.
		photos(form, R.id.idNumberFront_ln, R.id.idNumberBack_ln);
		form.findViewById(R.id.sendCode_button).performClick();
		// The first Jobs.next opens the screen the submit started, and the second opens the screen
		// that one starts, where the new number is entered.
		Activity confirm = Jobs.next(Jobs.next(form));
		Jobs.type(confirm, R.id.bind_phone_confirm_new_phone_modify, "13900001111");
		Jobs.type(confirm, R.id.bind_phone_confirm_new_phone_confirm, "13900001111");
		confirm.findViewById(R.id.bind_phone_confirm_send_code).performClick();
		Jobs.next(confirm);
		Jobs.type(confirm, R.id.bind_phone_confirm_sms_code, "246810");
		confirm.findViewById(R.id.bind_phone_confirm_next_btn).performClick();
		assertEquals("修改手机号成功！\n您的新手号码为：13900001111", Jobs.text(Jobs.next(confirm), R.id.seccess_text_view));
	}

	@Test
	public void changeTheBoundPhoneDirectly() throws Exception {
		BindMobPhoneModify form = (BindMobPhoneModify) Jobs.next(Jobs.setting(3));
		// Switches to direct-change mode before the new, confirm and current number fields are
		// filled.
		form.findViewById(R.id.oneChange_mode).performClick();
		Jobs.type(form, R.id.newPhoneNumer_editText, "13900001111");
		Jobs.type(form, R.id.confirmPhoneNumer_editText, "13900001111");
		Jobs.type(form, R.id.PhoneNumer_editText, "13800138000");
		form.findViewById(R.id.getSms_button).performClick();
		Jobs.next(form);
		Jobs.type(form, R.id.smsCode_editText, "246810");
		Jobs.password(form, R.id.pe_trade_password, "passwordtrade", "135790");
		photos(form, R.id.idNumberFront_ln, R.id.idNumberBack_ln, R.id.idPhoto_ln);
		form.findViewById(R.id.sendCode_button).performClick();
		// Only the message prefix is checked; the rest of the success text is not asserted.
		assertTrue(Jobs.text(Jobs.next(form), R.id.seccess_text_view).startsWith("变更申请成功！"));
	}

	@Test
	public void boundPhoneChecks() throws Exception {
		BindMobPhoneModify form = (BindMobPhoneModify) Jobs.next(Jobs.setting(3));
		form.findViewById(R.id.oneChange_mode).performClick();
		// With every field empty, the first rule hit is the empty new number.
		assertEquals("新手机号不能为空", submit(form, R.id.getSms_button));
		Jobs.type(form, R.id.newPhoneNumer_editText, "13900001111");
		Jobs.type(form, R.id.confirmPhoneNumer_editText, "13900002222");
		assertEquals("两次输入手机号码不一致", submit(form, R.id.getSms_button));
		Jobs.type(form, R.id.PhoneNumer_editText, "1380013");
		// Seven digits trip the 11-digit length rule on submit.
		assertEquals("手机号码须为11位", submit(form, R.id.sendCode_button));
		Jobs.type(form, R.id.PhoneNumer_editText, "13800138000");
		Jobs.type(form, R.id.smsCode_editText, "246810");
		assertEquals("电子账户交易密码不能为空！", submit(form, R.id.sendCode_button));
		Jobs.password(form, R.id.pe_trade_password, "passwordtrade", "135790");
		// The confirm number is set back to match the new number, so the earlier mismatch rule
		// passes and the next rule in the form's order is reached.
		Jobs.type(form, R.id.confirmPhoneNumer_editText, "13900001111");
		assertEquals("短信发送手机号码与新手机号码不一致!", submit(form, R.id.sendCode_button));
	}

	/**
	 * Same per-slot loop as above, but this screen keeps its popup in pickPopup and uses its own
	 * album button id.
	 */
	private static void photos(ClientInfoManagerPreActivity form, int... slots) throws Exception {
		for (int slot : slots) {
			form.findViewById(slot).performClick();
			Jobs.album(form, form.pickPopup, R.id.id_client_info_popup_button_album);
		}
	}

	@Test
	public void updateCustomerInformation() throws Exception {
		// Row 2 opens the photo-upload screen directly, with no intermediate Jobs.next.
		ClientInfoManagerPreActivity photos = (ClientInfoManagerPreActivity) Jobs.setting(2);
		photos(photos, R.id.id_modification_layout_front_bg, R.id.id_modification_layout_back);
		photos.findViewById(R.id.id_modification_button_submit).performClick();
		Activity confirm = Jobs.next(Jobs.next(photos));
		// The name shown comes from the CifName in the session Jobs.login installed.
		assertEquals("张三", Jobs.text(confirm, R.id.client_info_manager_confirm_name));
		Jobs.type(confirm, R.id.client_info_manager_confirm_reserved_info, "秋月无边");
		confirm.findViewById(R.id.client_info_manager_confirm_send_code).performClick();
		Jobs.next(confirm);
		Jobs.type(confirm, R.id.client_info_manager_confirm_sms_code, "246810");
		confirm.findViewById(R.id.client_info_manager_confirm_next_btn).performClick();
		assertEquals("修改客户信息成功！", Jobs.text(Jobs.next(confirm), R.id.seccess_text_view));
	}

	@Test
	public void customerInformationChecks() throws Exception {
		ClientInfoManagerPreActivity photos = (ClientInfoManagerPreActivity) Jobs.setting(2);
		// With no photos yet, the front side is demanded first, then the back.
		assertEquals("请重新上传身份证正面照", submit(photos, R.id.id_modification_button_submit));
		photos(photos, R.id.id_modification_layout_front_bg);
		assertEquals("请重新上传身份证背面照", submit(photos, R.id.id_modification_button_submit));
		photos(photos, R.id.id_modification_layout_back);
		photos.findViewById(R.id.id_modification_button_submit).performClick();
		Activity confirm = Jobs.next(Jobs.next(photos));
		// Blanking the prefilled name triggers the name rule; restoring it moves on to the empty
		// SMS code rule.
		Jobs.type(confirm, R.id.client_info_manager_confirm_name, "");
		assertEquals("姓名不能为空", submit(confirm, R.id.client_info_manager_confirm_next_btn));
		Jobs.type(confirm, R.id.client_info_manager_confirm_name, "张三");
		assertEquals("短信验证码不能为空", submit(confirm, R.id.client_info_manager_confirm_next_btn));
	}

	@Test
	public void changePersonalInformation() throws Exception {
		// InfoModify is built directly instead of through the menu; Jobs.next settles its replies
		// and follows the screen it starts, if any.
		Activity form = Jobs.next(Robolectric.buildActivity(InfoModify.class).setup().get());
		// The phone shown is the session's MobilePhone from Jobs.login.
		assertEquals("13800138000", Jobs.text(form, R.id.info_modify_mobilephone_text));
		Jobs.type(form, R.id.info_modify_reservedinfo_editText, "秋月无边");
		form.findViewById(R.id.info_modify_confirm_btn).performClick();
		Activity confirm = Jobs.next(Jobs.next(form));
		assertEquals("秋月无边", Jobs.text(confirm, R.id.info_confirm_reservedinfo_text));
		confirm.findViewById(R.id.info_confirm_sendcode_btn).performClick();
		Jobs.next(confirm);
		Jobs.type(confirm, R.id.info_confirm_dynamic_editText, "246810");
		confirm.findViewById(R.id.info_confirm_commit_btn).performClick();
		assertEquals("变更个人信息成功！", Jobs.text(Jobs.next(confirm), R.id.seccess_text_view));
	}

	@Test
	public void personalInformationChecks() throws Exception {
		Activity form = Jobs.next(Robolectric.buildActivity(InfoModify.class).setup().get());
		// The test expects a lone space to count as empty reserved information.
		Jobs.type(form, R.id.info_modify_reservedinfo_editText, " ");
		assertEquals("预留信息不能为空", submit(form, R.id.info_modify_confirm_btn));
		Jobs.type(form, R.id.info_modify_reservedinfo_editText, "秋月无边");
		form.findViewById(R.id.info_modify_confirm_btn).performClick();
		Activity confirm = Jobs.next(Jobs.next(form));
		assertEquals("动态密码不能为空", submit(confirm, R.id.info_confirm_commit_btn));
	}

	@Test
	public void changeTheLostBoundPhone() throws Exception {
		BindMobPhoneReset form = (BindMobPhoneReset) Jobs.next(Robolectric.buildActivity(BindMobPhoneReset.class).setup().get());
		form.findViewById(R.id.bind_phone_send_code).performClick();
		Jobs.next(form);
		// Expects the number masked to its first three and last four digits: 13800138000 becomes
		// 138****8000.
		assertEquals("短信验证码已发送至138****8000", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lostBoundPhoneChecks() throws Exception {
		BindMobPhoneReset form = (BindMobPhoneReset) Jobs.next(Robolectric.buildActivity(BindMobPhoneReset.class).setup().get());
		int next = R.id.bind_phone_next_btn;
		Jobs.type(form, R.id.bind_phone_account, "");
		assertEquals("电子账户不能为空", submit(form, next));
		Jobs.type(form, R.id.bind_phone_account, "6222020000001234");
		assertEquals("新手机号码不能为空", submit(form, next));
		Jobs.type(form, R.id.bind_phone_new_phone, "1390000");
		assertEquals("新手机号码须为11位", submit(form, next));
		Jobs.type(form, R.id.bind_phone_new_phone, "13900001111");
		Jobs.type(form, R.id.bind_phone_sms_code, "246810");
		assertEquals("确认手机号不能为空", submit(form, next));
		Jobs.type(form, R.id.bind_phone_confirm_new_phone, "13900001111");
		// Every text field now passes, so the photo rules are reached, front side first.
		assertEquals("请重新上传身份证正面照", submit(form, next));
		for (int slot : new int[] {R.id.id_card_front_layout, R.id.id_card_back_layout}) {
			form.findViewById(slot).performClick();
			// This screen's popup passes open_camera_btn to Jobs.album, which still answers the
			// pick with a media-store JPEG.
			Jobs.album(form, form.popupWindow, R.id.open_camera_btn);
		}
		// With both card sides attached, the handheld photo is the last rule reached.
		assertEquals("请重新上传手持身份证照", submit(form, next));
	}
}
