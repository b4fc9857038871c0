/*
 * Shows a paged list of paid earnings. The first page arrives in the "DetailInfos" serializable of
 * the nested "bundle" extra, while recordNumber, pageSize, the dates and the account come as
 * top-level extras. A load-more gesture calls onLoadMoring, which moves currentIndex forward by
 * pageSize and posts the same earnings query again. IncomeListPageCallback receives this activity,
 * and the list, adapter and pagesAppended are package-visible to it.
 */
package cn.com.lordavio.ui.saveing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.braretro.adapter.DepositDetailAdapter;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SaveIncome_QryListActivity extends BaseActivity implements LoadMoreListener
{
	RefreshListView listView;
	ArrayList detailList;
	DepositDetailAdapter detailAdapter;
	private int recordNumber;
	private int pageSize;
	int pagesAppended;
	private int pageCount;
	private int currentIndex;
	private String beginDate;
	private String endDate;
	private String accountNo;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_save_income_qry_list);
		initHeader(this);
		showTitle("已支付收益查询");
		
		initViews();
	}
	
	private void initViews()
	{
		listView = (RefreshListView)findViewById(R.id.lv_common_detaillist);
		listView.setOnRefreshListener(this);
		recordNumber = getIntent().getIntExtra("recordNumber", 0);
		// pageSize defaults to 0 when the extra is missing. It must be nonzero, because the
		// division below would throw ArithmeticException.
		pageSize = getIntent().getIntExtra("pageSize", 0);
		beginDate = getIntent().getStringExtra("beginDate");
		endDate = getIntent().getStringExtra("endDate");
		accountNo = getIntent().getStringExtra("EaccNo");
		
		// 计算总页数
		pageCount = recordNumber / pageSize;
		// This counts the pages after the first. For example, 45 records of 10 give 4; 40 give 4 -
		// 1 = 3; 5 give 0, so no further load is ever posted.
		if (pageCount != 0 && recordNumber % pageSize == 0)
			pageCount--;
		
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		detailList = (ArrayList) bundle.getSerializable("DetailInfos");
		detailAdapter = new DepositDetailAdapter(this, detailList);
		listView.setAdapter(detailAdapter);
		listView.setOnItemClickListener(new IncomeListItemClickListener(this));
	}
	
	private void loadEarnings()
	{
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		// Both counters are sent as decimal strings. currentIndex starts at 0 and grows by
		// pageSize with each load.
		params.put("recordNumber", new StringBuilder(String.valueOf(recordNumber)).toString());
		params.put("currentIndex", new StringBuilder(String.valueOf(currentIndex)).toString());
		params.put("SignAcNo",accountNo);
		params.put("BeginDate", beginDate);
		params.put("EndDate", endDate);
		activity.requestPost("https://bank.example/portal/IntelgtEarningsQry.do", params, new IncomeListPageCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (resultCode)
		{
		case 100:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onLoadMoring() {
		// pagesAppended is never changed in this class. More is loaded only while pageCount exceeds
		// it.
		if (pageCount > pagesAppended) {
			// With pageSize 10, successive loads send currentIndex 10, 20, 30 and so on.
			currentIndex += pageSize;
			loadEarnings();
		} else{
			// Ends the pull state and tells the user there are no more records.
			listView.onRefreshComplete();
			ToastUtils.showToast(this, "没有记录了", Toast.LENGTH_SHORT);
		}
			
	}
}
