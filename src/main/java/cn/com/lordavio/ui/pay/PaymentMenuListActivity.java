/*
 * Payment menu. It shows a banner sized from the screen height above a list built from MenuData's
 * payment items, and opens the matching screen when an entry is tapped.
 */
package cn.com.lordavio.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.braretro.adapter.MapListAdapter;
import cn.com.braretro.util.DeviceInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.base.MenuData;
import cn.com.lordavio.ui.shop.ShopQuery_MainActivity;

import java.util.ArrayList;

public class PaymentMenuListActivity extends BaseActivity implements
		OnItemClickListener {
	private MapListAdapter menuAdapter;
	private ListView menuList;
	private ArrayList menuItems;
	private ImageView banner ;
	private int bannerHeight;

	private void initViews() {
		menuItems = (new MenuData()).paymentItems();
		menuAdapter = new MapListAdapter(this, menuItems);
		menuList = (ListView) findViewById(R.id.menu_list);
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(this);
		banner = (ImageView) findViewById(R.id.pay_banner);
		bannerHeight = DeviceInfo.getScreenHeight(this);
		ViewGroup.LayoutParams layoutParams = banner
				.getLayoutParams();
		// The banner gets one fifth of the screen height: a 1920 px tall screen gives a 384 px
		// banner. Integer division drops any remainder.
		layoutParams.height = this.bannerHeight / 5;
		banner.setLayoutParams(layoutParams);
		banner.setImageResource(R.drawable.payment_header_icon);
	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.pay_menu);
		this.initHeader(this);
		this.showTitle("闪电付");
		this.initViews();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Positions map to screens by list order, so the order of paymentItems must match these
		// cases. Taps on any other position do nothing.
		switch (position) {
		case 0:
			this.startForwardIntent(PaymentMainActivity.class);
			break;
		case 1:
			this.startForwardIntent(PaymentHistoryMainActivity.class);
			break;
		case 2:
			this.startForwardIntent(ShopQuery_MainActivity.class);
			break;
		}

	}
}
