/*
 * Order confirmation screen. On creation it inflates the layout, looks up the list view that sits
 * inside a scroll view, and posts a preview request whose response goes to
 * OrderConfirmLoadCallback, which is given this activity. setListViewHeight sets a list's height
 * to the full height of its rows, so a surrounding scroll view shows every row instead of a
 * clipped list.
 */
package cn.com.lordavio.ui.mall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.com.braretro.entity.OrderGoodsInfo;
import cn.com.braretro.entity.OrderShopInfo;
import cn.com.braretro.view.ListViewInScrollView;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 确认订单
 * 
 * */
public class OrderComfirmActivity extends BaseActivity
{

	ListViewInScrollView listView;
	ListViewInScrollView sellerListView;
	GoodsListAdapter orderAdapter;
	ShopGroupAdapter goodsAdapter;
	ArrayList<OrderGoodsInfo> goodsList; // 商品列表
	ArrayList<OrderShopInfo> shopList;
	ArrayList<OrderGoodsInfo> sendTypeList; // 快递列表
	OrderGoodsInfo goodsInfo;

	protected DisplayImageOptions displayOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * 预览订单
	 * **/
	private void requestOrderPreview()
	{
		HashMap requestMap = new HashMap();
		// The item is named under the key "SkuIdCmNum" with a fixed value. The response is not
		// read here; it is handed to OrderConfirmLoadCallback together with this activity.
		requestMap.put("SkuIdCmNum","186_1");  // 商品skuId

		activity.requestPost("https://mall.example/portal/OrderInsertPre.do", requestMap,new OrderConfirmLoadCallback(this)); // 订单生成

	}

	/**
	 * 初始化控件
	 * **/
	private void findListView()
	{
		listView = (ListViewInScrollView) findViewById(R.id.commodity_jiesuan_ListView);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jiesuan);
		// The list lookup must come after setContentView, because findViewById only searches the
		// inflated layout and would return null before it.
		findListView();
		requestOrderPreview();

	}

	/*
	 * ListView嵌入ScrollView时，显示不完全问题解决方案：
	 * 说明：此处传入的ListView为嵌入在ScrollView中的ListView。
	 */

	public void setListViewHeight(ListView listView)
	{
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null)
		{
			return;
		}
		int totalHeight = 0;
		// Each row is built fresh from the adapter and measured with unspecified (0, 0) specs, and
		// the measured heights are summed.
		for (int i = 0; i < listAdapter.getCount(); i++)
		{
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();

		// Dividers appear only between rows. For example, three rows of 50px with a 2px divider
		// give 150 + 2 × 2 = 154. Math.max keeps an empty adapter at height 0 instead of minus one
		// divider.
		params.height = totalHeight
				+ (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));

		listView.setLayoutParams(params);
	}

}
