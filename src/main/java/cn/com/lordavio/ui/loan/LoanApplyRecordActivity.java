/*
 * Lists loan applications a page at a time. queryRecords asks for index 0, and each pull-to-load
 * asks again with the current list size as the index. Both requests post to the same endpoint with
 * only currentIndex and hand the reply to a different callback.
 */
package cn.com.lordavio.ui.loan;

import android.os.Bundle;

import cn.com.braretro.adapter.LoanAdapter;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 贷款申请记录：第一页由 ApplyRecordCallback 显示，上拉加载下一页由 ApplyRecordMoreCallback 追加。
 */
public class LoanApplyRecordActivity extends BaseActivity implements LoadMoreListener {
	ArrayList loanList;
	LoanAdapter loanAdapter;
	RefreshListView recordListView;
	// 当前游标, 每页 10 条
	private int currentIndex = 0;

	/** 查询第一页 */
	final void queryRecords() {
		// A fresh query always restarts at index 0.
		currentIndex = 0;
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("currentIndex", currentIndex + "");
		activity.requestPost("https://loan.example/portal/LoanApplyRecordQry.do", params,
				new ApplyRecordCallback(this));
	}

	@Override
	public void onLoadMoring() {
		// The first page must have loaded, since the next page is appended to its list.
		if (loanList == null) {
			// Ends the loading indicator when there is no list to append to yet.
			recordListView.onRefreshComplete();
			return;
		}
		// The next index is the number of records already held: after a first page of 10, the
		// request sends currentIndex 10.
		currentIndex = loanList.size();
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("currentIndex", currentIndex + "");
		activity.requestPost("https://loan.example/portal/LoanApplyRecordQry.do", params,
				new ApplyRecordMoreCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_apply_record);
		initHeader(this);
		showTitle("贷款申请记录");
		recordListView = (RefreshListView) findViewById(R.id.loan_record_list);
		// This activity is the load-more listener, so onLoadMoring runs when the list asks for
		// more.
		recordListView.setOnRefreshListener(this);
		queryRecords();
	}
}
