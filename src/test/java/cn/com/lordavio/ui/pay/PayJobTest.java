/*
 * Tests of the life-payment jobs, driven through the qrpay Steps helpers and Screen. Each test
 * logs in to get main, and every open screen is closed afterwards. menu opens the life page under
 * 推荐, asserts its three rows and clicks one: 0 opens the payment entry, 1 the history query, 2 the
 * partner merchants. Steps.next returns the screen that was started, typed by the assignment it is
 * stored to. Steps.settle is called after opening a screen or changing a spinner, before anything
 * is read.
 */
package cn.com.lordavio.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.Spinner;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.MainActivity;
import cn.com.lordavio.ui.Screen;
import cn.com.lordavio.ui.qrpay.Steps;
import cn.com.lordavio.ui.shop.ShopQuery_MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Life payments (闪电付): bills, phone top-up, saved payees, history, partner merchants. */
@RunWith(RobolectricTestRunner.class)
public class PayJobTest extends JobTest {

	MainActivity main;

	@Before
	public void login() throws Exception {
		main = Steps.login();
	}

	@After
	public void close() throws Exception {
		// Runs after every test, passed or failed.
		Steps.closeAll();
	}

	/** 推荐's life page, its row opened. */
	<T extends Activity> T menu(int row) throws Exception {
		ListView life = Screen.recommend(main, "生活");
		// Asserting the rows first means the row indexes 0 to 2 open the screens the tests expect.
		assertEquals("生活缴费\n缴费记录查询\n天空购\n", Screen.texts(life));
		life.performItemClick(null, row, 0);
		// The returned type follows the caller's variable, so a wrong screen fails with
		// ClassCastException at that assignment.
		return Steps.next(main);
	}

	PaymentMainActivity entry() throws Exception {
		PaymentMainActivity pay = menu(0);
		Steps.settle(pay);
		return pay;
	}

	@Test
	public void waterBillIsPaid() throws Exception {
		PaymentMainActivity pay = entry();
		// Under fee type 1, W1001 has a bill; entryScreenChecksPhoneAndCustomerNumber shows it has
		// none under type 2.
		pay.feeTypeSpinner.setSelection(1);
		Steps.settle(pay);
		Steps.type(pay, R.id.payment_clientno_edit, "W1001");
		pay.findViewById(R.id.payment_water_btn).performClick();
		PaymentCheckActivity check = Steps.next(pay);
		assertEquals("W1001", Steps.text(check, R.id.client_no_text));
		Steps.type(check, R.id.amount_edit, "86.50");
		check.findViewById(R.id.next_button).performClick();
		PaymentConfirmActivity confirm = Steps.next(check);
		Steps.settle(confirm);
		confirm.findViewById(R.id.send_code_button).performClick();
		// The toast shows the SMS code was sent; it must come before the code and password are
		// typed.
		Steps.toast("短信验证码已发送至138****8000");
		Steps.type(confirm, R.id.token_no_edit, "246810");
		Steps.password("passwordtrade", "135790");
		confirm.findViewById(R.id.confirm_payment_button).performClick();
		assertTrue(Steps.next(confirm) instanceof PaymentFinishActivity);
	}

	@Test
	public void phoneIsToppedUp() throws Exception {
		PaymentMainActivity pay = entry();
		pay.areaSpinner.setSelection(1);
		Steps.settle(pay);
		Steps.type(pay, R.id.payment_phone_edit, "13900139000");
		// Saving the number is what savedPhoneNumberFillsTheFormOrIsDeleted finds later in the
		// saved list.
		pay.saveCheckBox.setChecked(true);
		pay.findViewById(R.id.payment_phone_btn).performClick();
		PaymentPhoneConfirmActivity confirm = Steps.next(pay);
		// The confirm screen shows the top-up amount for the number typed.
		assertEquals("50元", Steps.text(confirm, R.id.payconfirm_amount));
		Steps.settle(confirm);
		confirm.smsButton.performClick();
		Steps.toast("短信验证码已发送至139****9000");
		Steps.type(confirm, R.id.payconfirm_phone_code34_edit, "246810");
		Steps.password("passwordtrade", "135790");
		confirm.findViewById(R.id.payconfirm_btn).performClick();
		assertTrue(Steps.next(confirm) instanceof PaymentFinishActivity);
	}

	@Test
	public void savedUtilityPayeeFillsTheFormOrIsDeleted() throws Exception {
		PaymentMainActivity pay = entry();
		pay.findViewById(R.id.payment_recordquery_btn).performClick();
		PaymentRecordQryActivity records = Steps.next(pay);
		Steps.settle(records);
		records.listView.performItemClick(null, 0, 0);
		// The positive button fills the entry form from the saved payee. Steps.back then returns
		// to the entry form, where the customer number and fee type are read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Steps.back(pay, records);
		assertEquals("W1001", Steps.text(pay, R.id.payment_clientno_edit));
		assertEquals("水费", pay.feeTypeSpinner.getSelectedItem());

		pay.findViewById(R.id.payment_recordquery_btn).performClick();
		records = Steps.next(pay);
		Steps.settle(records);
		records.listView.performItemClick(null, 0, 0);
		// The negative button deletes the payee; once it is deleted nothing is left in
		// filteredRecords, so it was the only one saved.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Steps.settle(records);
		assertEquals(0, records.filteredRecords.size());
	}

	@Test
	public void savedPhoneNumberFillsTheFormOrIsDeleted() throws Exception {
		PaymentMainActivity pay = entry();
		pay.findViewById(R.id.payment_phone_recordquery_btn).performClick();
		PaymentPhoneQryActivity records = Steps.next(pay);
		Steps.settle(records);
		records.recordList.performItemClick(null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Steps.back(pay, records);
		// The positive button fills the entry form with the saved number.
		assertEquals("13800138000", Steps.text(pay, R.id.payment_phone_edit));

		pay.findViewById(R.id.payment_phone_recordquery_btn).performClick();
		records = Steps.next(pay);
		Steps.settle(records);
		records.recordList.performItemClick(null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Steps.settle(records);
		// Deleting the only saved number leaves selectedRecords empty.
		assertEquals(0, records.selectedRecords.size());
	}

	@Test
	public void paymentHistoryIsListed() throws Exception {
		PaymentHistoryMainActivity query = menu(1);
		query.findViewById(R.id.payquery_order_historyQuery).performClick();
		PaymentHistoryListActivity list = Steps.next(query);
		// The history list holds one payment.
		assertEquals(1, list.paymentList.size());
	}

	@Test
	public void partnerMerchantsAreListed() throws Exception {
		ShopQuery_MainActivity shop = menu(2);
		Steps.settle(shop);
		assertTrue(Screen.texts(shop.findViewById(R.id.refresh_listview)).contains("示例手机 X1"));
		assertEquals("2026-10-01", Steps.text(shop, R.id.mydate));
		ListView rows = (ListView) shop.findViewById(R.id.refresh_listview);
		// The row count after the first page; one more load adds a single row.
		int firstPage = rows.getCount();
		shop.onLoadMoring();
		Steps.settle(shop);
		assertEquals(firstPage + 1, rows.getCount());
		shop.onLoadMoring();
		// A second load finds nothing more and says so in a toast.
		assertEquals("没有记录了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void entryScreenChecksPhoneAndCustomerNumber() throws Exception {
		PaymentMainActivity pay = entry();
		// Phone checks come in order: an empty number first, then a 10-digit number that fails the
		// 11-digit rule.
		assertEquals("手机号码不能为空", Steps.click(pay, R.id.payment_phone_btn));
		Steps.type(pay, R.id.payment_phone_edit, "1380013800");
		assertEquals("手机号码须为11位", Steps.click(pay, R.id.payment_phone_btn));
		pay.feeTypeSpinner.setSelection(2);
		Steps.settle(pay);
		assertEquals("客户编号不能为空", Steps.click(pay, R.id.payment_water_btn));
		Steps.type(pay, R.id.payment_clientno_edit, "W1001");
		pay.findViewById(R.id.payment_water_btn).performClick();
		// Under fee type 2, W1001 has no bill, so the portal's reply raises a toast and no screen
		// opens.
		Steps.toast("未查询到该户号的欠费信息");
	}

	@Test
	public void billScreenChecksTheAmount() throws Exception {
		PaymentMainActivity pay = entry();
		pay.feeTypeSpinner.setSelection(2);
		Steps.settle(pay);
		Steps.type(pay, R.id.payment_clientno_edit, "E2001");
		pay.findViewById(R.id.payment_water_btn).performClick();
		PaymentCheckActivity check = Steps.next(pay);
		assertEquals("缴费金额不能为空", Steps.click(check, R.id.next_button));
		Steps.type(check, R.id.amount_edit, "60000");
		// 60000 is more than the balance, so the amount is refused.
		assertEquals("账户余额不足", Steps.click(check, R.id.next_button));
		Steps.type(check, R.id.amount_edit, "100");
		// 100 raises no message.
		assertEquals("", Steps.click(check, R.id.next_button));
		Steps.type(check, R.id.amount_edit, "132.40");
		check.findViewById(R.id.next_button).performClick();
		PaymentConfirmActivity confirm = Steps.next(check);
		// The customer number is passed on to the confirm screen as the UsrNo extra.
		assertEquals("E2001", confirm.getIntent().getStringExtra("UsrNo"));
		confirm.findViewById(R.id.cancel_payment_button).performClick();
		assertTrue(confirm.isFinishing());
	}

	@Test
	public void confirmScreensCheckCodeAndPassword() throws Exception {
		PaymentMainActivity pay = entry();
		Steps.type(pay, R.id.payment_phone_edit, "13900139000");
		pay.findViewById(R.id.payment_phone_btn).performClick();
		PaymentPhoneConfirmActivity confirm = Steps.next(pay);
		Steps.settle(confirm);
		// Confirm checks come in order: SMS code, empty password, 6-digit length. Only then does
		// the portal judge the code; 111111 is rejected there.
		assertEquals("短信验证码不能为空", Steps.click(confirm, R.id.payconfirm_btn));
		Steps.type(confirm, R.id.payconfirm_phone_code34_edit, "111111");
		Steps.password("passwordtrade", "");
		assertEquals("交易密码密码不能为空", Steps.click(confirm, R.id.payconfirm_btn));
		Steps.password("passwordtrade", "135");
		assertEquals("交易密码输入长度须为6位", Steps.click(confirm, R.id.payconfirm_btn));
		Steps.password("passwordtrade", "135790");
		confirm.findViewById(R.id.payconfirm_btn).performClick();
		Steps.toast("短信验证码错误");
	}

	@Test
	public void historyQuerySaysWhenThereAreNoPayments() throws Exception {
		PaymentHistoryMainActivity query = menu(1);
		((Spinner) query.findViewById(R.id.payquery_spinner_ordoType)).setSelection(1);
		Steps.settle(query);
		query.findViewById(R.id.payquery_order_historyQuery).performClick();
		Steps.settle(query);
		assertEquals("没有缴费记录", Screen.dialog());
	}

	@Test
	public void savedPhoneListSaysWhenThereIsNoMore() throws Exception {
		// Built directly, with no entry screen; its first load leaves no further page, so the next
		// load says there are no more records.
		PaymentPhoneQryActivity records = Robolectric.buildActivity(PaymentPhoneQryActivity.class).setup().get();
		Steps.settle(records);
		records.onLoadMoring();
		assertEquals("没有记录了", ShadowToast.getTextOfLatestToast());
	}
}
