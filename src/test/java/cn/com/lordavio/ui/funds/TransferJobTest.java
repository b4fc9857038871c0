/*
 * Drives the "my account" transfer-in and transfer-out screens and checks the balance each
 * transfer leaves on the account page. `open` and `transferIn` walk from the main screen to a
 * given step. Before clicking, they can rewrite the card or e-account entries in the JSON behind
 * `MyAccount.portal()`, so the opened screen reads the changed values. The `main` controller is
 * kept across a test so `balance()` can pause and resume it and read the reloaded figure. The
 * balances agree with a start of 52,800.00: 52,800 + 100 = 52,900.00, and 52,800 − 50,001 =
 * 2,799.00.
 */
package cn.com.lordavio.ui.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.MainActivity;
import cn.com.lordavio.ui.MyAccount;
import cn.com.lordavio.ui.Screen;
import cn.com.lordavio.ui.base.BaseActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransferJobTest extends JobTest {

	/**
	 * Set by `open` or directly by a test, and must be set before `balance()` is called.
	 */
	ActivityController<MainActivity> main;

	/** 我的账户 with the bound card at another bank (as after changing it), then that row opened. */
	BaseActivity open(int row, boolean otherBank) throws Exception {
		main = MyAccount.open();
		// The card entries are overwritten before the row is clicked, because the screen opened by
		// the click reads them then.
		if (otherBank) {
			JSONObject card = MyAccount.portal().getJSONObject("card");
			card.put("no", "6216610000005678");
			card.put("openBankName", "中国银行");
			card.put("openBankId", "104001");
			card.put("innerFlag", "0");
		}
		main.get().findViewById(row).performClick();
		// Returns the screen that the row click started.
		return MyAccount.next(main.get());
	}

	BaseActivity transferIn(String amount, boolean otherBank) throws Exception {
		// Returns the confirm screen after the amount has been entered and sent.
		BaseActivity enter = open(R.id.trans_in_layout, otherBank);
		((EditText) enter.findViewById(R.id.fundsTransIn_enter_amount_edit)).setText(amount);
		enter.findViewById(R.id.fundsTransIn_enter_next_btn).performClick();
		return MyAccount.next(enter);
	}

	/** The account page read back (it reloads when the main screen shows again). */
	String balance() throws Exception {
		// Pausing and resuming makes the main screen reload the account. `settle` then lets that
		// reload finish before the text is read.
		main.pause().resume();
		MyAccount.settle(main.get());
		return MyAccount.text(main.get(), R.id.demand_deposit_text);
	}

	@Test
	public void transferInFromTheSameBankCardWithItsPassword() throws Exception {
		// With the same-bank card, the confirm screen asks for the bound-card password
		// (`tvBindCardPasswrd`) rather than the trade password.
		BaseActivity confirm = transferIn("100", false);
		assertEquals("6222020000001234", MyAccount.text(confirm, R.id.payer_account));
		Screen.type(confirm, R.id.tvBindCardPasswrd, "passwordtrade2", "111111");
		confirm.findViewById(R.id.btQrz).performClick();
		BaseActivity finish = MyAccount.next(confirm);
		assertEquals("100.00元", MyAccount.text(finish, R.id.fundsTransIn_finish_amount_text));
		assertEquals("52,900.00", balance());
	}

	@Test
	public void transferInFromAnotherBankByAgreement() throws Exception {
		// With the card moved to another bank, the payer shows the new card number and the trade
		// password field is used instead.
		BaseActivity confirm = transferIn("100", true);
		assertEquals("6216610000005678", MyAccount.text(confirm, R.id.payer_account));
		Screen.type(confirm, R.id.trade_password_input, "passwordtrade", "135790");
		confirm.findViewById(R.id.btQrz).performClick();
		BaseActivity finish = MyAccount.next(confirm);
		assertEquals("100.00元", MyAccount.text(finish, R.id.fundsTransIn_finish_amount_text));
		assertEquals("52,900.00", balance());
	}

	@Test
	public void transferInByPpayWithSmsCode() throws Exception {
		main = MyAccount.open();
		// Setting `PpayFlag` to "1" before the row is clicked makes confirm require an SMS code.
		// The first confirm click, with no code sent, only yields the empty-code toast.
		MyAccount.portal().getJSONObject("eacct").put("PpayFlag", "1");
		main.get().findViewById(R.id.trans_in_layout).performClick();
		BaseActivity enter = MyAccount.next(main.get());
		assertEquals("6222020000001234", MyAccount.text(enter, R.id.fundsTransIn_enter_account_cardName_text));
		((EditText) enter.findViewById(R.id.fundsTransIn_enter_amount_edit)).setText("100");
		enter.findViewById(R.id.fundsTransIn_enter_next_btn).performClick();
		BaseActivity confirm = MyAccount.next(enter);
		Screen.type(confirm, R.id.trade_password_input, "passwordtrade", "135790");
		confirm.findViewById(R.id.btQrz).performClick();
		assertEquals("短信验证码不能为空", ShadowToast.getTextOfLatestToast());
		confirm.findViewById(R.id.SendCodeBtn).performClick();
		// Lets the code request finish before the code is typed.
		MyAccount.settle(confirm);
		((EditText) confirm.findViewById(R.id.sms_code_input)).setText("246810");
		confirm.findViewById(R.id.btQrz).performClick();
		BaseActivity finish = MyAccount.next(confirm);
		assertEquals("100.00元", MyAccount.text(finish, R.id.fundsTransIn_finish_amount_text));
		assertEquals("52,900.00", balance());
	}

	@Test
	public void transferInWithoutASignedCardTellsHowToTopUp() throws Exception {
		main = MyAccount.open();
		// Without `AgrNo`, the enter screen shows top-up instructions in a dialog, then finishes
		// once that dialog is confirmed.
		MyAccount.portal().getJSONObject("card").remove("AgrNo");
		main.get().findViewById(R.id.trans_in_layout).performClick();
		BaseActivity enter = MyAccount.next(main.get());
		assertTrue(Screen.dialog().startsWith("您可通过如下两种方式进行充值："));
		Screen.confirm();
		assertTrue(enter.isFinishing());
	}

	@Test
	public void bankCardLimitsAreListed() throws Exception {
		BaseActivity enter = open(R.id.trans_in_layout, false);
		enter.findViewById(R.id.fundsTransIn_enter_cardExplain_btn).performClick();
		BaseActivity limits = MyAccount.next(enter);
		assertTrue(Screen.texts(limits.findViewById(R.id.lvBankList)).contains("中国银行"));
	}

	@Test
	public void transferOutAbove50000GoesToTheChosenBranch() throws Exception {
		BaseActivity enter = open(R.id.trans_out_layout, true);
		((EditText) enter.findViewById(R.id.funds_trans_out_amount_input)).setText("50001");
		MyAccount.settle(enter);
		Spinner branches = (Spinner) enter.findViewById(R.id.funds_trans_out_bank_sp);
		assertEquals("中国银行北京市分行", branches.getItemAtPosition(1).toString());
		branches.setSelection(1);
		MyAccount.settle(enter);
		enter.findViewById(R.id.funds_trans_out_btn_submit).performClick();
		BaseActivity confirm = MyAccount.next(enter);
		assertEquals("中国银行北京市分行", MyAccount.text(confirm, R.id.fundsTransOut_confirm_payeeBank_text));
		confirm.findViewById(R.id.fundsTransOut_login_sendSms_btn).performClick();
		// The SMS code is requested and allowed to finish before it and the trade password are
		// typed.
		MyAccount.settle(confirm);
		((EditText) confirm.findViewById(R.id.fundsTransOut_login_sms_edit)).setText("246810");
		Screen.type(confirm, R.id.fundsTransOut_confirm_password_edit, "passwordtrade", "135790");
		confirm.findViewById(R.id.fundsTransOut_confirm_confirm_btn).performClick();
		BaseActivity finish = MyAccount.next(confirm);
		assertEquals("50,001.00元", MyAccount.text(finish, R.id.funds_trans_out_amount));
		assertEquals("2,799.00", balance());
	}

	@Test
	public void transfersWaitForAnActiveAccount() throws Exception {
		main = MyAccount.open();
		JSONObject account = MyAccount.portal().getJSONObject("eacct");
		// `balance()` is called after each state change so the main screen reloads and sees it.
		// "NEW" blocks transfer-in with an activation dialog. "ACT" with `AcctHoldMethCd` "ZSBF"
		// still blocks transfer-out, yet lets transfer-in open its enter screen.
		account.put("AcState", "NEW");
		balance();
		main.get().findViewById(R.id.trans_in_layout).performClick();
		assertEquals("您的电子账户尚未激活，请从绑定银行卡的手机银行、网银等渠道向电子账户转入任意金额激活。", Screen.dialog());
		Screen.confirm();
		account.put("AcState", "ACT");
		account.put("AcctHoldMethCd", "ZSBF");
		balance();
		main.get().findViewById(R.id.trans_out_layout).performClick();
		assertEquals("账户状态异常，不允许该交易", Screen.dialog());
		Screen.confirm();
		main.get().findViewById(R.id.trans_in_layout).performClick();
		assertTrue(MyAccount.next(main.get()) instanceof FundsTransIn_EnterActivity);
	}

	@Test
	public void transferInScreensCheckTheirInput() throws Exception {
		BaseActivity enter = open(R.id.trans_in_layout, false);
		EditText amount = (EditText) enter.findViewById(R.id.fundsTransIn_enter_amount_edit);
		// "0" gives the invalid-amount toast, while an empty field gives the empty-amount toast.
		amount.setText("0");
		enter.findViewById(R.id.fundsTransIn_enter_next_btn).performClick();
		assertEquals("请录入有效金额", ShadowToast.getTextOfLatestToast());
		amount.setText("");
		enter.findViewById(R.id.fundsTransIn_enter_next_btn).performClick();
		assertEquals("转入金额不能为空", ShadowToast.getTextOfLatestToast());
		amount.setText("100");
		enter.findViewById(R.id.fundsTransIn_enter_next_btn).performClick();
		BaseActivity confirm = MyAccount.next(enter);
		Screen.type(confirm, R.id.tvBindCardPasswrd, "passwordtrade2", "");
		confirm.findViewById(R.id.btQrz).performClick();
		assertEquals("绑定卡密码不能为空", ShadowToast.getTextOfLatestToast());
		// "111" is 3 digits, so the 6-digit bound-card password rule fires.
		Screen.type(confirm, R.id.tvBindCardPasswrd, "passwordtrade2", "111");
		confirm.findViewById(R.id.btQrz).performClick();
		assertEquals("绑定卡密码输入长度须为6位", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void transferOutScreensCheckTheirInput() throws Exception {
		BaseActivity enter = open(R.id.trans_out_layout, false);
		EditText amount = (EditText) enter.findViewById(R.id.funds_trans_out_amount_input);
		amount.setText("0");
		enter.findViewById(R.id.funds_trans_out_btn_submit).performClick();
		assertEquals("请录入有效金额", ShadowToast.getTextOfLatestToast());
		amount.setText("");
		enter.findViewById(R.id.funds_trans_out_btn_submit).performClick();
		assertEquals("转出金额不能为空", ShadowToast.getTextOfLatestToast());
		// 60000 exceeds the 52,800.00 balance, so the insufficient-balance toast appears before
		// any confirm screen opens.
		amount.setText("60000");
		enter.findViewById(R.id.funds_trans_out_btn_submit).performClick();
		assertEquals("电子账户可用余额不足!", ShadowToast.getTextOfLatestToast());
		amount.setText("100");
		enter.findViewById(R.id.funds_trans_out_btn_submit).performClick();
		BaseActivity confirm = MyAccount.next(enter);
		// On the transfer-out confirm screen the empty SMS code is reported before the trade
		// password is checked.
		confirm.findViewById(R.id.fundsTransOut_confirm_confirm_btn).performClick();
		assertEquals("短信验证码不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) confirm.findViewById(R.id.fundsTransOut_login_sms_edit)).setText("246810");
		Screen.type(confirm, R.id.fundsTransOut_confirm_password_edit, "passwordtrade", "");
		confirm.findViewById(R.id.fundsTransOut_confirm_confirm_btn).performClick();
		assertEquals("交易密码不能为空", ShadowToast.getTextOfLatestToast());
		Screen.type(confirm, R.id.fundsTransOut_confirm_password_edit, "passwordtrade", "135");
		confirm.findViewById(R.id.fundsTransOut_confirm_confirm_btn).performClick();
		assertEquals("交易密码输入长度须为6位", ShadowToast.getTextOfLatestToast());
	}
}
