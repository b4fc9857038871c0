/*
 * Shows one of the user's crowdfunds in a list whose non-selectable header holds the detail
 * fields, with a cancel button below. bindCrowdInfo reads the CrowdFundInfo from the intent and
 * enables cancelling only for state "0". It then calls requestCrowdDetail, which posts the
 * crowdfund code and amount. requestProductDetail posts a product detail query, and
 * toNextCancelActivity asks for confirmation through a dialog whose listener receives the given
 * info. Result code 100 from a child screen is passed up and closes this screen.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.braretro.adapter.CrowdInitiatorAdapter;
import cn.com.braretro.entity.CrowdFundInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的众筹_详情界面
 */

public class MyCrowdFund_QryDetailActivity extends BaseActivity {

	CrowdFundInfo info;
	
	TextView productNameView, crowdMoneyView, periodView, stateView;
	private Button cancelButton;//撤销按钮
	private LinearLayout headerPanel;
	TextView fundDateView, endDateView;
	
	ArrayList items;
	ListView listView;
    CrowdInitiatorAdapter adapter;
	
	private String crowdFundState;//众筹状态
	/**
	 * Session account, read once in initViews.
	 */
	RecordInfo accountInfo;//理财账户信息
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycrowdfund_fund_detailinfomation);
		//添加返回头部
		initHeader(this);
		//设置返回头部标题
		showTitle("我的众筹详情");
		
		initViews();
	}

	private void initViews() {
		accountInfo = constant.getSessionInfo();
		
		listView = (ListView) findViewById(R.id.execute_info_list);
		// Inflated without a parent, so its views are looked up on detailView itself rather than
		// through the activity.
		View detailView = LayoutInflater.from(context).inflate(R.layout.layout_listview_mycrowdfund_fund_detailinfomation, null);
		
		productNameView = (TextView) detailView.findViewById(R.id.crowd_detail_product_name);
		crowdMoneyView = (TextView) detailView.findViewById(R.id.crowd_detail_money);
		periodView = (TextView) detailView.findViewById(R.id.crowd_detail_time);
		stateView = (TextView) detailView.findViewById(R.id.crowd_detail_crowdfund_state);
		// cancelButton lives in the activity layout, unlike the header views around it.
		cancelButton  = (Button) findViewById(R.id.delete_btn);
		fundDateView = (TextView) detailView.findViewById(R.id.detail_established);
		endDateView = (TextView) detailView.findViewById(R.id.detail_prd_end_date);
		headerPanel = (LinearLayout) detailView.findViewById(R.id.crowd_panel1);
		
		detailView.setFocusable(false);
		detailView.setEnabled(false);
		
		//添加listview头部
		listView.addHeaderView(detailView, null, false);
		
		cancelButton.setOnClickListener(new CancelClickListener(this));
		headerPanel.setOnClickListener(new ExecuteClickListener(this));
		
		bindCrowdInfo();
	}
	
	/**
	 * 请求众筹产品详细信息
	 */
	final void requestProductDetail() {
		activity.showDialog();
		
		HashMap params = new HashMap();
		params.put("PrdCode", info.getProductCode());
		// PrdDay is filled from the product period.
		params.put("PrdDay", info.getProductPeriod());
		
		activity.requestPost("https://bank.example/portal/MyCrowdFundDetailInfoQry.do", params, new ProductDetailResponseCallback(this));
	}
	
	/**
	 * 绑定我的众筹列表项
	 */
	private void bindCrowdInfo() {
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		info = (CrowdFundInfo) bundle.getSerializable("CrowdFundInfo");
		crowdFundState = info.getCrowdFundState();
		// The state must be non-null; only "0" enables cancelling, and any other value greys out
		// and disables the button.
		if (crowdFundState.equals("0")) {
			cancelButton.setBackgroundResource(R.drawable.btn_selecter_confirm);
			cancelButton.setEnabled(true);
		}else {
			cancelButton.setBackgroundResource(R.color.btn_bottom_gray);
			cancelButton.setEnabled(false);
		} 
		// Runs only after info is set, since the request reads its code and amount.
		requestCrowdDetail();
	}

	/**
	 * 请求查询我的众筹详情接口
	 */
	private void requestCrowdDetail() {
		activity.showDialog();
		
		HashMap params = new HashMap();
		params.put("CrowdFundCode", info.getCrowdFundCode());//众筹代码
		params.put("CrowdMoney", info.getCrowdMoney());
		
		activity.requestPost("https://bank.example/portal/MyCrowdFundDetailQry.do", params, new DetailLoadResponseCallback(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 100:
			//设置返回码
			setResult(100);
			//结束当前Activity
			finish();
			break;

		default:
			break;
		}
	}
	
	public void toNextCancelActivity(CrowdFundInfo info) {
		// The confirm listener gets the info passed in here, which may differ from the info field.
		DialogUtils.showConfirmDialog(MyCrowdFund_QryDetailActivity.this, "请确认是否撤单", new CancelConfirmListener(this, info));
	}
}
