/*
 * Runs mall goods jobs end to end from a signed-in start. They cover the home page, floors,
 * category paging, search with its history, a goods item with pictures and comments, the cart,
 * goods and store favourites, store search and the SKU checks. Screens are opened by the intents
 * the previous screen starts, and list text is read with Screen.texts. goods() opens a detail page
 * for an id, and pickSku() drives the SKU dialog the cart and buy buttons open.
 */
package cn.com.lordavio.market.activity;

import static cn.com.lordavio.ui.mall.OrdersJobTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.JobTest;
import cn.com.lordavio.ui.Screen;
import cn.com.lordavio.ui.mall.OrdersJobTest;
import cn.com.lordavio.ui.mall.MallHomeActivity;

import com.melvitix.pullrefreshview.layout.BaseFooterView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mall jobs: browse, search and view goods, the cart button, favourites and stores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class GoodsJobTest extends JobTest {

	@Before
	public void login() throws Exception {
		OrdersJobTest.start();
	}

	/**
	 * The id goes into a Bundle under CMID, and the Bundle goes into the intent under "Bundle".
	 */
	static Activity goods(String cmId) throws Exception {
		Bundle bundle = new Bundle();
		bundle.putSerializable("CMID", cmId);
		return next(Robolectric.buildActivity(GoodsDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("Bundle", bundle)).setup().get());
	}

	/** Taps the SKU tag at position in the open SKU dialog, then its confirm button. */
	static void pickSku(int position) {
		// Idling 100 ms first lets the dialog the previous tap opened be shown and laid out, so
		// the tag bounds are real.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup tags = (ViewGroup) dialog.findViewById(R.id.id_flowlayout);
		View tag = tags.getChildAt(position);
		// Only an ACTION_UP is sent, straight to the layout's onTouchEvent, one pixel inside the
		// tag's top-left corner.
		tags.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, tag.getLeft() + 1, tag.getTop() + 1, 0));
		dialog.findViewById(R.id.button_sku_confirm).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void browseTheMallHomeAndAFloor() throws Exception {
		Activity home = next(Robolectric.buildActivity(MallHomeActivity.class).setup().get());
		// The empty placeholder must be gone once the floors have loaded.
		assertEquals(View.GONE, home.findViewById(R.id.emptyLayout).getVisibility());
		AdapterView floors = (AdapterView) home.findViewById(R.id.goodListView);
		// The click passes a null view and relies on the position alone.
		floors.performItemClick(null, 0, 0);
		Activity floor = next(home);
		assertEquals("数码家电", text(floor, R.id.top_tvTitle));
		floor.findViewById(R.id.market_goods_list_layout_price).performClick();
		((AdapterView) floor.findViewById(R.id.market_home_floor_gridview)).performItemClick(null, 0, 0);

		Activity goods = next(floor);
		assertEquals("示例手机 X1", text(goods, R.id.tv_goods_name));
	}

	@Test
	public void browseGoodsByCategory() throws Exception {
		Activity home = next(Robolectric.buildActivity(MallHomeActivity.class).setup().get());
		home.findViewById(R.id.selectLayout).performClick();
		Activity category = next(home);
		assertTrue(Screen.texts(category.findViewById(R.id.category_listView)).contains("数码"));
		// the second page: its loading fails without a network, and the next load-more brings it
		BaseFooterView footer = (BaseFooterView) category.findViewById(R.id.footer_view);
		// The second page is first requested with no active network, which fails. After the
		// network is restored and a second of looper time passes, the next load-more succeeds.
		ConnectivityManager network = (ConnectivityManager) category.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo connected = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		footer.onFlingStopped(null, 2, footer.getFooterHeight());
		shadowOf(network).setActiveNetworkInfo(connected);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		footer.onFlingStopped(null, 2, footer.getFooterHeight());
		next(category);
		// The grid holds 11 items once the second page is in, and its first item opens the same
		// goods as the floor did.
		assertEquals(11, ((AdapterView) category.findViewById(R.id.goods_gridView)).getAdapter().getCount());
		((AdapterView) category.findViewById(R.id.goods_gridView)).performItemClick(null, 0, 0);

		assertEquals("示例手机 X1", text(next(category), R.id.tv_goods_name));
	}

	@Test
	public void searchGoodsAndKeepTheKeyword() throws Exception {
		Activity home = next(Robolectric.buildActivity(MallHomeActivity.class).setup().get());
		home.findViewById(R.id.edit_text).performClick();
		Activity search = next(home);
		((EditText) search.findViewById(R.id.EditText_search)).setText("绿茶");
		search.findViewById(R.id.TextView_search).performClick();
		Activity list = next(search);
		assertTrue(Screen.texts(list.findViewById(R.id.GridView_main)).contains("明前绿茶 250g"));

		home.findViewById(R.id.edit_text).performClick();
		Activity again = next(home);
		// The second search screen's history tags must hold just the keyword searched before.
		assertEquals("绿茶\n", Screen.texts(again.findViewById(R.id.TagFlowLayout_history)));
	}

	@Test
	public void viewAGoodsItemItsPicturesAndComments() throws Exception {
		Activity goods = goods("G2001");
		assertEquals("¥168.00", text(goods, R.id.tv_goods_price));
		((ViewGroup) goods.findViewById(R.id.vp_goods_image)).getChildAt(0).performClick();
		Activity pictures = next(goods);
		assertEquals("图片", text(pictures, R.id.top_tvTitle));
		// Recreating the picture screen and idling checks that it survives a configuration change
		// without throwing.
		pictures.recreate();
		shadowOf(Looper.getMainLooper()).idle();

		goods.findViewById(R.id.tv_more_comment).performClick();
		CommentListAvtivity comments = (CommentListAvtivity) next(goods);
		assertTrue(Screen.texts(comments.findViewById(R.id.comment_list)).contains("茶香浓郁"));
		// Loading more comments must bring the list to 11.
		comments.onLoadMoring();
		next(comments);
		assertEquals(11, comments.comments.size());
	}

	@Test
	public void addGoodsToTheCart() throws Exception {
		Activity goods = goods("G1001");
		// Add to cart opens the SKU dialog. Picking the first tag and confirming sends the
		// request, and the toast reports success.
		goods.findViewById(R.id.TextView_addCart).performClick();
		pickSku(0);
		next(goods);
		assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());

		// The bottom bar opens the cart, which must list the goods just added.
		goods.findViewById(R.id.RelativeLayout_bottomBar).performClick();
		Activity cart = next(goods);
		assertTrue(Screen.texts(cart.findViewById(R.id.expandable_list)).contains("示例手机 X1"));
	}

	@Test
	public void favouriteGoodsAndAStore() throws Exception {
		Activity goods = goods("G1001");
		// The goods favourite is taken on G1001 and the store favourite on G2001, each with its
		// own success toast.
		goods.findViewById(R.id.ll_favorite).performClick();
		next(goods);
		assertEquals("收藏商品成功", ShadowToast.getTextOfLatestToast());
		goods = goods("G2001");
		goods.findViewById(R.id.ll_store_favorite).performClick();
		next(goods);
		assertEquals("收藏店铺成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void viewAndRemoveFavourites() throws Exception {
		Activity home = next(Robolectric.buildActivity(MallHomeActivity.class).setup().get());
		// myMsgLayout opens the goods favourites and unshelve opens the store favourites; each
		// entry is deleted through its row button.
		home.findViewById(R.id.myMsgLayout).performClick();
		Activity goods = next(home);
		assertEquals("商品收藏", text(goods, R.id.market_title_text));
		assertTrue(Screen.texts(goods.findViewById(R.id.market_mine_collect_tab_product_list)).contains("明前绿茶 250g"));
		goods.findViewById(R.id.collectionItem_deleteButton).performClick();
		next(goods);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

		home.findViewById(R.id.unshelve).performClick();
		Activity shops = next(home);
		assertTrue(Screen.texts(shops.findViewById(R.id.market_mine_collect_tab_shop_list)).contains("示例数码旗舰店"));
		shops.findViewById(R.id.shop_item_delete1).performClick();
		next(shops);
		assertEquals("删除店铺成功", ShadowToast.getTextOfLatestToast());

		home.findViewById(R.id.myMsgLayout).performClick();
		// Reopening the goods favourites after the delete yields no text at all, so the list is
		// empty.
		assertEquals("", Screen.texts(next(home).findViewById(R.id.market_mine_collect_tab_product_list)));
	}

	@Test
	public void visitAStoreAndSearchInIt() throws Exception {
		Activity goods = goods("G2001");
		// Opens the store page, then searches within it for the same keyword as the mall search.
		goods.findViewById(R.id.ll_goods_store_info).performClick();
		Activity store = next(goods);
		assertTrue(Screen.texts(store.findViewById(android.R.id.content)).contains("示例茶庄"));
		((EditText) store.findViewById(R.id.market_store_search_input)).setText("绿茶");
		store.findViewById(R.id.market_common_btn_search).performClick();
		Activity found = next(store);

		assertTrue(Screen.texts(found.findViewById(R.id.market_store_search_gv_result)).contains("明前绿茶 250g"));
	}

	@Test
	public void skuChoiceChecks() throws Exception {
		Activity goods = goods("G1001");
		goods.findViewById(R.id.TextView_buyNow).performClick();
		// Confirming with no tag picked gives the choose-spec toast. Tag 1 is out of stock, so
		// picking it gives the stock toast.
		ShadowDialog.getLatestDialog().findViewById(R.id.button_sku_confirm).performClick();
		assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
		pickSku(1);
		assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
	}
}
