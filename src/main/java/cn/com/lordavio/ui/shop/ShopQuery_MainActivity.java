/*
 * Shows a paged list of shop goods under a banner sized to one fifth of the screen height.
 * onCreate ties the refresh list to a ShopGoodsAdapter over dataList and requests the first page.
 * Each request posts recordNumber and currentIndex. ShopListCallback then appends the parsed
 * results, sets pageCount and increments pagesLoaded. Load-more advances currentIndex by indexStep
 * and requests again, but only while pageCount exceeds pagesLoaded.
 */
package cn.com.lordavio.ui.shop;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.braretro.adapter.ShopGoodsAdapter;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @description :天空购商品列表<br>
 */
public class ShopQuery_MainActivity extends BaseActivity implements LoadMoreListener {

	private ImageView banner;
	private int screenHeight;
	RefreshListView listView;
	ShopGoodsAdapter adapter;
	ArrayList dataList;
	private int recordNumber;
	/**
	 * pageCount and pagesLoaded have package access because ShopListCallback writes them.
	 */
	int pageCount;
	private int indexStep;
	private int currentIndex;
	int pagesLoaded;
	/**
	 * <p>
	 * 初始化BANNER
	 * </p>
	 */
	private void initBanner() {
		banner = (ImageView) findViewById(R.id.qry_shop_banner);
		screenHeight = DeviceInfo.getScreenHeight(this);
		ViewGroup.LayoutParams linearParams = banner.getLayoutParams();
		// For example, a 1920-pixel-high screen gives a 384-pixel banner.
		linearParams.height = screenHeight / 5;
		banner.setLayoutParams(linearParams);
		banner.setImageResource(R.drawable.shop_fh);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_main);
		initHeader(this);
		showTitle("天空购");
		initBanner();
		listView = (RefreshListView) findViewById(R.id.refresh_listview);
		listView.setOnRefreshListener(this);
		dataList = new ArrayList();
		adapter = new ShopGoodsAdapter(this, dataList);
		listView.setAdapter(adapter);
		// Page size and step are both 10, so successive requests start at indices 0, 10, 20 and so
		// on.
		recordNumber = indexStep = 10;
		requestShopList();
	}
	/**
	 * <p>
	 * 商品列表查询请求
	 * </p>
	 */
	private void requestShopList() {
		activity.showDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("recordNumber", recordNumber + "");// 请求记录数量
		map.put("currentIndex", currentIndex + "");// 请求起始记录位置
		activity.requestPost("https://portal.bank.example/portal/ShopQryList.do", map,new ShopListCallback(this));
	}

	@Override
	public void onLoadMoring() {
		// With 25 records, pageCount is 3; once three loads succeed, pagesLoaded is 3 and further
		// pulls only show the no-more-records toast.
		if(pageCount > pagesLoaded){
			currentIndex += indexStep;
			requestShopList();
		}else{
			listView.onRefreshComplete();
			ToastUtils.showToast(this, "没有记录了", Toast.LENGTH_SHORT);
		}
	}
}
