/*
 * Delivery-method picker. It unpacks the shop, its delivery options, the goods list, the province
 * and the address sequence from the launching intent's "Bundle" extra. It then lists the options
 * through an adapter and an item-click listener, both of which receive this activity and so can
 * read these fields.
 */
package cn.com.lordavio.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import cn.com.braretro.entity.OrderShopInfo;
import cn.com.braretro.entity.SendTypeInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 快递选择
 * 
 * */
public class OrderDeliverWayActivity extends BaseActivity
{
	private ListView listView;
	private OrderShopInfo shopInfo;
	ArrayList<SendTypeInfo> sendTypeList;
	private ArrayList goodsList;
	private String province;
	private String addrSeq;
	private HashMap extraMap;
	/**
	 * selectedIndex is the position of the chosen option. initViews sets it to 0, so the first
	 * option is the starting choice.
	 */
	private int selectedIndex; // 选中项

	
	/**
	 * 初始化控件
	 * **/
	private void initViews()
	{	
		selectedIndex = 0;
		extraMap = new HashMap();
		Bundle bundle = new Bundle();
		Intent intent = getIntent();
		// The empty Bundle created above is replaced by the intent's "Bundle" extra. The launching
		// screen must supply this extra with a "shopInfo" entry, or the next lines fail.
		bundle = intent.getBundleExtra("Bundle");
		shopInfo = (OrderShopInfo) bundle.getSerializable("shopInfo");
		// The delivery options come from the shop object rather than from a separate extra.
		sendTypeList = shopInfo.getSendTypeList();
		goodsList = (ArrayList) bundle.getSerializable("GoodList");
		province = bundle.getString("Prov");
		addrSeq = bundle.getString("AddrSeq");
		listView = (ListView) findViewById(R.id.kuaidi_ListView);
		// The adapter and listener are attached only after every field is loaded, because both are
		// handed the activity and read its state.
		listView.setAdapter(new DeliverWayAdapter(this));
		listView.setOnItemClickListener(new DeliverWayItemClickListener(this));
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kuaidi);
		initHeader(this);
		showTitle("快递选择");
		initViews();

	}
}
