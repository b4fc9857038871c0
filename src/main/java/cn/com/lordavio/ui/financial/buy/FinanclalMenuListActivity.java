/*
 * Shows the finance menu: a list built from MenuData's finance items under a header image. Some
 * rows open a screen at once. The crowdfunding and risk-assessment rows first show a progress
 * dialog and post an empty map to the server. CrowdStateCallback or RiskAssessCheckCallback then
 * closes that dialog and decides where to go.
 */
package cn.com.lordavio.ui.financial.buy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.braretro.adapter.MapListAdapter;
import cn.com.braretro.entity.RiskAssessInfo;
import cn.com.braretro.util.DeviceInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.base.MenuData;
import cn.com.lordavio.ui.financial.history.FinancialHistory_QueryActivity;
import cn.com.lordavio.ui.financial.my.FinancialCancel_ListActivity;
import cn.com.lordavio.ui.financial.my.FinancialMyQryActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 星理财
 */
public class FinanclalMenuListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private ListView menuList;
	private MapListAdapter menuAdapter;
	private ArrayList menuItems;
	private ImageView headerImage;
	private int screenHeight;
	/**
	 * Package-visible so RiskAssessCheckCallback can store the parsed assessment here before
	 * passing it to the next screen.
	 */
	RiskAssessInfo riskAssessInfo;

	private void initViews() {

		// The adapter is built from this same list, so row positions in onItemClick index into it.
		menuItems = new MenuData().financeItems();
		menuAdapter = new MapListAdapter(this, menuItems);
		menuList = (ListView) findViewById(R.id.m_listView);
		headerImage = (ImageView) findViewById(R.id.m_headerImage);
		screenHeight = DeviceInfo.getScreenHeight(this);
		ViewGroup.LayoutParams params = headerImage.getLayoutParams();
		// The header height is set from code to a fifth of the screen height, e.g. 1920 px gives
		// 384 px, whatever height the layout gives it.
		params.height = screenHeight / 5;
		headerImage.setLayoutParams(params);
		headerImage.setImageResource(R.drawable.bg_menu_top);
		menuList.setAdapter(menuAdapter);
		menuList.setOnItemClickListener(this);
	}

	private void requestRiskAssess() {
		activity.showDialog();
		HashMap data = new HashMap();
		String url = "https://server.example/portal/RiskAssessmentPreQry.do";
		activity.requestPost(url, data, new RiskAssessCheckCallback(
				FinanclalMenuListActivity.this));
	}

	private void requestCrowdState() {
		activity.showDialog();
		HashMap data = new HashMap();
		String url = "https://server.example/portal/FinancialBuyQryPre.do";
		activity.requestPost(url, data, new CrowdStateCallback(
				FinanclalMenuListActivity.this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menulist);
		initHeader(this);
		showTitle("星理财");
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// 星理财业务
		switch (position) {
		// Each case number must match the row's place in MenuData.financeItems(). If that list is
		// reordered without updating these cases, taps open the wrong screen. Positions above 5 do
		// nothing.
		case 0:
			// 星理财查询
			startForwardIntent(FinancialQryActivity.class);
			break;
		case 1:
			// 众筹进入预处理
			requestCrowdState();
			break;
		case 2:
			// 星理财我的交易查询
			startForwardIntent(FinancialMyQryActivity.class);
			break;
		case 3:
			// 风险测评
			requestRiskAssess();
			break;
		case 4:
			// 星理财我的交易撤单
			startForwardIntent(FinancialCancel_ListActivity.class);
			break;
		case 5:
			// 星理财历史交易查询
			startForwardIntent(FinancialHistory_QueryActivity.class);
			break;
		}
	}
}
