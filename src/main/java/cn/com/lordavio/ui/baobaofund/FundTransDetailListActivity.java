/*
 * Lists fund transactions handed over by the query screen and loads further pages on demand. The
 * first page of records, page number, page count, date range and account come from the launching
 * intent; when the list view asks for more, the next page number is posted with the same filters
 * and FundTransDetailListCallback handles the reply.
 */
package cn.com.lordavio.ui.baobaofund;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.braretro.adapter.FundTransAdapter;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 基金交易详情列表页面
 *
 */
public class FundTransDetailListActivity extends BaseActivity implements LoadMoreListener {
	RefreshListView listView;

	FundTransAdapter adapter;
	
	ArrayList transList;

	/**
	 * Last page already requested; starts at the intent's PageNum, defaulting to 0, and grows by
	 * one per load-more request.
	 */
	int pageNum;
	/**
	 * Total pages reported for the query; defaults to 0 when the extra is missing, so the first
	 * load-more call then reports no more records.
	 */
	private int pageCount;
	
	private String beginDate, endDate, accountNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_trans_detail_list);
		initHeader(this);
		showTitle("交易明细查询");
		initView();
	}

	private void initView() {
		listView = (RefreshListView)findViewById(R.id.trans_list_view);
		listView.setOnRefreshListener(this);
		
		pageNum = this.getIntent().getIntExtra("PageNum", 0);
		pageCount = this.getIntent().getIntExtra("PageCount", 0);
		beginDate = this.getIntent().getStringExtra("beginDate");
		endDate = this.getIntent().getStringExtra("endDate");
		accountNo = this.getIntent().getStringExtra("EaccNo");
		
		// Requires the "bundle" extra holding "transList"; this same list object is given to the
		// adapter.
		transList = (ArrayList)getIntent().getBundleExtra("bundle").getSerializable("transList");

		adapter = new FundTransAdapter(FundTransDetailListActivity.this, transList);

		listView.setAdapter(adapter);
	}
	
	private void requestTransList(){
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("PageNum", pageNum + "");
		param.put("DepositAcct", accountNo);
		param.put("BeginDate", beginDate);
		param.put("EndDate", endDate);
		
		activity.requestPost("https://bank.example/portal/FundTrsDetailQry.do", param,
				new FundTransDetailListCallback(FundTransDetailListActivity.this));
	}
	
	@Override
	public void onLoadMoring() {
		// Example: pageNum 1 and pageCount 3 request page 2; once pageNum reaches 3, the refresh
		// indicator is stopped and a toast says there are no more records.
		if (pageCount > pageNum) {
			pageNum += 1;

			requestTransList();
		} else {
			listView.onRefreshComplete();
			ToastUtils.showToast(FundTransDetailListActivity.this, "没有记录了", Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 100 closes this screen without passing the code on to its caller.
		switch (resultCode) {
		case 100:
			finish();
			break;
		default:
			break;
		}
	}
}
