/*
 * Tests of the shopping cart, placing an order from it and paying from the balance, all run logged
 * in through OrdersJobTest.start. cart opens the mall home and then its cart. pay runs the
 * cashier: it sends for the SMS code, fills the code and trade password, then submits. The
 * statically imported next follows each step, so portal replies and newly started screens are in
 * place before anything is asserted.
 */
package cn.com.lordavio.ui.mall;

import static cn.com.lordavio.ui.mall.OrdersJobTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.Screen;

import com.melvitix.powerenter.PEEditText;
import com.melvitix.powerenter.PEJNILib;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Mall jobs: the shopping cart, placing an order and paying it from the balance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BuyJobTest extends JobTest {

	@Before
	public void login() throws Exception {
		OrdersJobTest.start();
	}

	static Activity cart() throws Exception {
		// next lets the home screen's own start-up requests finish before its cart button is
		// clicked.
		Activity home = next(Robolectric.buildActivity(MallHomeActivity.class).setup().get());
		home.findViewById(R.id.shoppingCartLayout).performClick();
		return next(home);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Sends for the SMS code, types it and the trade password, and pays on the cashier screen. */
	static Activity pay(Activity cashier) throws Exception {
		cashier.findViewById(R.id.send_Button2).performClick();
		// The code is typed only after the send-SMS reply has arrived.
		next(cashier);
		((EditText) cashier.findViewById(R.id.auth_code_edit)).setText("246810");
		((PEEditText) cashier.findViewById(R.id.trade_pwd)).clear();
		PEJNILib.type("passwordtrade", "135790");
		cashier.findViewById(R.id.submit_Button2).performClick();
		return next(cashier);
	}

	@Test
	public void manageTheCart() throws Exception {
		Activity cart = cart();
		cart.findViewById(R.id.good_minus).performClick();
		cart.findViewById(R.id.check_all_normal_mode).performClick();
		// After the minus click, selecting everything totals 168.00. The plus click then doubles
		// it (168 x 2 = 336.00), so the item costs 168.00 with quantity 1.
		assertEquals("￥168.00", text(cart, R.id.total_price_text));
		cart.findViewById(R.id.good_plus).performClick();
		assertEquals("￥336.00", text(cart, R.id.total_price_text));
		cart.findViewById(R.id.good_fav).performClick();
		next(cart);
		assertEquals("已经收藏", ShadowToast.getTextOfLatestToast());
		cart.findViewById(R.id.edit_button).performClick();
		cart.findViewById(R.id.delete_button).performClick();
		// Deleting in edit mode with nothing selected is refused with a toast; only after
		// select-all does delete ask for confirmation.
		assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
		cart.findViewById(R.id.check_all_edit_mode).performClick();
		cart.findViewById(R.id.delete_button).performClick();
		assertEquals("你确定删除该商品", Screen.dialog());
		Screen.confirm();
		next(cart);

		// A freshly opened cart is used, so the empty view proves the delete reached the portal
		// and not only this screen.
		assertEquals(View.VISIBLE, cart().findViewById(R.id.emepty_view).getVisibility());
	}

	@Test
	public void buyFromTheCartAndPayFromTheBalance() throws Exception {
		Activity cart = cart();
		cart.findViewById(R.id.check_all_normal_mode).performClick();
		cart.findViewById(R.id.settle_button).performClick();
		Activity order = next(cart);
		assertEquals("北京市 北京市 东城区 示例路1号", text(order, R.id.address_text));
		order.findViewById(R.id.submit_btn).performClick();
		Activity cashier = next(order);
		assertEquals("¥346.00", text(cashier, R.id.total_balance_text));
		// The balance is read from the portal's data. OrdersJobTest.payAnUnpaidOrder relies on the
		// same starting balance.
		assertEquals("52,800.00元", text(cashier, R.id.et_account_balance));
		Activity finish = pay(cashier);

		assertEquals("交易结果", text(finish, R.id.top_tvTitle));
		assertEquals("支付成功", text(finish, R.id.status_text));
	}

	@Test
	public void cashierChecks() throws Exception {
		Activity cart = cart();
		cart.findViewById(R.id.check_all_normal_mode).performClick();
		cart.findViewById(R.id.settle_button).performClick();
		Activity order = next(cart);
		order.findViewById(R.id.submit_btn).performClick();
		Activity cashier = next(order);
		((PEEditText) cashier.findViewById(R.id.trade_pwd)).clear();
		cashier.findViewById(R.id.submit_Button2).performClick();
		assertEquals("短信验证码不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) cashier.findViewById(R.id.auth_code_edit)).setText("246810");
		cashier.findViewById(R.id.submit_Button2).performClick();
		assertEquals("交易密码密码不能为空", ShadowToast.getTextOfLatestToast());
		PEJNILib.type("passwordtrade", "135");
		cashier.findViewById(R.id.submit_Button2).performClick();
		// Three digits fail the rule that the trade password must be exactly 6 digits.
		assertEquals("交易密码输入长度须为6位", ShadowToast.getTextOfLatestToast());

		cashier.findViewById(R.id.tv_back).performClick();
		// Leaving the cashier asks for confirmation; confirming finishes the screen.
		assertEquals("您确认离开收银台？下单24小时后订单将被取消，请尽快完成支付 ！", Screen.dialog());
		Screen.confirm();
		assertTrue(cashier.isFinishing());
	}
}
