/*
 * Lists transaction detail rows in a RefreshListView and loads further pages when the user asks
 * for more. The first page, record count, page size, date range and date type arrive in the intent
 * built by QueryResultCallback. Each load-more request sends the next page number with the same
 * range. DetailListCallback then appends the rows, advances pageIndex and notifies the adapter.
 */
package cn.com.lordavio.ui.accqry;

import android.os.Bundle;
import android.widget.Toast;

import cn.com.braretro.adapter.AccQryDetailAdapter;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class AccQuery_DetailListActivity extends BaseActivity
		implements LoadMoreListener {

	RefreshListView listView;
	ArrayList details;
	AccQryDetailAdapter adapter;

	private int recordNumber;
	private int pageSize;
	private int pageCount;
	private int recordOffset;
	private String beginDate;
	private String endDate;
	private String dateType;

	/**
	 * Counts pages loaded through load-more, starting at 0. A request sends PaNo as pageIndex + 1,
	 * and DetailListCallback adds one only on success.
	 */
	int pageIndex;

	private void initViews() {
		listView = (RefreshListView) findViewById(R.id.lv_accqrydetail);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		details = (ArrayList) bundle.getSerializable("DetailInfos");
		recordNumber = getIntent().getIntExtra("recordNumber", 0);
		pageSize = getIntent().getIntExtra("pageSize", 0);
		// pageCount is the number of pages after the first, and pageSize must be nonzero because
		// it divides recordNumber. For example, 45 records at 10 per page gives 4. Forty records
		// gives 4 and then 3, because an exact multiple leaves no partial last page.
		pageCount = recordNumber / pageSize;
		if (pageCount != 0 && recordNumber % pageSize == 0) {
			pageCount--;
		}
		beginDate = getIntent().getStringExtra("beginDate");
		endDate = getIntent().getStringExtra("endDate");
		dateType = getIntent().getStringExtra("dateType");
		listView.setOnRefreshListener(this);
		adapter = new AccQryDetailAdapter(this,
				details);
		listView.setAdapter(adapter);
	}

	private void queryDetails() {
		this.activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();

		params.put("RecordNumber", String.valueOf(recordNumber));
		params.put("PaNo", String.valueOf(pageIndex + 1));
		params.put("Oper", "N");
		// PageNumber carries the total page count, one more than the pages remaining after the
		// first.
		params.put("PageNumber", String.valueOf(pageCount + 1));
		params.put("recordNumber", String.valueOf(recordNumber));
		params.put("BeginDate", beginDate);
		params.put("DateType", dateType);
		params.put("EndDate", endDate);
		this.activity.requestPost("https://mobile.example/portal/EAcTrsHistoryQry.do",
				params, new DetailListCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acc_query_detail_list);
		initHeader(this);
		showTitle("交易明细");

		initViews();
	}

	@Override
	public void onLoadMoring() {
		// More pages remain while pageIndex is below pageCount; for example, a pageCount of 3
		// allows load-more at pageIndex 0, 1 and 2. After that, the refresh state is closed and a
		// toast says there are no more records.
		if (pageCount > pageIndex) {
			recordOffset += pageSize;
			queryDetails();
		} else {
			listView.onRefreshComplete();
			ToastUtils.showToast(this, "没有记录了", Toast.LENGTH_SHORT);
		}
	}
}
