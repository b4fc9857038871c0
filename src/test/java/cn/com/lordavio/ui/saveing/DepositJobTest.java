/*
 * Drives the 我的日盈存 deposit screens under Robolectric; each test starts from 我的账户 through
 * openDeposit, which also keeps that screen's controller in the deposit field. The helpers chain
 * the common paths. row opens a menu row and enter fills an amount entry screen. confirm completes
 * the SMS-and-trade-password step, and balance re-reads the summary after a transfer. The tests
 * check the summary figures and deposits and withdrawals moving money to and from the e-account.
 * They also cover the account, closed-account and income queries with their paging, the income
 * calculator, and the input, date and empty-list checks of each screen.
 */
package cn.com.lordavio.ui.saveing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.RefreshListView;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.MainActivity;
import cn.com.lordavio.ui.MyAccount;
import cn.com.lordavio.ui.Screen;
import cn.com.lordavio.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DepositJobTest extends JobTest {

	/**
	 * Controller of the deposit summary screen, set by openDeposit; balance and the transfer tests
	 * use it to pause, resume and reach that screen after later screens have opened.
	 */
	ActivityController<? extends Activity> deposit;

	/** 我的日盈存, opened from 我的账户's 定期 row. */
	SaveDeposit_MainActivity openDeposit() throws Exception {
		MainActivity main = MyAccount.open().get();
		main.findViewById(R.id.dep_layout).performClick();
		SaveDeposit_MainActivity screen = (SaveDeposit_MainActivity) MyAccount.next(main);
		// Read right after the deposit screen opens, so the controller kept belongs to this
		// screen.
		deposit = MyAccount.opened;
		return screen;
	}

	BaseActivity row(int position) throws Exception {
		SaveDeposit_MainActivity screen = openDeposit();
		// Positions 0 to 3 lead to the sub-account list, the closed-account query, the income
		// query and the income calculator, as the tests cast them.
		shadowOf((ListView) screen.findViewById(R.id.save_deposit_main_list_view)).performItemClick(position);
		return MyAccount.next(screen);
	}

	/**
	 * layout opens the entry screen, and amountInput and button are that screen's field and next
	 * button; the entry screen itself is returned, so callers can read its toast or take the next
	 * screen from it.
	 */
	BaseActivity enter(int layout, int amountInput, String amount, int button) throws Exception {
		SaveDeposit_MainActivity screen = openDeposit();
		screen.findViewById(layout).performClick();
		BaseActivity enter = MyAccount.next(screen);
		((EditText) enter.findViewById(amountInput)).setText(amount);
		enter.findViewById(button).performClick();
		return enter;
	}

	/** Sends for the SMS code, types it and the trade password, confirms; returns the result screen. */
	static BaseActivity confirm(BaseActivity confirm, int button) throws Exception {
		// The code is requested and the screen settled before the code is typed; button is the
		// confirm button of either the deposit or the withdrawal screen.
		confirm.findViewById(R.id.btn_trans_out_confirm_sendcode).performClick();
		MyAccount.settle(confirm);
		((EditText) confirm.findViewById(R.id.et_trans_out_confirm_verifycodeinput)).setText("246810");
		// The trade password goes through Screen.type with its field name, while the SMS code
		// above uses setText.
		Screen.type(confirm, R.id.et_save_fetch_confirm_tradepassword, "passwordtrade", "135790");
		confirm.findViewById(button).performClick();
		return MyAccount.next(confirm);
	}

	/** The summary read back (it reloads when it shows again). */
	String balance() throws Exception {
		// Settled after pause().resume(), so the text read is the reloaded figure rather than the
		// old one.
		deposit.pause().resume();
		MyAccount.settle(deposit.get());
		return MyAccount.text(deposit.get(), R.id.save_deposit_main_balance_text);
	}

	static void scrollToEnd(RefreshListView list) throws Exception {
		list.setSelection(list.getCount() - 1);
		// Idling the main looper lets the selection take effect before SCROLL_STATE_IDLE is
		// delivered by hand; the tests expect the 没有记录了 toast from that call when no further page
		// exists.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void summaryShowsBalanceInterestAndIncome() throws Exception {
		SaveDeposit_MainActivity screen = openDeposit();
		// Figures come from the portal data and are shown with thousands separators and two
		// decimals.
		assertEquals("20,000.00", MyAccount.text(screen, R.id.save_deposit_main_balance_text));
		assertEquals("312.50", MyAccount.text(screen, R.id.save_deposit_main_interest_text));
		assertEquals("85.20", MyAccount.text(screen, R.id.save_deposit_main_income_text));
		// Four rows, matching the positions 0 to 3 that row uses.
		assertEquals(4, ((ListView) screen.findViewById(R.id.save_deposit_main_list_view)).getCount());
	}

	@Test
	public void depositMovesMoneyFromTheEAccount() throws Exception {
		BaseActivity enter = enter(R.id.save_deposit_main_transfer_in_layout, R.id.amountInput, "1000", R.id.submitButton);
		BaseActivity finish = confirm(MyAccount.next(enter), R.id.btn_save_trans_in_confirm);
		// The finish screen shows the amount with the 元 suffix.
		assertEquals("1,000.00元", MyAccount.text(finish, R.id.amountView));
		// Once the summary reloads: 20,000.00 + 1,000.00 = 21,000.00.
		assertEquals("21,000.00", balance());
		deposit.get().findViewById(R.id.save_deposit_main_transfer_in_layout).performClick();
		// The deposit entry screen now shows the e-account's available balance as 51,800.00, after
		// the 1,000.00 has left it.
		assertEquals("51,800.00元", MyAccount.text(MyAccount.next(deposit.get()), R.id.availbalanceView));
	}

	@Test
	public void withdrawalMovesMoneyToTheEAccount() throws Exception {
		BaseActivity enter = enter(R.id.save_deposit_main_fetch_layout, R.id.et_save_fetch_amountinput, "12000", R.id.btn_save_fetch_next);
		BaseActivity finish = confirm(MyAccount.next(enter), R.id.btn_save_fetch_confirm);
		assertEquals("12,000.00元", MyAccount.text(finish, R.id.tv_save_fetch_finish_amount));
		// Once the summary reloads: 20,000.00 - 12,000.00 = 8,000.00.
		assertEquals("8,000.00", balance());
		// the first sub-account is closed today: its principal and interest are paid out
		shadowOf((ListView) deposit.get().findViewById(R.id.save_deposit_main_list_view)).performItemClick(2);
		BaseActivity query = MyAccount.next(deposit.get());
		query.findViewById(R.id.btn_save_fetch_qry_search).performClick();
		// 12,210.00 is the 12,000.00 principal plus 210.00 interest.
		assertTrue(Screen.texts(((SaveIncome_QryListActivity) MyAccount.next(query)).listView).contains("12,210.00元"));
	}

	@Test
	public void currentAccountListsSubAccountsAndTheirMovements() throws Exception {
		SaveDeposit_AccountDetail accounts = (SaveDeposit_AccountDetail) row(0);
		// The first load holds two sub-accounts.
		assertEquals(2, accounts.detailList.size());
		scrollToEnd(accounts.listView);
		// Scrolling to the end finds no further page.
		assertEquals("没有记录了", ShadowToast.getTextOfLatestToast());
		shadowOf(accounts.listView).performItemClick(0);
		BaseActivity detail = MyAccount.next(accounts);
		// The first sub-account's detail shows a balance of 12,000.00.
		assertEquals("12,000.00元", MyAccount.text(detail, R.id.save_deposit_qry_detail_balance_text));
		detail.findViewById(R.id.save_deposit_qry_detail_action_button).performClick();
		BaseActivity movements = MyAccount.next(detail);
		// The action button opens that sub-account's movements, which must include a 存入 entry.
		assertTrue(Screen.texts(movements.findViewById(R.id.lv_save_fetch_qrylist)).contains("存入"));
	}

	@Test
	public void closedAccountsAreListed() throws Exception {
		BaseActivity query = row(1);
		query.findViewById(R.id.save_deposit_qry_query_button).performClick();
		MyAccount.settle(query);
		// The default date range finds nothing, and this is reported in a dialog rather than on a
		// new screen.
		assertEquals("没有记录", Screen.dialog());
		((EditText) query.findViewById(R.id.save_deposit_qry_begin_date_edit)).setText("2025-12-01");
		query.findViewById(R.id.save_deposit_qry_query_button).performClick();
		SaveDeposit_QryListActivity list = (SaveDeposit_QryListActivity) MyAccount.next(query);
		// An earlier begin date brings exactly one closed account, which opens a list screen.
		assertEquals(1, list.detailInfos.size());
		shadowOf(list.listView).performItemClick(0);
		BaseActivity detail = MyAccount.next(list);
		// The detail of that account shows the 销户 status.
		assertEquals("销户", MyAccount.text(detail, R.id.save_deposit_qry_detail_status_text));
	}

	@Test
	public void paidIncomeIsListed() throws Exception {
		BaseActivity query = row(2);
		query.findViewById(R.id.btn_save_fetch_qry_search).performClick();
		MyAccount.settle(query);
		assertEquals("没有记录", Screen.dialog());
		((EditText) query.findViewById(R.id.et_save_fetch_qry_begindate)).setText("2025-12-01");
		query.findViewById(R.id.btn_save_fetch_qry_search).performClick();
		SaveIncome_QryListActivity list = (SaveIncome_QryListActivity) MyAccount.next(query);
		// The listed income must include a 5,040.00元 payment.
		assertTrue(Screen.texts(list.listView).contains("5,040.00元"));
		scrollToEnd(list.listView);
		assertEquals("没有记录了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void incomeIsEstimatedForTheChosenTerm() throws Exception {
		SaveIncome_CalculateActivity calculate = (SaveIncome_CalculateActivity) row(3);
		calculate.amountInput.setText(".");
		// A lone "." is not a number, so the result stays empty.
		assertEquals("", MyAccount.text(calculate, R.id.tv_transin_cal_result));
		calculate.amountInput.setText("10000");
		// 10000 at the default term gives 10033.75, which is 33.75 above the principal.
		assertEquals("10033.75元", MyAccount.text(calculate, R.id.tv_transin_cal_result));
		((Spinner) calculate.findViewById(R.id.sp_transin_saving_term)).setSelection(2);
		// Spinner selection is delivered through the main looper, so the looper is idled before
		// the result is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Term entry 2 gives 175.00 above the principal.
		assertEquals("10175.00元", MyAccount.text(calculate, R.id.tv_transin_cal_result));
		// 5 years, at the same rate as 3 years, then the amount typed
		((Spinner) calculate.findViewById(R.id.sp_transin_saving_term)).setSelection(5);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		calculate.amountInput.setText("10000");
		// 11375.00 is 1375.00 above 10000, which is 275.00 for each of the 5 years.
		assertEquals("11375.00元", MyAccount.text(calculate, R.id.tv_transin_cal_result));
		calculate.findViewById(R.id.btn_transin_cal).performClick();
		// The calculator's button leads on to the deposit entry screen.
		assertTrue(MyAccount.next(calculate) instanceof SaveTransIn_EnterActivity);
	}

	@Test
	public void depositScreensCheckTheirInput() throws Exception {
		BaseActivity enter = enter(R.id.save_deposit_main_transfer_in_layout, R.id.amountInput, "0", R.id.submitButton);
		// An amount of 0 is refused as invalid.
		assertEquals("请录入有效金额", ShadowToast.getTextOfLatestToast());
		EditText amount = (EditText) enter.findViewById(R.id.amountInput);
		amount.setText("");
		enter.findViewById(R.id.submitButton).performClick();
		assertEquals("转存金额不能为空", ShadowToast.getTextOfLatestToast());
		amount.setText("60000");
		enter.findViewById(R.id.submitButton).performClick();
		// 60000 is more than the e-account's available balance.
		assertEquals("转存金额不能超过电子账户可用余额", ShadowToast.getTextOfLatestToast());
		amount.setText("100");
		enter.findViewById(R.id.submitButton).performClick();
		// A valid 100 reaches the confirm screen, where the trade password is checked for
		// emptiness and then for length.
		BaseActivity confirm = MyAccount.next(enter);
		Screen.type(confirm, R.id.et_save_fetch_confirm_tradepassword, "passwordtrade", "");
		confirm.findViewById(R.id.btn_save_trans_in_confirm).performClick();
		assertEquals("交易密码密码不能为空", ShadowToast.getTextOfLatestToast());
		Screen.type(confirm, R.id.et_save_fetch_confirm_tradepassword, "passwordtrade", "13");
		confirm.findViewById(R.id.btn_save_trans_in_confirm).performClick();
		// Two digits fail the six-digit length check.
		assertEquals("交易密码输入长度须为6位", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withdrawalScreensCheckTheirInput() throws Exception {
		BaseActivity enter = enter(R.id.save_deposit_main_fetch_layout, R.id.et_save_fetch_amountinput, "0", R.id.btn_save_fetch_next);
		// The withdrawal entry screen makes the same zero check, and its empty-amount message is
		// worded differently.
		assertEquals("请录入有效金额", ShadowToast.getTextOfLatestToast());
		EditText amount = (EditText) enter.findViewById(R.id.et_save_fetch_amountinput);
		amount.setText("");
		enter.findViewById(R.id.btn_save_fetch_next).performClick();
		assertEquals("支取不能为空", ShadowToast.getTextOfLatestToast());
		amount.setText("100");
		enter.findViewById(R.id.btn_save_fetch_next).performClick();
		// 100 passes the withdrawal entry screen, and the confirm screen checks the trade password
		// the same way as for a deposit.
		BaseActivity confirm = MyAccount.next(enter);
		Screen.type(confirm, R.id.et_save_fetch_confirm_tradepassword, "passwordtrade", "");
		confirm.findViewById(R.id.btn_save_fetch_confirm).performClick();
		assertEquals("交易密码密码不能为空", ShadowToast.getTextOfLatestToast());
		Screen.type(confirm, R.id.et_save_fetch_confirm_tradepassword, "passwordtrade", "13");
		confirm.findViewById(R.id.btn_save_fetch_confirm).performClick();
		assertEquals("交易密码输入长度须为6位", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void queryScreensCheckDatesAndNoticeEmptyLists() throws Exception {
		SaveDeposit_MainActivity screen = openDeposit();
		// Clearing the accounts after the summary has loaded leaves the summary as it is, but the
		// screens opened next find no accounts.
		MyAccount.portal().getJSONObject("deposit").getJSONArray("accounts").clear();
		ListView menu = (ListView) screen.findViewById(R.id.save_deposit_main_list_view);
		shadowOf(menu).performItemClick(0);
		MyAccount.next(screen);
		// With no accounts, the sub-account row reports 没有账户详情 in a dialog.
		assertEquals("没有账户详情", Screen.dialog());
		shadowOf(menu).performItemClick(1);
		BaseActivity query = MyAccount.next(screen);
		EditText begin = (EditText) query.findViewById(R.id.save_deposit_qry_begin_date_edit);
		EditText end = (EditText) query.findViewById(R.id.save_deposit_qry_end_date_edit);
		begin.setText("2026-11-02");
		end.setText("2026-11-01");
		query.findViewById(R.id.save_deposit_qry_query_button).performClick();
		// A begin date one day after the end date is refused.
		assertEquals("开始时间大于结束时间", Screen.dialog());
		begin.setText("2026-11-01");
		// An end date of tomorrow is later than today and is refused.
		end.setText(FormatUtils.getDateAfterDays(1));
		query.findViewById(R.id.save_deposit_qry_query_button).performClick();
		assertEquals("结束日期不能大于当前日期", Screen.dialog());
		end.setText(FormatUtils.getCurrentDate());
		// A range ending today passes both date checks, but the cleared data gives no records.
		query.findViewById(R.id.save_deposit_qry_query_button).performClick();
		MyAccount.settle(query);
		assertEquals("没有记录", Screen.dialog());
		shadowOf(menu).performItemClick(2);
		BaseActivity income = MyAccount.next(screen);
		// The income query with its default range also reports no records.
		income.findViewById(R.id.btn_save_fetch_qry_search).performClick();
		MyAccount.settle(income);
		assertEquals("没有记录", Screen.dialog());
	}
}
