/*
 * Tests of after-sale jobs on the order that sits on the list's tab 3. They reuse OrdersJobTest's
 * helpers: start logs in, next waits for portal replies and follows any screen that was started,
 * and tab and buttons read the list. shippedItem walks orders, then the filter, then the item's
 * detail, then its item button. It returns whatever screen that button opens: the refund form
 * before a refund exists, the refund's view afterwards. Within one test the portal keeps each
 * submitted refund, so later shippedItem calls see the amount set earlier.
 */
package cn.com.lordavio.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Mall jobs: a refund or return for a shipped order, viewing, changing and withdrawing it, and confirming receipt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AfterSaleJobTest extends JobTest {

	@Before
	public void login() throws Exception {
		// Every test begins logged in again, with ClickDebounce's last click reset, so the first
		// click of a test is not swallowed.
		OrdersJobTest.start();
	}

	/** The item button of the shipped order's detail ("申请退货", or the refund's state once there is one). */
	static Activity shippedItem() throws Exception {
		OrdersActivity orders = OrdersJobTest.orders();
		orders.findViewById(R.id.order_list_dsh).performClick();
		// The filter click loads the tab's orders; next waits for that reply before tab reads the
		// list.
		OrdersJobTest.next(orders);
		OrdersJobTest.tab(orders, 3).findViewById(R.id.itemLayout).performClick();
		Activity detail = OrdersJobTest.next(orders);
		detail.findViewById(R.id.comment).performClick();
		// If the item button started no screen, next hands back the detail itself, and the
		// callers' casts then fail.
		return OrdersJobTest.next(detail);
	}

	static String text(Activity activity, int id) {
		// Throws ClassCastException if the id is not a TextView, and NullPointerException if the
		// screen has no such view.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void applyToReturnGoods() throws Exception {
		CancelGoodsActivity form = (CancelGoodsActivity) shippedItem();
		form.findViewById(R.id.refund_returngoods).performClick();
		form.amountEdit.setText("100");
		form.findViewById(R.id.refund_submit_btn).performClick();
		// Choosing return-goods makes the express fields required, so a submit with only the
		// amount is refused with a toast about the express type.
		assertEquals("快递方式不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.express_type_edit)).setText("示例快递");
		((EditText) form.findViewById(R.id.express_no_edit)).setText("EX123");
		form.findViewById(R.id.refund_submit_btn).performClick();

		// next follows the form to the result screen that its submit opened.
		assertEquals("申请退货/退款成功，等待卖家回复", text(OrdersJobTest.next(form), R.id.status));
	}

	@Test
	public void viewChangeAndWithdrawARefund() throws Exception {
		CancelGoodsActivity form = (CancelGoodsActivity) shippedItem();
		form.amountEdit.setText("100");
		// No return-goods here, so the amount alone is enough for the refund to be accepted.
		form.findViewById(R.id.refund_submit_btn).performClick();
		OrdersJobTest.next(form);

		Activity refund = shippedItem();
		// The refund view shows the amount with two decimals, so 100 is read back as "100.00" and,
		// after the change below, 80 as "80.00".
		assertTrue(Screen.texts(refund.findViewById(android.R.id.content)).contains("100.00"));
		// This button reopens the form on the existing refund, so the amount can be changed.
		refund.findViewById(R.id.button3_pay_again).performClick();
		form = (CancelGoodsActivity) OrdersJobTest.next(refund);
		form.amountEdit.setText("80");
		form.findViewById(R.id.refund_submit_btn).performClick();
		OrdersJobTest.next(form);

		refund = shippedItem();
		assertTrue(Screen.texts(refund.findViewById(android.R.id.content)).contains("80.00"));
		refund.findViewById(R.id.button2_revoke).performClick();
		assertEquals("你确定撤销吗?", Screen.dialog());
		Screen.confirm();
		// Revoking needs the dialog to be confirmed first; only then does the result screen open.
		assertEquals("撤销成功", text(OrdersJobTest.next(refund), R.id.status));
	}

	@Test
	public void confirmReceiptOfGoods() throws Exception {
		OrdersActivity orders = OrdersJobTest.orders();
		orders.findViewById(R.id.order_list_dsh).performClick();
		OrdersJobTest.next(orders);
		// Confirm-receipt is offered while no refund is open; noReceiptWhileARefundIsOpen expects
		// the same tab without it.
		assertEquals("全选\n确认收货\n结算\n", OrdersJobTest.buttons(OrdersJobTest.tab(orders, 3)));
		OrdersJobTest.tab(orders, 3).findViewById(R.id.payButton).performClick();
		Activity receive = OrdersJobTest.next(orders);
		((PEEditText) receive.findViewById(R.id.confirm_receive_trade_password_edit)).clear();
		receive.findViewById(R.id.confirm_receive_btn).performClick();
		assertEquals("短信验证码不能为空", ShadowToast.getTextOfLatestToast());
		receive.findViewById(R.id.confirm_receive_send_sms_btn).performClick();
		// Sending the SMS starts no screen, so next waits for the reply and hands back the receive
		// screen itself.
		OrdersJobTest.next(receive);
		((EditText) receive.findViewById(R.id.confirm_receive_sms_code_edit)).setText("246810");
		receive.findViewById(R.id.confirm_receive_btn).performClick();
		assertEquals("交易密码密码不能为空", ShadowToast.getTextOfLatestToast());
		// Fills the secure field registered under "passwordtrade", which PEEditText reads.
		PEJNILib.type("passwordtrade", "135790");
		receive.findViewById(R.id.confirm_receive_btn).performClick();
		assertEquals("确认收货", text(OrdersJobTest.next(receive), R.id.top_tvTitle));

		orders = OrdersJobTest.orders();
		orders.findViewById(R.id.order_list_dpj).performClick();
		OrdersJobTest.next(orders);
		// After receipt the order moves to tab 4, which is filled by the dpj filter and then holds
		// 2 orders.
		assertEquals(2, ((OrdersFragment) orders.fragments.get(4)).orderList.size());
	}

	@Test
	public void noReceiptWhileARefundIsOpen() throws Exception {
		CancelGoodsActivity form = (CancelGoodsActivity) shippedItem();
		form.amountEdit.setText("100");
		form.findViewById(R.id.refund_submit_btn).performClick();
		OrdersJobTest.next(form);

		OrdersActivity orders = OrdersJobTest.orders();
		orders.findViewById(R.id.order_list_dsh).performClick();
		OrdersJobTest.next(orders);
		assertEquals("全选\n结算\n", OrdersJobTest.buttons(OrdersJobTest.tab(orders, 3)));
		OrdersJobTest.tab(orders, 3).findViewById(R.id.itemLayout).performClick();
		// With a refund open, the detail shows the refund state in place of any receipt button.
		assertEquals("订单\n退款中\n", OrdersJobTest.buttons(OrdersJobTest.next(orders).findViewById(android.R.id.content)));
	}
}
