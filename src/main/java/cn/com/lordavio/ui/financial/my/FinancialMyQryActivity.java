/*
 * Lists the current user's held financial products and opens a product's detail. The account comes
 * from the session info and is sent as "EAcct" in every list request. The first page is fetched by
 * requestList through MyQryListCallback, and later pages by requestNextPage through
 * MyQryAppendCallback. A detail is posted using the product's code, amount, volume, redeem flag
 * and currency. That can happen through requestDetail, with MyQryDetailCallback, or through
 * onItemClick, with MyQryDetailOpenCallback. When a later screen returns 100, this screen passes
 * it up and closes.
 */
package cn.com.lordavio.ui.financial.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.com.braretro.adapter.FinancialMyAdapter;
import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class FinancialMyQryActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, LoadMoreListener {

	RefreshListView listView;
	ArrayList<FinancialInfo> financialInfos;
	FinancialMyAdapter adapter;
	private RecordInfo accountInfo;
	int pageNum;
	int pageCount;

	private void initView() {
		accountInfo = constant.getSessionInfo();
		// The list request goes out before listView is looked up. Its callback runs only after the
		// reply arrives.
		requestList();
		listView = (RefreshListView) this.findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		// setOnItemClickListener keeps one listener. This call replaces the activity set two lines
		// above, so list clicks go to MyQryItemClickListener.
		listView.setOnItemClickListener(new MyQryItemClickListener(this));
	}

	/**
	 * pos indexes financialInfos directly, so it must lie within that list. Each call posts one
	 * detail request and shows the progress dialog.
	 */
	void requestDetail(int pos) {
		FinancialInfo info = financialInfos.get(pos);
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("PrdCode", info.getPrdCode());
		params.put("PrdAmt", info.getPrdAmt());
		params.put("PrdVol", info.getPrdVol());
		params.put("IsRedeem", info.getIsRedeem());
		params.put("CcyType", info.getCcyType());
		activity.requestPost("https://mobile.bank.example/portal/FinancialDetailQry.do", params,
				new MyQryDetailCallback(this));
	}

	private void requestList() {
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("EAcct", accountInfo.getName());
		// The map keys are case-sensitive, so "EAcct" and "Eacct" are two separate parameters. The
		// first carries the account name, and the second carries an empty string.
		params.put("ProType", "");
		params.put("Eacct", "");
		activity.requestPost("https://mobile.bank.example/portal/FinancialByPerQry.do", params,
				new MyQryListCallback(this));
	}

	private void requestNextPage() {
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		// pageNum has already been raised by onLoadMoring, so this asks for the next page along
		// with the same account.
		params.put("PageNum", pageNum + "");
		params.put("EAcct", accountInfo.getName());
		activity.requestPost("https://mobile.bank.example/portal/FinancialByPerQry.do", params,
				new MyQryAppendCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			break;
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_financial_my_qry);

		initHeader(this);
		showTitle("持有理财产品列表");

		initView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The switch runs the detail request only when the parent is the view with id listview.
		// Any other parent does nothing.
		switch (parent.getId()) {
		case R.id.listview:
			FinancialInfo info = financialInfos.get(position);
			activity.showDialog();
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("PrdCode", info.getPrdCode());
			params.put("PrdAmt", info.getPrdAmt());
			params.put("PrdVol", info.getPrdVol());
			params.put("IsRedeem", info.getIsRedeem());
			params.put("CcyType", info.getCcyType());
			activity.requestPost("https://mobile.bank.example/portal/FinancialDetailQry.do", params,
					new MyQryDetailOpenCallback(this));
			break;
		}
	}

	@Override
	public void onLoadMoring() {
		// A page is fetched only while pageCount is greater than pageNum. Otherwise the refresh
		// state ends and a "no more records" toast appears.
		if (pageCount > pageNum) {
			pageNum++;
			requestNextPage();
		} else {
			listView.onRefreshComplete();
			ToastUtils.showToast(this, "没有记录了", Toast.LENGTH_SHORT);
		}
	}
	
}
