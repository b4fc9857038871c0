/*
 * Checks that deleting a store's only cart item drops the store from both shopList and goodsMap,
 * while other stores stay. shop builds the JSON for one store holding a single item.
 */
package cn.com.lordavio.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.com.braretro.entity.CarBeanInfo;
import cn.com.lordavio.ui.JobTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MallShoppingCartActivityTest extends JobTest {

	private static String shop(String id, String sku) {
		// The shop id is used for both the shop name and the id, and the store holds exactly one
		// item, so deleting that item empties the store.
		return "{\"shopname\":\"" + id + "\",\"shopid\":\"" + id + "\",\"carbeanarray\":[{\"cmname\":\"g\","
				+ "\"imageurl\":\"i\",\"number\":\"1\",\"price\":\"2.00\",\"skuid\":\"" + sku + "\",\"cmseq\":\"C\","
				+ "\"virtualstock\":\"5\",\"skuval\":{\"c\":\"r\"}}]}";
	}

	@Test
	public void deletingAStoresLastItemRemovesTheStore() {
		MallShoppingCartActivity activity = Robolectric.buildActivity(MallShoppingCartActivity.class).setup().get();
		// Two stores are loaded through the query callback, so the test can show that only the
		// emptied one is removed.
		new ShoppingCartQueryCallback(activity).onSuccess("{\"json\":[" + shop("S1", "K1") + "," + shop("S2", "K2") + "]}");
		// goodsMap is keyed by shop id and holds each store's list of items; the raw List needs
		// the cast to CarBeanInfo.
		CarBeanInfo item = (CarBeanInfo) ((List) activity.goodsMap.get("S1")).get(0);

		new CartItemDeleteCallback(activity, 0, item).onSuccess("{}");

		// S2 is left alone and becomes the only entry at index 0.
		assertEquals(1, activity.shopList.size());
		assertEquals("S2", activity.shopList.get(0).getShopid());
		assertFalse(activity.goodsMap.containsKey("S1"));
	}
}
