/*
 * Drives the 风行贷 salary-loan screens under Robolectric, with each test starting after logIn has
 * started portal.Portal, opened the main screen and logged in. menuRow reaches a screen by tapping
 * the home circle item and then a row of its left menu. loanInfo fills the first row's loan form,
 * and applicant submits that form to reach the applicant screen. The tests walk the whole
 * application through employer search and SMS code, and the loan form's and applicant screen's
 * rejections in the order the screens report them. They also cover the records row and the
 * credit-card row.
 */
package cn.com.lordavio.ui.salaryloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.MainActivity;
import cn.com.lordavio.ui.MyAccount;
import cn.com.lordavio.ui.Screen;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.loan.LoanApplyRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SalaryLoanJobTest extends JobTest {

	/**
	 * Logged-in main screen, set fresh by logIn before each test; every menuRow navigation starts
	 * from it.
	 */
	MainActivity main;

	@Before
	public void logIn() throws Exception {
		// Started ahead of opening the main screen and logging in, an order every test in this
		// class inherits.
		portal.Portal.start();
		main = Screen.openMain(null);
		Screen.login(main);
	}

	/** 风行贷 (the home circle's fifth item), then that row of its menu. */
	BaseActivity menuRow(int row) throws Exception {
		ViewGroup circle = (ViewGroup) main.findViewById(R.id.my_invest_main_menu);
		// The index is counted from the end, so the item hit is the third from last; adding or
		// removing items after it changes which item is clicked.
		circle.getChildAt(circle.getChildCount() - 3).performClick();
		BaseActivity menu = MyAccount.next(main);
		// Guards the navigation: the menu screen must carry the 风行贷 title before any row is
		// clicked.
		assertEquals("风行贷", MyAccount.text(menu, R.id.top_tvTitle));
		ListView list = (ListView) menu.findViewById(R.id.list_left_menu);
		// Row is passed as both position and id; the tests below use 0 for the loan form, 1 for
		// the loan records and 2 for the credit-card page.
		list.performItemClick(list, row, row);
		return MyAccount.next(menu);
	}

	/** 贷款信息 filled in: disposable income 8000 - 3000 - 1000 = 4000 a month. */
	BaseActivity loanInfo(String amount, int term) throws Exception {
		BaseActivity info = menuRow(0);
		((EditText) info.findViewById(R.id.edt_monthly_income)).setText("8000");
		((EditText) info.findViewById(R.id.edt_living_expense)).setText("3000");
		((EditText) info.findViewById(R.id.edt_others_expense)).setText("1000");
		((EditText) info.findViewById(R.id.edt_loan_amount)).setText(amount);
		((Spinner) info.findViewById(R.id.sp_paymode)).setSelection(term);
		// Settled after the spinner change, so callers submit with the chosen term in effect.
		MyAccount.settle(info);
		return info;
	}

	@Test
	public void disposableIncomeFollowsTheAmountsInAnyOrder() throws Exception {
		// Fields are filled in reverse order with income last, and 9000 - 3000 - 1000 = 5000 must
		// still come out, so the figure is recomputed whichever field changes.
		SalaryLoanMainActivity info = (SalaryLoanMainActivity) menuRow(0);
		((EditText) info.findViewById(R.id.edt_others_expense)).setText("1000");
		((EditText) info.findViewById(R.id.edt_living_expense)).setText("3000");
		((EditText) info.findViewById(R.id.edt_monthly_income)).setText("9000");
		// The delta of 0 means the double must equal 5000 exactly.
		assertEquals(5000, info.disposableIncome, 0);
	}

	BaseActivity applicant() throws Exception {
		// 20000 at term 0 passes every form check: it lies within 10000 to 200000, is a multiple
		// of 100 and is within 8 × 4000 = 32000.
		BaseActivity info = loanInfo("20000", 0);
		info.findViewById(R.id.btn_submit).performClick();
		return MyAccount.next(info);
	}

	@Test
	public void salaryLoanWithEmployerSearchAndSmsCode() throws Exception {
		BaseActivity confirm = applicant();
		assertEquals("申请人信息", MyAccount.text(confirm, R.id.top_tvTitle));
		assertEquals("张三", MyAccount.text(confirm, R.id.txt_name));
		((EditText) confirm.findViewById(R.id.edt_firm_name)).setText("科技");
		confirm.findViewById(R.id.btn_search).performClick();
		MyAccount.settle(confirm);
		// The keyword 科技 finds one employer, which becomes the spinner's selected item and also
		// makes layout_by_state visible.
		assertEquals("示例科技有限公司", ((Spinner) confirm.findViewById(R.id.sp_press_name)).getSelectedItem().toString());
		assertEquals(View.VISIBLE, confirm.findViewById(R.id.layout_by_state).getVisibility());
		confirm.findViewById(R.id.btn_code).performClick();
		MyAccount.settle(confirm);
		((EditText) confirm.findViewById(R.id.edt_code)).setText("246810");
		confirm.findViewById(R.id.btn_submit).performClick();
		BaseActivity finish = MyAccount.next(confirm);
		assertEquals("申请结果", MyAccount.text(finish, R.id.top_tvTitle));
		// The finished application is stored as the first entry of the portal's loans array with
		// LoanType "2".
		assertEquals("2", MyAccount.portal().getJSONArray("loans").getJSONObject(0).getString("LoanType"));
	}

	@Test
	public void loanInfoChecks() throws Exception {
		BaseActivity info = menuRow(0);
		// The empty form stops at its first check, the missing monthly income.
		info.findViewById(R.id.btn_submit).performClick();
		assertEquals("月收入不能为空", ShadowToast.getTextOfLatestToast());
		info = loanInfo("5000", 0);
		info.findViewById(R.id.btn_submit).performClick();
		// 5000 is below the 10000 to 200000 range that the toast names.
		assertEquals("抱歉，我公司薪金贷产品贷款金额仅限10000元至200000元。如有不便，请谅解！", ShadowToast.getTextOfLatestToast());
		((EditText) info.findViewById(R.id.edt_loan_amount)).setText("10050");
		info.findViewById(R.id.btn_submit).performClick();
		// 10050 is within the range but is not a multiple of 100.
		assertEquals("贷款金额必须是100整数倍", ShadowToast.getTextOfLatestToast());
		((EditText) info.findViewById(R.id.edt_loan_amount)).setText("40000");
		info.findViewById(R.id.btn_submit).performClick();
		// At term 0, 40000 exceeds 8 × 4000 = 32000.
		assertEquals("贷款金额不得超过可支配月收入的8倍，请降低贷款金额或延长贷款期限", ShadowToast.getTextOfLatestToast());
		((Spinner) info.findViewById(R.id.sp_paymode)).setSelection(1);
		MyAccount.settle(info);
		info.findViewById(R.id.btn_submit).performClick();
		// The same 40000 passes once term 1 is chosen, so the limit depends on the selected term.
		assertEquals(SalaryLoanConfrimActivity.class, MyAccount.next(info).getClass());
	}

	@Test
	public void applicantChecks() throws Exception {
		BaseActivity confirm = applicant();
		confirm.findViewById(R.id.btn_search).performClick();
		// An empty keyword is refused with a toast.
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		((EditText) confirm.findViewById(R.id.edt_firm_name)).setText("银行");
		confirm.findViewById(R.id.btn_search).performClick();
		MyAccount.settle(confirm);
		// A keyword with no supported employer gets a dialog rather than a toast.
		assertEquals("抱歉，我公司目前仅支持部分单位客户申请薪金贷产品，并逐步扩大申请范围。如有不便，请谅解！", Screen.dialog());
		confirm.findViewById(R.id.btn_submit).performClick();
		assertEquals("短信验证码不能为空", ShadowToast.getTextOfLatestToast());
		((Spinner) confirm.findViewById(R.id.sp_check_state)).setSelection(1);
		MyAccount.settle(confirm);
		confirm.findViewById(R.id.btn_submit).performClick();
		// With sp_check_state on its second entry the submit is refused outright, even though no
		// SMS code was typed.
		assertEquals("抱歉，我公司暂时不能为您提供薪金贷服务。如有不便，请谅解！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loanRecordsAreListed() throws Exception {
		BaseActivity records = menuRow(1);
		assertTrue(records instanceof LoanApplyRecordActivity);
		ListView list = (ListView) records.findViewById(R.id.loan_record_list);
		// Position getHeaderViewsCount() is the first data row below any header views, and it must
		// mention the 校园贷 record.
		assertTrue(Screen.texts(list.getAdapter().getView(list.getHeaderViewsCount(), null, list)).contains("校园贷"));
	}

	@Test
	public void creditCardPageShowsItsBanner() throws Exception {
		BaseActivity credit = menuRow(2);
		assertEquals("信用卡申请", MyAccount.text(credit, R.id.top_tvTitle));
		// A height above 0 rules out a zero height as well as the negative MATCH_PARENT and
		// WRAP_CONTENT constants.
		assertTrue(credit.findViewById(R.id.banner_image).getLayoutParams().height > 0);
	}
}
