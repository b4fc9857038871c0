/*
 * Paged list of operation log records. The first page arrives with the Intent: the list sits in
 * the "bundle" extra under "operList", and the total record count, page size and query dates come
 * as separate extras. RefreshListView calls onLoadMoring when the user asks for more, and that
 * call either requests the next page or ends loading. Each request repeats the original date query
 * with the record count and page offset, and OperationLogMoreCallback receives the result.
 * currentPage is package-visible, so classes in this package can reach it.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.braretro.adapter.OperationLogAdapter;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class OperationLogQryList extends BaseActivity implements LoadMoreListener {

	RefreshListView refreshListView;
	ArrayList operList;
	OperationLogAdapter adapter;
	private String beginDate, endDate, dataType;
	private int recordNumber, pageSize;
	int currentPage;
	private int pageCount, currentIndex;

	private void initView() {
		refreshListView = (RefreshListView) findViewById(R.id.rlv_oper_list);
		refreshListView.setOnRefreshListener(this);
		// The keys "Startdata", "Enddata" and "dataType" must match exactly what the launching
		// screen puts.
		beginDate = this.getIntent().getStringExtra("Startdata");
		endDate = this.getIntent().getStringExtra("Enddata");
		dataType = this.getIntent().getStringExtra("dataType");
		// Both counts default to 0 when the extra is absent.
		recordNumber = this.getIntent().getIntExtra("recordNumber", 0);
		pageSize = this.getIntent().getIntExtra("pageSize", 0);
		// Pages after the first: 45 records at 10 per page gives 4, 40 gives 3. pageSize must not be 0 here.
		pageCount = (recordNumber - 1) / pageSize;
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		operList = (ArrayList) bundle.getSerializable("operList");
		adapter = new OperationLogAdapter(context, operList);
		refreshListView.setAdapter(adapter);
	}

	private void requestRecords() {
		activity.showDialog();
		HashMap requestData = new HashMap();
		// Numbers are sent as decimal strings.
		requestData.put("recordNumber", recordNumber + "");
		requestData.put("currentIndex", currentIndex + "");
		requestData.put("EndDate", endDate);
		requestData.put("BeginDate", beginDate);
		requestData.put("DateType", dataType);

		activity.requestPost("https://ebank.example/portal/OptRecordQry.do", requestData,
				new OperationLogMoreCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.oper_qry_list);
		initHeader(this);
		showTitle("操作日志列表");
		initView();
	}

	@Override
	public void onLoadMoring() {

		// With pageCount 4, currentPage values 0 to 3 trigger a request; at 4 the list stops
		// loading and shows a "no more records" toast.
		if (pageCount > currentPage) {
			// currentIndex is the offset of the next page, taken from the pages loaded so far,
			// e.g. 10, 20, 30.
			currentIndex = (currentPage + 1) * pageSize;
			requestRecords();
		} else {
			// Clears the pending load-more state so the list can be pulled again.
			refreshListView.onRefreshComplete();
			ToastUtils.showToast(this, "没有记录了", Toast.LENGTH_SHORT);
		}
	}
}
