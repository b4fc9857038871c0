/*
 * Shows the financial history records handed over by the query screen and pages through more on
 * pull-to-load. The page counters, date range and account come from intent extras. Each further
 * page is posted with those same values, and FinancialHistoryListCallback appends the reply to
 * financialInfos. The callback also steps pageNum back if the request fails.
 */
package cn.com.lordavio.ui.financial.history;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.braretro.adapter.FinancialInfoAdapter;
import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class FinancialHistory_ListActivity extends BaseActivity implements
		LoadMoreListener {
	/**
	 * listView, financialInfos, adapter and pageNum are package-private so
	 * FinancialHistoryListCallback can update them directly.
	 */
	RefreshListView listView;
	ArrayList<FinancialInfo> financialInfos;
	FinancialInfoAdapter adapter;
	int pageNum;
	private int pageCount;
	private String beginDate;
	private String endDate;
	private String eaccNo;

	private void initView() {
		listView=(RefreshListView) findViewById(R.id.listview_financial_history);
		listView.setOnRefreshListener(this);
		Intent intent=getIntent();
		// Both counters default to 0 when the extra is missing. With 0 and 0, load-more goes
		// straight to the "no more records" toast.
		pageNum=intent.getIntExtra("PageNum", 0);
		pageCount=intent.getIntExtra("PageCount", 0);
		beginDate=intent.getStringExtra("beginDate");
		endDate=intent.getStringExtra("endDate");
		eaccNo=intent.getStringExtra("EaccNo");
		Bundle bundle=intent.getBundleExtra("bundle");
		// The "bundle" extra must be present. Otherwise getBundleExtra returns null and this line
		// throws.
		financialInfos=(ArrayList<FinancialInfo>) bundle.getSerializable("FinancialInfos");
		adapter=new FinancialInfoAdapter(this, financialInfos);
		listView.setAdapter(adapter);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		// Result code 100 closes this screen. This activity does not call setResult itself.
		case 100:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_financial_history_list);

		initHeader(this);
		showTitle("理财历史查询");

		initView();


	}
	
	@Override
	public void onLoadMoring() {
		// A page is requested only while pages remain. With pageNum 1 and pageCount 3, two pulls
		// fetch pages 2 and 3, and a third pull shows the toast.
		if (pageCount > pageNum) {
			pageNum++;
			requestHistory();
		} else {
			listView.onRefreshComplete();
			ToastUtils.showToast(this, "没有记录了", Toast.LENGTH_SHORT);
		}
	}

	private void requestHistory() {
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		// pageNum here has already been raised by onLoadMoring, so this asks for the next unseen
		// page.
		params.put("PageNum", pageNum + "");
		params.put("SignAcNo",eaccNo);
		params.put("BeginDate", beginDate);
		params.put("EndDate", endDate);
		activity.requestPost("https://mobile.bank.example/portal/FinancialHisQry.do", params,
				new FinancialHistoryListCallback(this));
	}
	
}
