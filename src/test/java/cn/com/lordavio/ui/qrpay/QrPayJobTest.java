/*
 * Drives the QR payment screens end to end under Robolectric, against the portal that Steps.login
 * starts. Each test reaches the payment code screen through home(), and often the settings through
 * options(). From there it follows every screen the app starts with Steps.next, waits for replies
 * with Steps.settle, and hands finished screens' results back with Steps.back. QrCodeBean and the
 * Constant flags are static and outlive a single test, so login() resets the singleton and the
 * sensor before each test, and close() tears down every screen Steps opened. Codes are checked by
 * decoding the QR image a view shows and comparing it with the code QrCodeBean holds.
 */
package cn.com.lordavio.ui.qrpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import cn.com.brametra.activity.CaptureActivity;
import cn.com.braretro.util.Constant;
import cn.com.fingerprint.FingerAuth;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.MainActivity;
import cn.com.lordavio.ui.Screen;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** QR-code payment: the payment code, scanning to pay, face-to-face, the settings and history. */
@RunWith(RobolectricTestRunner.class)
public class QrPayJobTest extends JobTest {

	/**
	 * The logged-in main screen set by login(); home() clicks its bottom bar, so it must be set
	 * before any test calls home().
	 */
	MainActivity main;

	/**
	 * Runs before each test, so every test starts with no fingerprint sensor and a freshly
	 * logged-in customer.
	 */
	@Before
	public void login() throws Exception {
		// a device without a fingerprint sensor, a new app process (no QR payment held yet)
		FingerAuth.setSensor(false);
		// Drops the payment singleton left by an earlier test in the same JVM, so the codes
		// compared come from this test's own screens.
		QrCodeBean.mInstance = null;
		// Steps.login also starts the portal and polls until the account summary is loaded, so
		// home() can click straight away.
		main = Steps.login();
	}

	/**
	 * Steps.closeAll waits up to three seconds for pending replies, then pauses, stops and
	 * destroys the opened screens, last first, so their timers do not run into the next test.
	 */
	@After
	public void close() throws Exception {
		Steps.closeAll();
	}

	/** 速转 on the bottom bar: the payment code screen, its first code shown. */
	QrPayHomeActivity home() throws Exception {
		// The click only records an intent on main; Steps.next polls for that intent and builds
		// the screen class it names.
		main.findViewById(R.id.speed_transfer_layout).performClick();
		QrPayHomeActivity home = Steps.next(main);
		// settle returns once the looper is idle and no loading dialog has shown for 400 ms
		// (twenty 20 ms steps), or after ten seconds, so the first code is drawn before anyone
		// decodes it.
		Steps.settle(home);
		return home;
	}

	/** 更多 on the payment code screen: the settings loaded. */
	static QrOptionActivity options(QrPayHomeActivity home) throws Exception {
		// The settings screen loads its switches after it opens, hence the settle before any icon
		// state is read.
		home.qrOptionView.performClick();
		QrOptionActivity options = Steps.next(home);
		Steps.settle(options);
		return options;
	}

	@Test
	public void closedQrPayIsOpenedAgainOnThePaymentCodeScreen() throws Exception {
		QrPayHomeActivity home = home();
		QrOptionActivity options = options(home);
		// Switching signing off must first ask for confirmation; the exact prompt is checked
		// before it is confirmed.
		options.signStateIcon.performClick();
		assertEquals("关闭后您将不能继续使用银联二维码进行支付交易，仍要关闭此功能吗？", Screen.dialog());
		Screen.confirm();
		Steps.settle(options);
		assertFalse(Constant.isQrPaySigned);
		// Closing finishes both the settings and the payment code screen, so a fresh home() is
		// needed to see the closed state.
		assertTrue(home.isFinishing() && options.isFinishing());

		home = home();
		// While unsigned, the payment code screen shows offlineLayout; its button signs again, and
		// the code then drawn must match the held one.
		assertEquals(View.VISIBLE, home.offlineLayout.getVisibility());
		home.findViewById(R.id.qr_pay_home_btn).performClick();
		Steps.settle(home);
		assertTrue(Constant.isQrPaySigned);
		assertEquals(QrCodeBean.getInstance().QrNo, Steps.decode(home, R.id.iv_qr));
	}

	@Test
	public void paymentCodeIsShownFullScreenAndFollowsTheNewCode() throws Exception {
		QrPayHomeActivity home = home();
		home.findViewById(R.id.iv_qr).performClick();
		QrCodeBigActivity big = Steps.next(home);
		// The full-screen view must show the same code as the payment code screen.
		assertEquals(QrCodeBean.getInstance().QrNo, Steps.decode(big, R.id.iv_qrcode_big));
		String first = QrCodeBean.getInstance().QrNo;
		home.requestQrCode(); // what the 60-second refresh timer does
		Steps.settle(home);
		// The refresh must give a new code, and the big screen, never reopened, must redraw to
		// that new code.
		assertFalse(first.equals(QrCodeBean.getInstance().QrNo));
		assertEquals(QrCodeBean.getInstance().QrNo, Steps.decode(big, R.id.iv_qrcode_big));
	}

	@Test
	public void merchantScansThePaymentCodeAndTheCustomerConfirmsWithThePassword() throws Exception {
		QrPayHomeActivity home = home();
		// The portal plays the merchant: it gets the decoded code, a status, a name and an amount.
		// This test passes "01" and reaches the payment details; the next test passes "04" and
		// reaches the cancel screen.
		portal.Portal.merchantScans(Steps.decode(home, R.id.iv_qr), "01", "示例超市", "38.00");
		QrCodePayInfoActivity info = Steps.next(home);
		assertEquals("¥38.00", Steps.text(info, R.id.tv_qrcode_paydeal_amount));
		info.findViewById(R.id.btn_qrcode_paydeal_confirm).performClick();
		QrCodeScanPayPwdActivity pwd = Steps.next(info);
		// Steps.password clears and types into the secure keyboard named passwordtrade6;
		// androidValueChanged makes the screen act on it. A wrong password only toasts, and the
		// screen stays open.
		Steps.password("passwordtrade6", "111111");
		pwd.payPwdEditText.androidValueChanged();
		Steps.toast("交易密码错误");
		Steps.password("passwordtrade6", "135790");
		pwd.payPwdEditText.androidValueChanged();
		Steps.settle(pwd);
		// Results go back child to parent in order, password to details and then details to home;
		// only after that does home start the success screen.
		Steps.back(info, pwd);
		Steps.back(home, info);
		assertTrue(Steps.next(home) instanceof QrCodePaySuccessActivity);
	}

	@Test
	public void merchantCancelsAfterScanningThePaymentCode() throws Exception {
		QrPayHomeActivity home = home();
		portal.Portal.merchantScans(Steps.decode(home, R.id.iv_qr), "04", "示例超市", "38.00");
		assertTrue(Steps.next(home) instanceof QrCodePayCancleActivity);
	}

	@Test
	public void merchantPaymentScreenSaysWhenTheFingerprintCannotBeUsed() throws Exception {
		// Built directly rather than through a scan. The flag is "F", which the fingerprint test
		// shows the settings store once fingerprint payment is open; with the sensor off from
		// login(), confirming shows the unavailable alert.
		Intent scanned = new Intent(RuntimeEnvironment.getApplication(), QrCodePayInfoActivity.class).putExtra("FingerPayFlag", "F");
		QrCodePayInfoActivity info = Robolectric.buildActivity(QrCodePayInfoActivity.class, scanned).setup().get();
		info.findViewById(R.id.btn_qrcode_paydeal_confirm).performClick();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.s_mycenter_alert23), Screen.dialog());
	}

	@Test
	public void payingAccountIsChosenForTheNextCode() throws Exception {
		QrPayHomeActivity home = home();
		home.findViewById(R.id.qrpay_home_account_id).performClick();
		QrCodeAcNoListActivity accounts = Steps.next(home);
		ListView list = (ListView) accounts.findViewById(R.id.lv_qraccountno_list);
		// Row 1 is picked, so the check mark must move from row 0 to row 1.
		list.performItemClick(null, 1, 0);
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.choose).getVisibility());
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.choose).getVisibility());
		Steps.back(home, accounts);
		Steps.settle(home);
		// After the list's result comes back, home names the chosen account's tail and redraws a
		// code matching the held one.
		assertEquals("使用电子帐户(尾号0002)付款", Steps.text(home, R.id.qrpay_home_account_text));
		assertEquals(QrCodeBean.getInstance().QrNo, Steps.decode(home, R.id.iv_qr));
	}

	@Test
	public void collectionCodeIsShownWithTheAmountSet() throws Exception {
		QrPayHomeActivity home = home();
		home.findViewById(R.id.qr_pay_peer).performClick();
		PeopleToPeopleActivity collect = Steps.next(home);
		Steps.settle(collect);
		String first = Steps.decode(collect, R.id.payee);
		collect.findViewById(R.id.amountvalue).performClick();
		SetMoneyOfPToPActivity money = Steps.next(collect);
		// Steps.click resets toasts, clicks, idles the looper and returns the latest toast, so the
		// refusal of an empty amount is seen before any typing.
		assertEquals("支付金额不能为零", Steps.click(money, R.id.set_money_button));
		Steps.type(money, R.id.set_money_edit, "20");
		money.findViewById(R.id.set_money_button).performClick();
		Steps.back(collect, money);
		Steps.settle(collect);
		assertEquals("¥20.00", Steps.text(collect, R.id.btn_payee));
		assertEquals(collect.qrCodeText, Steps.decode(collect, R.id.payee));
		// Setting ¥20.00 must change the collection code, and the text drawn must equal
		// qrCodeText.
		assertFalse(first.equals(collect.qrCodeText));
	}

	@Test
	public void personIsPaidByScanningTheirCollectionCode() throws Exception {
		QrPayHomeActivity home = home();
		home.findViewById(R.id.qr_pay_peer).performClick();
		PeopleToPeopleActivity collect = Steps.next(home);
		Steps.settle(collect);
		// The collection screen stays open so that it can list the incoming payment at the end.
		String code = Steps.decode(collect, R.id.payee);

		home.findViewById(R.id.ll_scan).performClick();
		CaptureActivity capture = Steps.next(home);
		// Steps.album writes a PNG of this code that the scanner can read, serves it from a fake
		// media store, and answers the album pick with it.
		Steps.album(capture, code);
		PeopleToPeoplePayActivity pay = Steps.next(capture);
		assertTrue(Screen.texts(pay.getWindow().getDecorView()).contains("张三"));
		// Keys go in one at a time, and "0","5","0" must read "0.50"; the field is then
		// overwritten with 20.
		for (String key : new String[] {"0", "5", "0"}) {
			pay.amountEdit.append(key);
		}
		assertEquals("0.50", Steps.text(pay, R.id.txt_codeChoice));
		Steps.type(pay, R.id.txt_codeChoice, "20");
		// These two clicks lead to the transaction password screen.
		pay.findViewById(R.id.btn_setState).performClick();
		pay.findViewById(R.id.modifyLoginPassword).performClick();
		QrCodeScanPayPwdActivity pwd = Steps.next(pay);
		Steps.password("passwordtrade6", "135790");
		pwd.payPwdEditText.androidValueChanged();
		Steps.settle(pwd);
		Steps.back(pay, pwd);
		assertTrue(Steps.next(pay) instanceof QrCodePaySuccessActivity);
		// Polls the payee's record list until it shows the ¥20.00 just paid.
		Steps.until(new Callable<Boolean>() {
			public Boolean call() {
				return Screen.texts(collect.findViewById(R.id.record_container)).contains("¥20.00");
			}
		});
	}

	@Test
	public void merchantCodeFromTheAlbumIsPaidWithoutPassword() throws Exception {
		QrPayHomeActivity home = home();
		home.findViewById(R.id.ll_scan).performClick();
		CaptureActivity capture = Steps.next(home);
		// A merchant code read from a photo; the pay screen fetches its amount, shown with the
		// full-width ￥ this screen uses.
		Steps.album(capture, "https://qr.example/pay/M001");
		QrCodeScanPayActivity pay = Steps.next(capture);
		Steps.settle(pay);
		assertEquals("￥25.00", Steps.text(pay, R.id.qr_code_scan_d));
		pay.findViewById(R.id.qr_code_pay_pwd).performClick();
		// Tapping qr_code_pay_pwd goes straight to success; no password screen comes between.
		assertTrue(Steps.next(pay) instanceof QrCodePaySuccessActivity);
		Steps.back(capture, pay);
		Steps.back(home, capture);
		// Only after results are handed back down to home is isbeiScan checked.
		assertTrue(QrCodeBean.getInstance().isbeiScan);
	}

	@Test
	public void scannerSaysWhenNoPhotoWasRead() throws Exception {
		QrPayHomeActivity home = home();
		home.findViewById(R.id.ll_scan).performClick();
		CaptureActivity capture = Steps.next(home);
		capture.findViewById(R.id.btn_local).performClick();
		// Answering the album pick with RESULT_CANCELED and no data is the unread-photo case.
		shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertEquals("读取照片失败,请重试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void scanPayScreenChecksTheTypedAmount() throws Exception {
		QrPayHomeActivity home = home();
		home.findViewById(R.id.ll_scan).performClick();
		CaptureActivity capture = Steps.next(home);
		Steps.album(capture, "https://qr.example/pay/M002");
		QrCodeScanPayActivity pay = Steps.next(capture);
		assertEquals("支付金额不能为空", Steps.click(pay, R.id.next));
		pay.amountInput.append("0");
		// The amount checks come in order: empty first, then zero once "0" is typed.
		assertEquals("支付金额不能为零", Steps.click(pay, R.id.next));
	}

	@Test
	public void passwordFreePaymentIsClosedReopenedAndItsLimitChanged() throws Exception {
		QrOptionActivity options = options(home());
		// Password-free payment starts open for the portal's customer; closing it needs no
		// password, reopening goes through PwdCheckActivity.
		assertTrue(Constant.isFreePayOpen);
		options.freeStateIcon.performClick();
		Steps.settle(options);
		assertFalse(Constant.isFreePayOpen);

		options.freeStateIcon.performClick();
		PwdCheckActivity check = Steps.next(options);
		Steps.password("passwordtrade", "135790");
		check.findViewById(R.id.confirm_net_pass_change).performClick();
		Steps.settle(check);
		Steps.back(options, check);
		assertTrue(Constant.isFreePayOpen);
		// Once reopened, the limit row is visible again.
		assertEquals(View.VISIBLE, options.freeAmountLayout.getVisibility());

		options.findViewById(R.id.freehint_icon).performClick();
		ListView amounts = (ListView) options.findViewById(R.id.small_amount_option_list);
		// Row 1 moves the check mark; row 2 is then chosen, and qr_set_num submits it, after which
		// the limit reads 1000.
		amounts.performItemClick(null, 1, 0);
		assertEquals(View.GONE, amounts.getChildAt(0).findViewById(R.id.amount_list_check_view).getVisibility());
		assertEquals(View.VISIBLE, amounts.getChildAt(1).findViewById(R.id.amount_list_check_view).getVisibility());
		amounts.performItemClick(null, 2, 0);
		options.findViewById(R.id.qr_set_num).performClick();
		Steps.settle(options);
		assertEquals("1000", options.freeAmountText.getText().toString());
	}

	@Test
	public void settingsAndPasswordCheckSayWhatIsMissing() throws Exception {
		QrOptionActivity options = options(home());
		// The flags are set by hand to reach the case where QR payment is off; there the
		// free-payment switch only warns.
		Constant.isFreePayOpen = false;
		Constant.isQrPaySigned = false;
		options.freeStateIcon.performClick();
		assertEquals("您还未开启二维码支付功能，请先进行功能开启", Screen.dialog());
		Constant.isQrPaySigned = true;
		options.freeStateIcon.performClick();
		PwdCheckActivity check = Steps.next(options);
		Steps.password("passwordtrade", "");
		// The password checks run empty first, then the length of 6.
		assertEquals("交易密码密码不能为空", Steps.click(check, R.id.confirm_net_pass_change));
		Steps.password("passwordtrade", "1357");
		assertEquals("交易密码输入长度须为6位", Steps.click(check, R.id.confirm_net_pass_change));
		Steps.password("passwordtrade", "111111");
		check.findViewById(R.id.confirm_net_pass_change).performClick();
		Steps.toast("交易密码错误");
		// A wrong password only toasts; the check screen stays open.
		assertFalse(check.isFinishing());
	}

	@Test
	public void fingerprintPaymentIsOpenedWithAFingerAndClosed() throws Exception {
		// Overrides the no-sensor setup from login() for this test.
		FingerAuth.setSensor(true);
		QrOptionActivity options = options(home());
		options.fingerPayIcon.performClick();
		PwdCheckActivity check = Steps.next(options);
		assertEquals("开启指纹支付", check.getIntent().getStringExtra("title"));
		Steps.password("passwordtrade", "135790");
		check.findViewById(R.id.confirm_net_pass_change).performClick();
		FingerAuth.touch(false);
		// A non-matching finger must leave the screen counting 2 remaining tries.
		assertEquals("指纹不匹配，剩余 2 次机会!", ShadowToast.getTextOfLatestToast());
		FingerAuth.touch(true);
		Steps.settle(check);
		Steps.back(options, check);
		// "F" after opening with password and finger; a second click closes it without a password
		// and leaves "P".
		assertEquals("F", Constant.fingerPayFlag);

		options.fingerPayIcon.performClick();
		Steps.settle(options);
		assertEquals("P", Constant.fingerPayFlag);
	}

	@Test
	public void fingerprintSettingsSayWhenThereIsNoSensor() throws Exception {
		QrOptionActivity options = options(home());
		options.fingerPayIcon.performClick();
		// The sensor is off, as set by login(), so the fingerprint switch only shows the
		// unavailable dialog.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fingerprint_not_available), Screen.dialog());
	}

	@Test
	public void qrPaymentHistoryIsListed() throws Exception {
		QrOptionActivity options = options(home());
		// Despite its id, this row opens the payment history query.
		options.findViewById(R.id.finger_pay_row).performClick();
		QrCodePayDetailQryActivity query = Steps.next(options);
		query.findViewById(R.id.btnQuery).performClick();
		QrCodePayDetailListActivity list = Steps.next(query);
		// The first page holds 10 records and one load-more adds the last (11); a further
		// load-more toasts that none remain and must not leave the loading dialog up.
		assertEquals(10, list.transList.size());
		list.onLoadMoring();
		Steps.settle(list);
		assertEquals(11, list.transList.size());
		list.onLoadMoring();
		assertEquals("没有记录了", ShadowToast.getTextOfLatestToast());
		assertFalse(list.loadingDialog.isShowing());

		((Spinner) query.findViewById(R.id.spinnerType)).setSelection(1);
		// The second type is settled before querying; the portal has no record of it, so a dialog
		// says so.
		Steps.settle(query);
		query.findViewById(R.id.btnQuery).performClick();
		Steps.settle(query);
		assertEquals("暂无记录", Screen.dialog());
	}

	@Test
	public void faqIsShown() throws Exception {
		QrOptionActivity options = options(home());
		options.findViewById(R.id.freepay).performClick();
		QcCodeQuestionActivity faq = Steps.next(options);
		assertTrue(Screen.texts(faq.getWindow().getDecorView()).contains("常见问题"));
		// The FAQ list holds 4 entries.
		assertEquals(4, ((ListView) faq.findViewById(R.id.card_info)).getAdapter().getCount());
	}
}
