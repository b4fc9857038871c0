/*
 * Walks the mall's delivery address screens. Every test signs in through OrdersJobTest.start,
 * opens DeliveryAddressActivity and moves from screen to screen by the intents each one starts,
 * passing results back by hand with back(). The list is built afresh after each change, and its
 * row texts show whether the add, edit or delete took effect. A last test covers the form's
 * toasts.
 */
package cn.com.lordavio.market.activity;

import static cn.com.lordavio.ui.mall.OrdersJobTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.Screen;
import cn.com.lordavio.ui.mall.OrdersJobTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Mall jobs: add, edit and delete a delivery address (from the address list the order screen opens). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AddressJobTest extends JobTest {

	@Before
	public void login() throws Exception {
		OrdersJobTest.start();
	}

	/** Hands the finished screen's result back to the screen that started it for one. */
	static void back(Activity parent, Activity child) throws Exception {
		// A screen that has not called finish() has no result to hand back, so the assertion stops
		// the test there.
		assertTrue(child.isFinishing());
		// The child's own starting intent is passed as the request, together with the result code
		// and intent the child set.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		next(parent);
	}

	static Activity list() throws Exception {
		// Each call builds a new list activity, so it shows the addresses as they stand now.
		return next(Robolectric.buildActivity(DeliveryAddressActivity.class).setup().get());
	}

	static void pick(Activity activity, int id, int position) {
		ListView list = (ListView) activity.findViewById(id);
		// getChildAt only returns rows that are laid out, so position must be a visible row; the
		// tall h1600dp screen gives room for them.
		list.performItemClick(list.getChildAt(position), position, 0);
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	@Test
	public void addAnAddressPickingTheRegion() throws Exception {
		Activity list = list();
		list.findViewById(R.id.address_add_button).performClick();
		Activity add = next(list);
		type(add, R.id.add_name, "李四");
		type(add, R.id.add_mobile, "13900000009");
		type(add, R.id.add_detail_addr, "花果园1号");
		type(add, R.id.add_post_code, "550001");
		add.findViewById(R.id.add_addr_text).performClick();
		// The region is chosen over three screens. Results go back innermost first: district to
		// city, city to province, province to the form, which then shows the three names joined.
		Activity province = next(add);
		pick(province, R.id.province_list, 1);
		Activity city = next(province);
		pick(city, R.id.city_list, 0);
		Activity dist = next(city);
		pick(dist, R.id.dist_list, 1);
		back(city, dist);
		back(province, city);
		back(add, province);
		assertEquals("贵州省贵阳市云岩区", ((android.widget.TextView) add.findViewById(R.id.add_addr_text)).getText().toString());
		// After submitting, the form's result goes back to the list, and a new list must show the
		// region and detail address joined.
		add.findViewById(R.id.add_submit).performClick();
		next(add);
		back(list, add);

		assertTrue(Screen.texts(list().findViewById(R.id.address_list)).contains("贵州省贵阳市云岩区花果园1号"));
	}

	@Test
	public void editAnAddress() throws Exception {
		Activity list = list();
		((ListView) list.findViewById(R.id.address_list)).getChildAt(0).findViewById(R.id.deliver_address_edit_button).performClick();
		Activity alter = next(list);
		type(alter, R.id.add_detail_addr, "示例路2号");
		alter.findViewById(R.id.add_submit).performClick();
		next(alter);
		back(list, alter);

		assertTrue(Screen.texts(list().findViewById(R.id.address_list)).contains("北京市北京市东城区示例路2号"));
	}

	@Test
	public void deleteAnAddress() throws Exception {
		Activity list = list();
		((ListView) list.findViewById(R.id.address_list)).getChildAt(0).findViewById(R.id.deliver_address_delete_button).performClick();
		// Delete asks for confirmation first; the row is gone only after confirming.
		assertEquals("是否删除收货地址", Screen.dialog());
		Screen.confirm();
		next(list);

		assertFalse(Screen.texts(list().findViewById(R.id.address_list)).contains("示例路1号"));
	}

	@Test
	public void addressFormChecks() throws Exception {
		Activity list = list();
		list.findViewById(R.id.address_add_button).performClick();
		Activity add = next(list);
		// Submitting with nothing filled gives the receiver toast. With a name but no region, it
		// gives the address toast.
		add.findViewById(R.id.add_submit).performClick();
		assertEquals("收货人未填写", ShadowToast.getTextOfLatestToast());
		type(add, R.id.add_name, "李四");
		next(add).findViewById(R.id.add_submit).performClick();
		assertEquals("地址为空", ShadowToast.getTextOfLatestToast());

		((ListView) list.findViewById(R.id.address_list)).getChildAt(0).findViewById(R.id.deliver_address_edit_button).performClick();
		Activity alter = next(list);
		type(alter, R.id.add_mobile, "");
		alter.findViewById(R.id.add_submit).performClick();
		assertEquals("手机号码为空", ShadowToast.getTextOfLatestToast());
	}
}
