/*
 * Walks the crowdfunding screens under Robolectric, all reached from the 众筹 row of the 星理财 menu
 * after a session is set up before each test. The list helpers open that menu, tap a product row
 * or a button on the crowdfunding list, and return the screen it leads to, moving on through
 * Screen.next twice per step. From there the tests start a crowdfunding, join one by code, view
 * and withdraw their own, and read the help screens. They also feed the input checks case by case,
 * comparing the latest toast or dialog text each time.
 */
package cn.com.lordavio.ui.crowdfund;

import static cn.com.lordavio.ui.Screen.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.MyAccount;
import cn.com.lordavio.ui.Screen;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.financial.buy.FinanclalMenuListActivity;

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
public class CrowdFundJobTest extends JobTest {

	@Before
	public void login() throws Exception {
		Screen.loginSession();
	}

	/** The crowdfunding list, opened from row 众筹 of the 星理财 menu; then the screen its view id opens. */
	private BaseActivity list(int id) throws Exception {
		// Row 0 is the default, so list(id) opens the first product when id is the product list.
		return list(id, 0);
	}

	/** As list(id); when id is the list, its product row that row is opened. */
	private BaseActivity list(int id, int row) throws Exception {
		Activity menu = Robolectric.buildActivity(FinanclalMenuListActivity.class).setup().get();
		((ListView) menu.findViewById(R.id.m_listView)).performItemClick(null, 1, 0);
		// Menu row 1 is tapped with no row view passed, and two next calls lead to the
		// crowdfunding list, the same double step used after the tap below.
		Activity list = next(next(menu));
		// The product list is clicked by row position and any other id as a plain button; with
		// R.id.financial_listview and row 1, this opens the second product.
		if (id == R.id.financial_listview) {
			((ListView) list.findViewById(id)).performItemClick(null, row, 0);
		} else {
			list.findViewById(id).performClick();
		}
		return next(next(list));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String dialogText() {
		// Reads the message view of whichever dialog was shown last.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg)).getText().toString();
	}

	@Test
	public void browseAProduct() throws Exception {
		Activity detail = list(R.id.financial_listview);

		assertEquals("ZC001", text(detail, R.id.detail_prod_code));
		assertEquals("发起众筹", text(detail, R.id.detail_buy_btn));

		// a product whose status is 0 is not on sale yet
		detail = list(R.id.financial_listview, 1);
		assertEquals("ZC002", text(detail, R.id.detail_prod_code));
		assertEquals("尚未发售", text(detail, R.id.detail_buy_btn));
		// The not-on-sale button is disabled as well as relabelled.
		assertFalse(detail.findViewById(R.id.detail_buy_btn).isEnabled());
	}

	@Test
	public void startACrowdfunding() throws Exception {
		Activity detail = list(R.id.financial_listview);
		detail.findViewById(R.id.detail_buy_btn).performClick();
		Activity enter = next(next(detail));
		((EditText) enter.findViewById(R.id.crowd_enter_amount)).setText("10000");
		enter.findViewById(R.id.crowd_enter_checkbox).performClick();
		enter.findViewById(R.id.crowd_enter_submit).performClick();
		Activity confirm = next(next(enter));
		assertEquals("6231880000000001", text(confirm, R.id.crowd_confirm_payer_acno));
		confirm.findViewById(R.id.crowd_confirm_sms_button).performClick();
		// The SMS code is requested first; next is called for its effect only.
		next(confirm);
		((EditText) confirm.findViewById(R.id.crowd_confirm_sms_code)).setText("246810");
		((PEEditText) confirm.findViewById(R.id.crowd_confirm_pwd)).clear();
		// The password field is cleared before the digits go to PEJNILib.type, which is given no
		// view.
		PEJNILib.type("passwordtrade", "135790");
		confirm.findViewById(R.id.crowd_confirm_button).performClick();
		Activity finish = next(confirm);

		// Only the CF prefix of the new crowdfunding code is checked, not the whole code.
		assertTrue(text(finish, R.id.crowd_finish_code).startsWith("CF"));
		assertEquals("众筹宝60天", text(finish, R.id.crowd_finish_prd_name));
	}

	@Test
	public void detailScreenFollowsTheRiskFlag() throws Exception {
		CrowdFund_QryDetailActivity detail = (CrowdFund_QryDetailActivity) list(R.id.financial_listview);

		// The callback is fed a JSON answer directly, with no request sent, so each RiskFlag value
		// can be checked on its own against the same detail screen.
		new CrowdFundQryCallback(detail).onSuccess("{\"RiskFlag\":\"Y\"}");
		// RiskFlag Y brings up the notice that a first purchase must be signed at a counter, and N
		// brings the prompt to take a risk assessment.
		assertTrue(dialogText().startsWith("十分抱歉,按监管规定,首次购买银行理财需至柜面签约"));
		new CrowdFundQryCallback(detail).onSuccess("{\"RiskFlag\":\"N\"}");
		assertEquals("您没有做风险评估,是否进行风险评估", dialogText());
		// The customer's Cust_risk in the portal data is changed, and the next buy tap is expected
		// to end in the risk-mismatch message.
		MyAccount.portal().getJSONObject("customer").put("Cust_risk", "1");
		detail.findViewById(R.id.detail_buy_btn).performClick();
		next(detail);
		assertEquals("风险等级不匹配，请重新进行风险评估！", Screen.dialog());
	}

	@Test
	public void startScreensCheckAmountCodeAndPassword() throws Exception {
		Activity detail = list(R.id.financial_listview);
		detail.findViewById(R.id.detail_buy_btn).performClick();
		Activity enter = next(next(detail));
		// The checkbox is ticked before the loop, so each case fails only on the amount it types.
		enter.findViewById(R.id.crowd_enter_checkbox).performClick();
		// Cases run in order: empty, zero, an amount expected to exceed the available balance, and
		// 500, below the smallest single investment.
		String[][] cases = {{"", "众筹金额不能为空"}, {"0", "请输入有效金额"}, {"99990000", "电子账户可用余额不足"},
				{"500", "众筹金额不能小于单笔最小投资金额"}};
		for (String[] c : cases) {
			((EditText) enter.findViewById(R.id.crowd_enter_amount)).setText(c[0]);
			enter.findViewById(R.id.crowd_enter_submit).performClick();
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
		}
		((EditText) enter.findViewById(R.id.crowd_enter_amount)).setText("10000");
		enter.findViewById(R.id.crowd_enter_submit).performClick();
		Activity confirm = next(next(enter));
		((PEEditText) confirm.findViewById(R.id.crowd_confirm_pwd)).clear();
		// The password is cleared and the SMS code is left empty, so the first submit stops on the
		// code and, once the code is typed, the second stops on the password.
		confirm.findViewById(R.id.crowd_confirm_button).performClick();
		assertEquals("短信验证码不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) confirm.findViewById(R.id.crowd_confirm_sms_code)).setText("246810");
		confirm.findViewById(R.id.crowd_confirm_button).performClick();
		assertEquals("交易密码密码不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void readIntroductionRulesAndFaq() throws Exception {
		Activity problem = list(R.id.product_question_btn);
		// The FAQ screen has its own rule button, and the detail screen reaches the same rule
		// screen through detail_rule_btn.
		assertTrue(problem instanceof CrowdFundProblemActivity);
		problem.findViewById(R.id.problem_rule_btn).performClick();
		assertTrue(next(problem) instanceof CrowdFundRuleActivity);

		Activity detail = list(R.id.financial_listview);
		detail.findViewById(R.id.detail_introduce_btn).performClick();
		assertTrue(next(detail) instanceof CrowdFundIntroduceActivity);
		detail.findViewById(R.id.detail_rule_btn).performClick();
		assertTrue(next(detail) instanceof CrowdFundRuleActivity);
	}

	@Test
	public void joinWithACode() throws Exception {
		Activity query = list(R.id.part_crowd_btn1);
		((EditText) query.findViewById(R.id.et_crowdfundcode)).setText("CF20261202");
		query.findViewById(R.id.btn_getcode).performClick();
		// The join detail screen is reached in two single next steps, the same as the
		// next(next(...)) used elsewhere.
		Activity detail = next(query);
		detail = next(detail);
		detail.findViewById(R.id.btn_detail).performClick();
		Activity enter = next(next(detail));
		((EditText) enter.findViewById(R.id.partcrowdfund_total2)).setText("10000");
		enter.findViewById(R.id.bt_submitenter).performClick();
		Activity confirm = next(next(enter));
		confirm.findViewById(R.id.btn_get_yzm).performClick();
		next(confirm);
		((EditText) confirm.findViewById(R.id.et_login_code)).setText("246810");
		((PEEditText) confirm.findViewById(R.id.dtp_trade_pwd)).clear();
		PEJNILib.type("passwordtrade", "135790");
		confirm.findViewById(R.id.btn_submit_join).performClick();
		Activity finish = next(confirm);

		// The finish screen echoes the crowdfunding code that was joined.
		assertEquals("CF20261202", text(finish, R.id.tv_code));
	}

	@Test
	public void joinScreensCheckCodeAmountAndPassword() throws Exception {
		Activity query = list(R.id.part_crowd_btn1);
		// An empty code is caught with a toast, before any query.
		query.findViewById(R.id.btn_getcode).performClick();
		assertEquals("请输入众筹码", ShadowToast.getTextOfLatestToast());
		((EditText) query.findViewById(R.id.et_crowdfundcode)).setText("CF0");
		query.findViewById(R.id.btn_getcode).performClick();
		// CF0 is not a known code, and the answer comes as a dialog rather than a toast.
		next(query);
		assertEquals("您输入的众筹码不存在或该笔众筹已完成", dialogText());
		((EditText) query.findViewById(R.id.et_crowdfundcode)).setText("CF20261201");
		query.findViewById(R.id.btn_getcode).performClick();
		Activity detail = next(next(query));
		detail.findViewById(R.id.btn_detail).performClick();
		// For CF20261201, the toast says an initiator cannot join their own crowdfunding, and the
		// test expects next to return that same detail screen.
		assertEquals("发起人不能参与自己发起的众筹", ShadowToast.getTextOfLatestToast());
		assertEquals(detail, next(detail));

		((EditText) query.findViewById(R.id.et_crowdfundcode)).setText("CF20261202");
		// The query screen is reused for a second code, one that this user may join.
		query.findViewById(R.id.btn_getcode).performClick();
		detail = next(next(query));
		detail.findViewById(R.id.btn_detail).performClick();
		Activity enter = next(next(detail));
		// 500 is under the minimum purchase, and 1500 passes the minimum but is not a whole
		// multiple of the step.
		String[][] cases = {{"", "购买金额不能为空"}, {"0", "请输入有效金额"}, {"99990000", "电子账户可用余额不足"},
				{"500", "购买金额不能小于起购金额"}, {"1500", "购买金额非递增金额整数倍"}};
		for (String[] c : cases) {
			((EditText) enter.findViewById(R.id.partcrowdfund_total2)).setText(c[0]);
			enter.findViewById(R.id.bt_submitenter).performClick();
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
		}
		((EditText) enter.findViewById(R.id.partcrowdfund_total2)).setText("10000");
		enter.findViewById(R.id.bt_submitenter).performClick();
		Activity confirm = next(next(enter));
		((PEEditText) confirm.findViewById(R.id.dtp_trade_pwd)).clear();
		confirm.findViewById(R.id.btn_submit_join).performClick();
		assertEquals("短信验证码不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) confirm.findViewById(R.id.et_login_code)).setText("246810");
		confirm.findViewById(R.id.btn_submit_join).performClick();
		assertEquals("交易密码密码不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void viewMyCrowdfundingAndItsProduct() throws Exception {
		Activity list = list(R.id.else_crowd_btn2);
		((ListView) list.findViewById(R.id.crowd_list_top)).performItemClick(null, 0, 0);
		// Row 0 of the top list opens this user's own crowdfunding.
		MyCrowdFund_QryDetailActivity detail = (MyCrowdFund_QryDetailActivity) next(next(list));
		// productNameView is read as a field of the detail activity rather than found by id.
		assertEquals("众筹宝60天", detail.productNameView.getText().toString());
		// crowd_panel1 leads on to the product's own screen, whose code matches the first listed
		// product.
		detail.findViewById(R.id.crowd_panel1).performClick();

		assertEquals("ZC001", text(next(detail), R.id.prod_code));
	}

	@Test
	public void withdrawFromMyCrowdfunding() throws Exception {
		Activity list = list(R.id.else_crowd_btn2);
		((ListView) list.findViewById(R.id.crowd_list_top)).performItemClick(null, 0, 0);
		Activity detail = next(next(list));
		// Withdrawing asks for confirmation in a dialog; only its confirm button leads to the
		// finish screen.
		detail.findViewById(R.id.delete_btn).performClick();
		assertEquals("请确认是否撤单", dialogText());
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
		Activity finish = next(detail);

		assertEquals("众筹撤销", text(finish, R.id.crowd_finish_status));
	}
}
