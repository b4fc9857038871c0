/*
 * Drives the fund screens under Robolectric as a logged-in user would: each test opens the fund
 * home screen, taps through it by view id, fills in fields and checks texts, toasts, dialogs and
 * list sizes. The open and holding helpers move from one screen to the next through Screen.next.
 * The text, type and draws helpers read a label, enter a password and render a chart. Every test
 * runs after the login method, and a password is entered by clearing the PEEditText field before
 * handing the digits to PEJNILib.type.
 */
package cn.com.lordavio.ui.baobaofund;

import static cn.com.lordavio.ui.Screen.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.Screen;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;
import com.melvitix.powerenter.PEJNILib;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FundJobTest extends JobTest {

	/**
	 * Runs before each test, so every test starts from whatever Screen.loginSession sets up.
	 */
	@Before
	public void login() throws Exception {
		Screen.loginSession();
	}

	/** The fund screen (home 基金), then the screens opened by tapping each view id in turn. */
	private BaseActivity open(int... ids) throws Exception {
		// Robolectric builds, creates and resumes the fund home screen, and it goes through next
		// before any tap.
		BaseActivity screen = next(Robolectric.buildActivity(FundProductActivity.class).setup().get());
		for (int id : ids) {
			// Each id is looked up on the screen reached so far and clicked, and the screen that
			// click leads to is the one searched for the following id.
			screen.findViewById(id).performClick();
			screen = next(screen);
		}
		// A last next follows the loop, so open() with one id calls next three times: once on the
		// home screen, once after the tap and once here. With no ids it still calls next twice.
		return next(screen);
	}

	/** 我的基金, then the income chart of the first holding. */
	private BaseActivity holding() throws Exception {
		Activity mine = open(R.id.my_fund_button);
		ListView holdings = (ListView) mine.findViewById(R.id.my_fundlist_view);
		// The first row is built straight from the adapter rather than taken from a laid-out list,
		// and its chart button is clicked inside that row view.
		holdings.getAdapter().getView(0, null, holdings).findViewById(R.id.myfund_item_chart_btn).performClick();
		// The chart screen is started from the list screen, so next is asked about mine.
		return next(mine);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String text) {
		((PEEditText) a.findViewById(id)).clear();
		// PEJNILib.type is given no view, only the name passwordtrade and the text, so the clear
		// on the chosen field comes first; calling type with an empty text is how the tests leave
		// the password empty.
		PEJNILib.type("passwordtrade", text);
	}

	static void draws(View chart) {
		// Laying the view out at 480 by 320 gives it a size, and drawing into an ARGB_8888 bitmap
		// runs the chart's drawing code. The helper asserts nothing, so a test using it fails only
		// if drawing throws.
		chart.layout(0, 0, 480, 320);
		chart.draw(new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void browseAFundWithItsIncomeChart() throws Exception {
		FundProductDetailActivity detail = (FundProductDetailActivity) open(R.id.buy_button);

		assertEquals("宝宝货币A", text(detail, R.id.prodname_text));
		assertEquals("低风险", text(detail, R.id.risk_level_text));
		// Both arrays are read at index 6, the seventh point, and the yield is compared within
		// 0.0001.
		assertEquals("2026-12-14", detail.DateLabels[6]);
		assertEquals(2.315f, detail.YieldValues[6], 0.0001f);
		draws(detail.findViewById(R.id.stock_index_view));
		// a device whose locale writes a decimal comma draws it too
		Locale.setDefault(Locale.GERMANY);
		draws(detail.findViewById(R.id.stock_index_view));
	}

	@Test
	public void buyAFund() throws Exception {
		// The first buy_button tap is on the home screen and the second is on the detail screen
		// that tap opens, which leads to the buy screen.
		Activity buy = open(R.id.buy_button, R.id.buy_button);
		((EditText) buy.findViewById(R.id.buy_amount_edit)).setText("1000");
		type(buy, R.id.buy_password_editext, "135790");
		buy.findViewById(R.id.submit_button).performClick();
		Activity finish = next(buy);

		assertEquals("宝宝货币A", text(finish, R.id.prodname_text));
		// The amount typed as 1000 comes back with two decimals, as 1000.00.
		assertEquals("1000.00", text(finish, R.id.amount_text));
	}

	@Test
	public void buyScreenChecksAmountAndPassword() throws Exception {
		Activity buy = open(R.id.buy_button, R.id.buy_button);
		// The password is emptied once, before the loop, so the last case, whose amount passes,
		// fails on the password instead.
		type(buy, R.id.buy_password_editext, "");
		// Each pair is the amount typed and the toast expected after submit. The cases run in
		// order on the same screen, and each expects a different check to fire.
		String[][] cases = {{"", "购买金额不能为空"}, {"0", "购买金额不能为零"}, {"99990000", "电子账户可用余额不足"}, {"1000", "交易密码密码不能为空"}};
		for (String[] c : cases) {
			((EditText) buy.findViewById(R.id.buy_amount_edit)).setText(c[0]);
			buy.findViewById(R.id.submit_button).performClick();
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void buyConfirmScreenStartedByItsIntent() throws Exception {
		Activity detail = open(R.id.buy_button);
		Bundle bundle = new Bundle();
		// The confirm screen is started from a hand-built intent: the detail screen's fundInfo
		// goes into a Bundle under fundInfo, and that Bundle goes into an extra named Bundle.
		bundle.putSerializable("fundInfo", ((FundProductDetailActivity) detail).fundInfo);
		Intent intent = new Intent(detail, FundBuyConfirmActivity.class).putExtra("Bundle", bundle);
		Activity confirm = next(Robolectric.buildActivity(FundBuyConfirmActivity.class, intent).setup().get());
		((EditText) confirm.findViewById(R.id.buy_amount_edit)).setText("1000");
		type(confirm, R.id.buy_password_editext, "135790");
		confirm.findViewById(R.id.submit_button).performClick();
		// Amount and password are both set here, so the only gap left is the empty SMS code.
		assertEquals("短信验证码不能为空", ShadowToast.getTextOfLatestToast());
		confirm.findViewById(R.id.sms_code_button).performClick();
		// next is called here only for its effect; its result is not kept, and the code is then
		// typed on the same confirm screen.
		next(confirm);
		((EditText) confirm.findViewById(R.id.sms_code_edit)).setText("246810");
		confirm.findViewById(R.id.submit_button).performClick();

		assertEquals("1000.00", text(next(confirm), R.id.amount_text));
	}

	@Test
	public void myFundsAndAHoldingsIncomeChart() throws Exception {
		MyFundDetailActivity holding = (MyFundDetailActivity) holding();

		// The expected name has two spaces and full-width brackets around the fund code.
		assertEquals("宝宝货币A  （F001）", text(holding, R.id.fundname_text));
		assertEquals("2.315%", text(holding, R.id.sevan_yield_text));
		draws(holding.findViewById(R.id.stock_index_view));
	}

	@Test
	public void redeemAFund() throws Exception {
		Activity holding = holding();
		holding.findViewById(R.id.redeem_button).performClick();
		Activity redeem = next(holding);
		redeem.findViewById(R.id.sms_code_button).performClick();
		// The SMS code is requested before the checks; next is called for its effect only.
		next(redeem);
		// Each pair is the share count typed and the toast expected. 0 and 0.00 both give the zero
		// message, 5000 is expected to exceed the holding, and 1000 passes the count checks but
		// meets the empty password. The SMS code field is still empty when that last case runs,
		// yet the password message is the one expected.
		String[][] cases = {{"", "赎回份数不能为空"}, {"0", "赎回份数不能为零"}, {"0.00", "赎回份数不能为零"}, {"5000", "赎回份数不能大于持有份额"}, {"1000", "交易密码密码不能为空"}};
		type(redeem, R.id.redeem_password_editext, "");
		for (String[] c : cases) {
			((EditText) redeem.findViewById(R.id.redeem_amount_edit)).setText(c[0]);
			redeem.findViewById(R.id.submit_button).performClick();
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
		}
		((EditText) redeem.findViewById(R.id.sms_code_edit)).setText("246810");
		type(redeem, R.id.redeem_password_editext, "135790");
		redeem.findViewById(R.id.submit_button).performClick();
		// A valid submit first asks for confirmation in a dialog; only the dialog's confirm button
		// moves on to the finish screen.
		assertEquals("请确认是否赎回", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
		Activity finish = next(redeem);

		assertTrue(finish instanceof FundRedeemFinishActivity);
	}

	@Test
	public void fundTransactions() throws Exception {
		Activity query = open(R.id.my_fund_button, R.id.query_trans_button);
		query.findViewById(R.id.query_button).performClick();
		next(query);
		// With no begin date, the first query is expected to report no records instead of opening
		// a list.
		assertEquals("暂无记录", Screen.dialog());
		((EditText) query.findViewById(R.id.begin_date_edit)).setText("2026-10-01");
		query.findViewById(R.id.query_button).performClick();
		// Once the begin date is set, the same button opens the list screen.
		FundTransDetailListActivity list = (FundTransDetailListActivity) next(query);

		// The first page holds 10 rows; the load-more below brings the count to 11.
		assertEquals(10, list.transList.size());
		String row = Screen.texts(list.adapter.getView(0, null, list.listView));
		assertTrue(row.contains("快速购买") && row.contains("确认成功"));

		// the second page: its loading fails without a network, and the next load-more brings it
		ConnectivityManager network = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is kept so it can be put back after the failing load.
		NetworkInfo connected = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		list.onLoadMoring();
		shadowOf(network).setActiveNetworkInfo(connected);
		list.onLoadMoring();
		next(list);
		assertEquals(11, list.transList.size());
	}

	@Test
	public void fundIncomeDetails() throws Exception {
		Activity query = open(R.id.my_fund_button, R.id.fund_income_detail_button);
		((EditText) query.findViewById(R.id.begin_date_edit)).setText("2026-12-10");
		query.findViewById(R.id.query_button).performClick();

		// Five income rows are expected from that begin date.
		assertEquals(5, ((FundIncomeDetailListActivity) next(query)).incomeList.size());
	}

	@Test
	public void fundIntroduction() throws Exception {
		assertTrue(open(R.id.fund_intro_button) instanceof FundIntroductionActivity);
	}
}
