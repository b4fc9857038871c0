/*
 * Lists utility payment history, starting from a first page and query settings passed in a Bundle
 * extra. Each load-more pull asks for the next page with the same account, area, dates and fee
 * type. Once pageNum reaches pageCount, a pull only ends the refresh and shows a toast. A result
 * of 100 from a started screen closes this list.
 */
package cn.com.lordavio.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.braretro.adapter.UtilityBillListAdapter;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class PaymentHistoryListActivity extends BaseActivity implements LoadMoreListener {

	/**
	 * pageNum is the last page requested and pageCount the total number of pages; both start from
	 * the bundle.
	 */
	private int pageNum;//PageNum
	private int pageCount;//PageCount
	private String beginDate;
	private String endDate;
	private String typeCode;
	private String acNo;
	private String areaCode;//地区代码
	
	
	private Bundle listBundle;
	RefreshListView refreshListView;
	UtilityBillListAdapter adapter;
	ArrayList paymentList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.page_refresh_list);
		
		//标题栏
		this.initHeader(this);
		this.showTitle("");
		//加载资源信息
		this.initViews();
	}
	
	/**
	 * 获取控件
	 */
	private void initViews(){
		refreshListView = (RefreshListView) findViewById(R.id.refresh_listview);
		refreshListView.setOnRefreshListener(this);
		
		listBundle = this.getIntent().getBundleExtra("Bundle");
		
		pageNum =  listBundle.getInt("PageNum");
		pageCount =  listBundle.getInt("PageCount");
		beginDate =  listBundle.getString("BeginDate");//查询记录起始日期
		endDate=  listBundle.getString("EndDate");//查询记录结束日期
		typeCode =  listBundle.getString("FeeType");
		acNo =  listBundle.getString("AcNo");
		areaCode =  listBundle.getString("AreaCode");//取地区代码
		paymentList =  (ArrayList) listBundle.getSerializable("PaymentList");
		
		
        adapter = new UtilityBillListAdapter(this, paymentList);
        
		refreshListView.setAdapter(adapter);
	}

	/**
	 * 加载缴费历史记录
	 */
	private void loadPaymentList(){
		// Every request reuses the bundle's filters, and only PageNum changes between calls.
		activity.showDialog();
		HashMap<String, String> postParams = new HashMap<String,String>();
		postParams.put("PageNum", pageNum+"");
		postParams.put("AcNo", acNo);
		postParams.put("AreaCode", areaCode);
		postParams.put("BeginDate", beginDate);
		postParams.put("EndDate", endDate);
		postParams.put("FeeType", typeCode);
		activity.requestPost("https://mobile.bank.example/portal/LifeFeePaymentQry.do", postParams,new PaymentHistoryListResponseHandler(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		 switch (resultCode) {
		 case 100:
		        finish();
			 break;
		 }
	}
	@Override
	public void onLoadMoring() {
		// pageNum is raised before loadPaymentList reads it. With pageNum 1 and pageCount 3, the
		// next two pulls fetch pages 2 and 3, and a third pull only shows the toast.
		if(pageCount>pageNum){
			pageNum++;
			loadPaymentList();
		}else{
			refreshListView.onRefreshComplete();
			ToastUtils.showToast(this, "", Toast.LENGTH_SHORT);
		}
	}
}
