/*
 * Lists the financial orders that can be cancelled, loading page 1 on open and more pages on
 * pull-to-load. The fields are package-private so the page callbacks and the item click listener
 * in this package can fill and read them. CancelListQueryCallback handles the first page and
 * CancelListAppendCallback handles later pages. Item clicks go to CancelListItemClickListener.
 * When a later screen returns result code 100, this screen passes it up and closes.
 */
package cn.com.lordavio.ui.financial.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.braretro.adapter.FinancialCancelAdapter;
import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FinancialCancel_ListActivity extends BaseActivity implements LoadMoreListener{

	RefreshListView listView;
	int pageNum;
	int pageCount;

	FinancialCancelAdapter adapter;
	ArrayList<FinancialInfo> financialInfos;

	private void initView() {
		listView = (RefreshListView) this.findViewById(R.id.listview_cancel);
		// The first request is sent before the refresh and item listeners are attached. The reply
		// comes back through a callback later.
		requestList();
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(new CancelListItemClickListener(this));
	}


	private void requestList() {
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		// The first request always asks for page "1", whatever pageNum holds.
		params.put("PageNum", "1");
		activity.requestPost("https://mobile.bank.example/portal/FinancialCancelList.do", params,
				new CancelListQueryCallback(this));
	}

	private void requestNextPage() {
		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();
		// pageNum has already been raised by onLoadMoring before this runs.
		params.put("PageNum", pageNum + "");
		activity.requestPost("https://mobile.bank.example/portal/FinancialCancelList.do", params,
				new CancelListAppendCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 100:
			setResult(100);
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_financial_cancel_list);

		initHeader(this);
		showTitle("可撤销理财列表");

		initView();
	}

	@Override
	public void onLoadMoring() {
		// Another page is fetched only while pageCount is greater than pageNum. Otherwise the load
		// state is ended and a "no more records" toast appears.
		if (pageCount > pageNum) {
			pageNum++;
			requestNextPage();
		} else {
			listView.onRefreshComplete();
			ToastUtils.showToast(this, "没有记录了", Toast.LENGTH_SHORT);
		}
	}

}
