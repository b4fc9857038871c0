/*
 * Tests of the my-orders jobs, plus shared helpers that AfterSaleJobTest and BuyJobTest also use.
 * start logs in and resets ClickDebounce's static last-click time. next is the sync point: it runs
 * the main looper until the screen stops waiting, then builds each started screen in turn. orders,
 * tab and buttons open the list and read it. The h1600dp qualifier gives every test in the class a
 * tall screen.
 */
package cn.com.lordavio.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.com.braretro.util.ClickDebounce;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.Screen;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Mall jobs: my orders by status, paying or cancelling one, the recycle bin, order search, an order's detail and its review. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrdersJobTest extends JobTest {

	@Before
	public void login() throws Exception {
		start();
	}

	/** The portal from its data file, the customer logged in (as LoginCallback leaves it), no click yet for ClickDebounce. */
	public static void start() throws Exception {
		Screen.loginSession();
		// The field is private and static, so it is reached by reflection, and setLong takes null
		// as its receiver. If the field were renamed, NoSuchFieldException would fail every test
		// that calls start.
		java.lang.reflect.Field lastClick = ClickDebounce.class.getDeclaredField("lastClickTime");
		lastClick.setAccessible(true);
		lastClick.setLong(null, 0); // the test clock restarts with each test
	}

	/** Lets the portal's replies arrive (the clock moving on) or a screen open, then opens the screen that from started (from itself when none). */
	public static Activity next(Activity from) throws Exception {
		// Polls for at most 8000 ms of wall time, every 20 ms. Each round moves the main looper's
		// clock on by 20 ms, so delayed replies come due.
		for (long end = System.currentTimeMillis() + 8000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			boolean waiting = Screen.waiting(from);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			// waiting is sampled both before and after idling, and && binds before ||. So the loop
			// ends once both samples are false, or as soon as a screen has been started.
			if (!waiting && !Screen.waiting(from) || shadowOf(from).peekNextStartedActivity() != null) {
				break;
			}
		}
		// 600 ms more of looper time lets work posted after the reply run before anyone reads the
		// screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		// This removes the intent, so calling next on the same screen again finds nothing and
		// returns it unchanged.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The new screen is passed back into next, so a chain of screens opened one after another
		// is followed to its last. Each screen is built with its own intent and set up. When
		// nothing was started, from itself comes back.
		return intent == null ? from : next(Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
	}

	/** The order list the mall home opens. */
	static OrdersActivity orders() throws Exception {
		Activity home = next(Robolectric.buildActivity(MallHomeActivity.class).setup().get());
		home.findViewById(R.id.orderLayout).performClick();
		return (OrdersActivity) next(home);
	}

	/** The page of the order list's tab. */
	static View tab(OrdersActivity orders, int tab) {
		// The tab index picks the fragment; getView is null if that fragment has no view yet.
		return ((OrdersFragment) orders.fragments.get(tab)).getView();
	}

	/** The words of the buttons that the view shows, one per line. */
	static String buttons(View view) {
		// Collects text depth-first: a Button's own text plus a newline, then its children's. Each
		// view's visibility is checked at its own level, so a hidden parent drops its whole
		// subtree. Example: a visible group holding a visible "A" button and a gone "B" button
		// gives "A\n".
		String words = view instanceof Button ? ((TextView) view).getText() + "\n" : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			words += buttons(((ViewGroup) view).getChildAt(i));
		}
		return view.getVisibility() == View.VISIBLE ? words : "";
	}

	@Test
	public void viewMyOrdersByStatus() throws Exception {
		OrdersActivity orders = orders();
		// Tab 0 lists every order, and its buttons come in layout order.
		assertEquals("全选\n删除\n取消订单\n付款\n结算\n", buttons(tab(orders, 0)));
		assertTrue(Screen.texts(tab(orders, 0)).contains("明前绿茶 250g"));
		orders.findViewById(R.id.order_list_dpj).performClick();
		next(orders);
		// Tab 4, filled by the dpj filter, offers 评价 on its pay button.
		assertEquals("评价", ((TextView) tab(orders, 4).findViewById(R.id.payButton)).getText().toString());
		orders.findViewById(R.id.order_list_dfk).performClick();
		next(orders);
		// The tea order is not on tab 1, the tab the dfk filter fills.
		assertFalse(Screen.texts(tab(orders, 1)).contains("明前绿茶 250g"));
	}

	@Test
	public void payAnUnpaidOrder() throws Exception {
		OrdersActivity orders = orders();
		orders.findViewById(R.id.order_list_dfk).performClick();
		next(orders);
		tab(orders, 1).findViewById(R.id.payButton).performClick();
		Activity cashier = next(orders);
		assertEquals("¥2009.00", ((TextView) cashier.findViewById(R.id.total_balance_text)).getText().toString());
		Activity finish = BuyJobTest.pay(cashier);
		assertEquals("支付成功", ((TextView) finish.findViewById(R.id.status_text)).getText().toString());

		orders = orders();
		orders.findViewById(R.id.order_list_dsh).performClick();
		next(orders);
		tab(orders, 3).findViewById(R.id.payButton).performClick();
		Activity receive = next(orders);
		// 50,791.00 is 52,800.00, the balance BuyJobTest's cashier shows, less the 2,009.00 paid
		// above.
		assertEquals("50,791.00元", ((TextView) receive.findViewById(R.id.confirm_receive_content_text)).getText().toString());
	}

	@Test
	public void cancelAnUnpaidOrder() throws Exception {
		OrdersActivity orders = orders();
		orders.findViewById(R.id.order_list_dfk).performClick();
		next(orders);
		// On tab 1 the cancel button cancels the order after a confirmation.
		tab(orders, 1).findViewById(R.id.cancelButton).performClick();
		assertEquals("你确定要取消订单", Screen.dialog());
		Screen.confirm();
		next(orders);
		assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());

		orders = orders();
		orders.findViewById(R.id.order_list_dfk).performClick();
		next(orders);
		// A freshly opened list shows the order gone from tab 1.
		assertFalse(Screen.texts(tab(orders, 1)).contains("示例手机 X1"));
	}

	@Test
	public void deleteAnOrderThenRestoreAndPurgeItInTheRecycleBin() throws Exception {
		OrdersActivity orders = orders();
		// On tab 0 the same button id deletes the order into the recycle bin rather than
		// cancelling it.
		tab(orders, 0).findViewById(R.id.cancelButton).performClick();
		assertEquals("你确定要删除订单", Screen.dialog());
		Screen.confirm();
		next(orders);
		assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast());

		// On this screen the search button opens the recycle bin.
		orders.findViewById(R.id.search_button).performClick();
		Activity bin = next(orders);
		// With nothing selected, delete-selected is not clickable.
		assertFalse(bin.findViewById(R.id.delete_selected_button).isClickable());
		// In the bin the pay button restores the order, and tab 0 of a fresh list shows it again.
		bin.findViewById(R.id.payButton).performClick();
		next(bin);
		assertEquals("恢复订单成功", ShadowToast.getTextOfLatestToast());
		assertTrue(Screen.texts(tab(orders(), 0)).contains("明前绿茶 250g"));

		orders = orders();
		tab(orders, 0).findViewById(R.id.cancelButton).performClick();
		Screen.confirm();
		next(orders);
		orders.findViewById(R.id.search_button).performClick();
		bin = next(orders);
		// In the bin the cancel button deletes the order for good, leaving the bin empty.
		bin.findViewById(R.id.cancelButton).performClick();
		assertEquals("你确定要删除订单", Screen.dialog());
		Screen.confirm();
		next(bin);
		assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast());
		orders.findViewById(R.id.search_button).performClick();
		assertEquals("回收站为空", ((TextView) next(orders).findViewById(R.id.order_status_text)).getText().toString());
	}

	@Test
	public void searchMyOrders() throws Exception {
		OrdersActivity orders = orders();
		EditText search = (EditText) orders.findViewById(R.id.order_list_search_edit);
		search.setText("绿茶");
		// Sends the search action the keyboard would, which opens the order search screen with the
		// matches.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Activity found = next(orders);

		assertEquals("订单搜索", ((TextView) found.findViewById(R.id.top_tvTitle)).getText().toString());
		assertTrue(Screen.texts(found.findViewById(R.id.order_recycle_list_view)).contains("明前绿茶 250g"));
	}

	@Test
	public void reviewAnOrdersGoodsFromItsDetail() throws Exception {
		OrdersActivity orders = orders();
		tab(orders, 0).findViewById(R.id.itemLayout).performClick();
		Activity detail = next(orders);
		assertEquals("O202611200001", ((TextView) detail.findViewById(R.id.ordernumber_tv)).getText().toString());
		assertEquals("订单\n评价\n", buttons(detail.findViewById(android.R.id.content)));
		detail.findViewById(R.id.appraiseButton).performClick();
		Activity review = next(detail);
		((RatingBar) review.findViewById(R.id.wuliu_Ratingbar)).setRating(0);
		review.findViewById(R.id.btn_submit).performClick();
		assertEquals("商品评价不能为空", ShadowToast.getTextOfLatestToast());
		((RatingBar) review.findViewById(R.id.wuliu_Ratingbar)).setRating(4);
		((EditText) review.findViewById(R.id.comment_et)).setText("茶很好");
		review.findViewById(R.id.btn_submit).performClick();
		Activity done = next(review);
		assertEquals("评价成功", ((TextView) done.findViewById(R.id.top_tvTitle)).getText().toString());

		Bundle bundle = new Bundle();
		// The goods screen reads CMID from the "Bundle" extra, where it is put as a Serializable.
		bundle.putSerializable("CMID", "G2001");
		Activity goods = next(Robolectric.buildActivity(cn.com.lordavio.market.activity.GoodsDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), cn.com.lordavio.market.activity.GoodsDetailActivity.class)
						.putExtra("Bundle", bundle)).setup().get());
		goods.findViewById(R.id.tv_more_comment).performClick();
		// The comment just submitted shows among the goods' comments, which means the portal
		// stored the review.
		assertTrue(Screen.texts(next(goods).findViewById(R.id.comment_list)).contains("茶很好"));
	}
}
