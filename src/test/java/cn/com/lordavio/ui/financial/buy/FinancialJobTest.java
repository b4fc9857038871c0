/*
 * Tests the 星理财 wealth-product screens under Robolectric, with a session set up before each test.
 * The open helper taps a row of the menu and, when a list id is given, the first row of the list
 * that opens, so each test starts from a product, holding, order or query screen. Tests then buy,
 * redeem and cancel, take the risk assessment, read the product document and page through history.
 * They also run the input checks case by case against the latest toast or dialog text. Two tests
 * set portal.Portal.idle and wait before acting, then expect the session-timeout toast and an
 * unchanged screen.
 */
package cn.com.lordavio.ui.financial.buy;

import static cn.com.lordavio.ui.Screen.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.MyAccount;
import cn.com.lordavio.ui.Screen;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.financial.history.FinancialHistory_ListActivity;
import cn.com.lordavio.ui.financial.my.FinancialCancel_ListActivity;

import com.melvitix.powerenter.PEEditText;
import com.melvitix.powerenter.PEJNILib;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FinancialJobTest extends JobTest {

	@Before
	public void login() throws Exception {
		Screen.loginSession();
	}

	/** Opens row of the 星理财 menu and the first row of the list it opens (list id), as a user taps them. */
	private BaseActivity open(int row, int list) throws Exception {
		// The menu screen is built directly by Robolectric. The row picks the entry: the tests
		// below use 0 for products, 2 for holdings, 3 for the risk assessment, 4 for cancellable
		// orders and 5 for trade history.
		Activity menu = Robolectric.buildActivity(FinanclalMenuListActivity.class).setup().get();
		((ListView) menu.findViewById(R.id.m_listView)).performItemClick(null, row, 0);
		// Two next calls lead from the menu tap to the screen that row opens.
		Activity screen = next(next(menu));
		// A list id of 0 means stopping at that screen, so open(3, 0) returns the risk assessment
		// screen itself.
		if (list == 0) {
			return (BaseActivity) screen;
		}
		((ListView) screen.findViewById(list)).performItemClick(null, 0, 0);
		// Otherwise the first row of the named list is clicked, and the screen it opens is
		// returned after one more next.
		return next(screen);
	}

	static void confirmDialog() {
		// Acts on the latest dialog, so it follows the step that shows it.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
	}

	static String dialogText() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg)).getText().toString();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void browseAProduct() throws Exception {
		Activity detail = open(0, R.id.lv_result);

		assertEquals("LC001", text(detail, R.id.prdCodeText));
		assertEquals("3.80%", text(detail, R.id.incomeText));
		assertEquals("立即购买", text(detail, R.id.buyButton));
	}

	@Test
	public void buyAProduct() throws Exception {
		Activity detail = open(0, R.id.lv_result);
		detail.findViewById(R.id.buyButton).performClick();
		Activity enter = next(detail);
		// The two single next steps here match next(next(...)) in the other tests.
		enter = next(enter);
		((EditText) enter.findViewById(R.id.buyEnterAmountEditText)).setText("20000");
		enter.findViewById(R.id.buyEnterCheckBox).performClick();
		enter.findViewById(R.id.buyEnterNextButton).performClick();
		Activity confirm = next(enter);
		confirm = next(confirm);
		// Requesting the code replaces confirm with the result of next before the code and
		// password are entered.
		confirm.findViewById(R.id.buyConfirmSecurityCodeButton).performClick();
		confirm = next(confirm);
		((EditText) confirm.findViewById(R.id.buyConfirmSecurityCodeEditText)).setText("246810");
		((PEEditText) confirm.findViewById(R.id.buyConfirmPwdEditText)).clear();
		PEJNILib.type("passwordtrade", "135790");
		confirm.findViewById(R.id.buyConfirmButton).performClick();
		Activity finish = next(confirm);

		assertEquals("交易成功", text(finish, R.id.resultTitleText));
		// The 20000 typed comes back with a thousands separator, two decimals and the yuan unit:
		// 20,000.00元.
		assertEquals("20,000.00元", text(finish, R.id.tv_info_amount));
	}

	@Test
	public void readTheProductDocument() throws Exception {
		Activity detail = open(0, R.id.lv_result);
		detail.findViewById(R.id.buyButton).performClick();
		Activity enter = next(next(detail));
		enter.findViewById(R.id.buyEnterProductAgreementLayout).performClick();
		// Tapping the agreement row leads to the paged document screen after two next steps.
		Financial_ProductAgreement pages = (Financial_ProductAgreement) next(enter);
		pages = (Financial_ProductAgreement) next(pages);

		pages.findViewById(R.id.button1).performClick();
		// button1 moves back and button2 moves forward; on the first page, moving back gives the
		// first-page toast.
		assertEquals("已经是第一页", ShadowToast.getTextOfLatestToast());
		pages.findViewById(R.id.button2).performClick();
		next(pages);
		pages.findViewById(R.id.button2).performClick();
		next(pages);
		// After two forward steps, three page bitmaps are held, and a third forward step gives the
		// last-page toast instead of another page.
		assertEquals(3, pages.pageBitmaps.size());
		pages.findViewById(R.id.button2).performClick();
		assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void detailScreenFollowsTheRiskFlag() throws Exception {
		FinancialDetailQryActivity detail = (FinancialDetailQryActivity) open(0, R.id.lv_result);

		// RiskCheckCallback is fed JSON answers directly: Y shows the notice that a first purchase
		// must be signed at a counter, and N shows the risk-assessment prompt.
		new RiskCheckCallback(detail).onSuccess("{\"RiskFlag\":\"Y\"}");
		assertTrue(dialogText().startsWith("1、按监管规定，首次购买银行理财需至柜面签约"));
		new RiskCheckCallback(detail).onSuccess("{\"RiskFlag\":\"N\"}");
		assertEquals("您没有做风险评估,是否进行风险评估", dialogText());
		// Once Cust_risk is changed in the portal's customer data, a buy tap ends in the mismatch
		// message, and confirming it opens the assessment screen with the customer's name.
		MyAccount.portal().getJSONObject("customer").put("Cust_risk", "1");
		detail.findViewById(R.id.buyButton).performClick();
		next(detail);
		assertEquals("风险等级不匹配，请重新进行风险评估！", Screen.dialog());
		confirmDialog();
		Activity assessment = next(detail);
		// next is called on the assessment screen for its effect; the name is read from the same
		// screen.
		next(assessment);
		assertEquals("张三", text(assessment, R.id.financial_risk_assessment_name));
	}

	@Test
	public void buyEnterScreenChecksTheAmount() throws Exception {
		Activity detail = open(0, R.id.lv_result);
		detail.findViewById(R.id.buyButton).performClick();
		Activity enter = next(next(detail));
		// The checkbox is ticked once before the loop, so only the amount decides each toast.
		enter.findViewById(R.id.buyEnterCheckBox).performClick();
		// A lone dot is as invalid as 0; 5000 is under the minimum purchase, and 20500 is not a
		// whole multiple of the step.
		String[][] cases = {{"", "购买金额不能为空"}, {"0", "请输入有效金额"}, {".", "请输入有效金额"}, {"99990000", "电子账户可用余额不足"},
				{"5000", "购买金额不能小于起购金额"}, {"20500", "购买金额非递增金额整数倍"}};
		for (String[] c : cases) {
			((EditText) enter.findViewById(R.id.buyEnterAmountEditText)).setText(c[0]);
			enter.findViewById(R.id.buyEnterNextButton).performClick();
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void buyConfirmScreenChecksCodeAndPassword() throws Exception {
		Activity detail = open(0, R.id.lv_result);
		detail.findViewById(R.id.buyButton).performClick();
		Activity enter = next(next(detail));
		((EditText) enter.findViewById(R.id.buyEnterAmountEditText)).setText("20000");
		enter.findViewById(R.id.buyEnterCheckBox).performClick();
		enter.findViewById(R.id.buyEnterNextButton).performClick();
		Activity confirm = next(next(enter));
		((PEEditText) confirm.findViewById(R.id.buyConfirmPwdEditText)).clear();

		// The password is cleared and the code left empty, so the checks fire in order: SMS code,
		// empty password, then password length.
		confirm.findViewById(R.id.buyConfirmButton).performClick();
		assertEquals("短信验证码不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) confirm.findViewById(R.id.buyConfirmSecurityCodeEditText)).setText("246810");
		confirm.findViewById(R.id.buyConfirmButton).performClick();
		assertEquals("交易密码密码不能为空", ShadowToast.getTextOfLatestToast());
		// Three digits give the six-digit length message.
		PEJNILib.type("passwordtrade", "135");
		confirm.findViewById(R.id.buyConfirmButton).performClick();
		assertEquals("交易密码输入长度须为6位", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void takeTheRiskAssessment() throws Exception {
		Activity assessment = open(3, 0);
		assertEquals("张三", text(assessment, R.id.financial_risk_assessment_name));
		assessment.findViewById(R.id.risk_assmentbut).performClick();
		Activity questions = next(assessment);

		questions.findViewById(R.id.submit_risk).performClick();
		// Submitting with no answers names question 1, the first unanswered one.
		assertEquals("第1题还未作答，请作答后再提交", dialogText());
		for (int q = 1; q <= 10; q++) {
			// Each option id is looked up by name, from risk_q1_option1 to risk_q10_option1, in
			// the app's resources, and option 1 is clicked on all ten questions.
			questions.findViewById(questions.getResources().getIdentifier("risk_q" + q + "_option1", "id", "cn.com.lordavio")).performClick();
		}
		questions.findViewById(R.id.submit_risk).performClick();
		Activity result = next(questions);
		// Choosing option 1 on all ten questions is expected to score 20 and grade the customer as
		// conservative, 保守型.
		assertEquals("20", text(result, R.id.riskscore_tv));
		assertEquals("保守型", text(result, R.id.riskgrade_tv));
	}

	@Test
	public void aRefusedRiskCheckClosesTheLoadingDialog() throws Exception {
		BaseActivity menu = Robolectric.buildActivity(FinanclalMenuListActivity.class).setup().get();
		// portal.Portal.idle is set to 1 and the test waits 50 ms before tapping the risk
		// assessment row; the tap is then expected to meet the session-timeout toast.
		portal.Portal.idle = 1;
		Thread.sleep(50);
		((ListView) menu.findViewById(R.id.m_listView)).performItemClick(null, 3, 0);
		Screen.settle(menu, 3000);
		assertEquals("会话已超时,请重新登录！", ShadowToast.getTextOfLatestToast());
		// The loading dialog is expected to be closed after the refused answer, not left showing.
		assertFalse(menu.loadingDialog.isShowing());
	}

	@Test
	public void viewAHeldProductAndRedeemIt() throws Exception {
		Activity held = open(2, R.id.listview);
		assertEquals("LC000", text(held, R.id.tv_prd_code_val));
		assertEquals("赎回", text(held, R.id.btn_action));
		held.findViewById(R.id.btn_action).performClick();
		Activity redeem = next(held);

		// Each pair is the share count typed and the toast expected; 30000 is expected to exceed
		// the holding.
		String[][] cases = {{"", "赎回份数不能为空"}, {"0", "赎回份数不能为零"}, {"30000", "赎回份数不能大于持Os有份额"}};
		for (String[] c : cases) {
			((EditText) redeem.findViewById(R.id.financial_redeem_enter_Count)).setText(c[0]);
			redeem.findViewById(R.id.financial_redeem_enter_Submit).performClick();
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
		}
		((EditText) redeem.findViewById(R.id.financial_redeem_enter_Count)).setText("5000");
		((PEEditText) redeem.findViewById(R.id.financial_redeem_enter_password)).clear();
		PEJNILib.type("passwordtrade", "135790");
		redeem.findViewById(R.id.financial_redeem_enter_Submit).performClick();
		assertEquals("请确认是否赎回", dialogText());
		confirmDialog();
		Activity finish = next(redeem);
		// A count of 5000 comes back as 5000.00份.
		assertEquals("5000.00份", text(finish, R.id.financial_redeem_finish_TxnVol));
	}

	@Test
	public void cancelAPendingPurchase() throws Exception {
		// Menu row 4 and its first pending order; cancelling goes through a confirmation dialog,
		// and the finish screen repeats the product code.
		Activity order = open(4, R.id.listview_cancel);
		assertEquals("LC002", text(order, R.id.tv_prd_code));
		order.findViewById(R.id.btn_cancel).performClick();
		assertEquals("请确认是否撤单", dialogText());
		confirmDialog();
		Activity finish = next(order);

		assertEquals("LC002", text(finish, R.id.tv_prod_code));
	}

	@Test
	public void anEndedSessionStopsTheNextPageOfCancellableOrders() throws Exception {
		FinancialCancel_ListActivity list = (FinancialCancel_ListActivity) open(4, 0);
		ListView rows = (ListView) list.findViewById(R.id.listview_cancel);
		// The row count before the load-more is kept, to show that the refused page adds nothing.
		int firstPage = rows.getCount();
		// The same idle setting and wait as in the loading-dialog test, here before a load-more.
		portal.Portal.idle = 1;
		Thread.sleep(50);
		list.onLoadMoring();
		Screen.settle(list, 3000);
		assertEquals("会话已超时,请重新登录！", ShadowToast.getTextOfLatestToast());
		assertEquals(firstPage, rows.getCount());
	}

	@Test
	public void queryTradeHistory() throws Exception {
		Activity query = open(5, 0);
		((EditText) query.findViewById(R.id.edit_begin_date)).setText("2026-12-01");
		query.findViewById(R.id.btn_query_history).performClick();
		Activity list = next(query);

		// The first history row's item is a FinancialInfo, checked through its product name.
		assertEquals("稳盈180天", ((FinancialInfo) ((ListView) list.findViewById(R.id.listview_financial_history))
				.getItemAtPosition(0)).getPrdName());

		// the second page: its loading fails without a network, and the next load-more brings it
		ListView rows = (ListView) list.findViewById(R.id.listview_financial_history);
		int firstPage = rows.getCount();
		ConnectivityManager network = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		((FinancialHistory_ListActivity) list).onLoadMoring();
		shadowOf(network).setActiveNetworkInfo(connected);
		((FinancialHistory_ListActivity) list).onLoadMoring();
		next(list);
		// The second page adds exactly one row to the first page's count.
		assertEquals(firstPage + 1, rows.getCount());
	}
}
