/*
 * Lists the user's crowdfunds a page at a time for the account held in the session.
 * requestFirstPage posts only the account number. While pageCount exceeds pagesAppended,
 * onLoadMoring advances currentIndex by pageSize, and requestNextPage sends it with recordNumber
 * and the account. Response callbacks receive this activity, and result code 100 from a child
 * screen is passed up and closes this screen.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.braretro.adapter.CrowdFundAdapter;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的众筹、参与众筹查询界面
 */

public class MyCrowdFund_QryListActivity extends BaseActivity implements LoadMoreListener {

	RefreshListView listView;
    ArrayList items;
    CrowdFundAdapter adapter;
    // 首页之后的页数
    int pageCount;
    // 已追加的页数
    int pagesAppended;
    /**
     * recordNumber is sent back as is, and pageSize is how far currentIndex moves per load.
     */
    int recordNumber, pageSize;
	/**
	 * Starts at 0 and only grows, by pageSize on each load.
	 */
	private int currentIndex;
	private RecordInfo account;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crowdfund_myfinancial_list);
		//添加返回头部
		initHeader(this);
		//添加返回头部标题
		showTitle("我的众筹");
		
		initViews();
	}
	private void initViews() {
		// Read before any request, since both requests send its name as AccountNo; it must be
		// non-null.
		account = constant.getSessionInfo();
		listView = (RefreshListView)findViewById(R.id.crowd_list_top);
		listView.setOnRefreshListener(this);
		requestFirstPage();
		listView.setOnItemClickListener(new MyItemClickListener(this));
	}

	private void requestFirstPage() {
		activity.showDialog();
		HashMap params = new HashMap();
		params.put("AccountNo", account.getName());
		activity.requestPost("https://bank.example/portal/" +  "MyCrowdFundList.do", params, new PagedListResponseCallback(this));
	}
	
	private void requestNextPage() {
		activity.showDialog();
		HashMap params = new HashMap();
		params.put("recordNumber", recordNumber + "");
		params.put("currentIndex", currentIndex + "");
		params.put("AccountNo", account.getName());
		activity.requestPost("https://bank.example/portal/" +  "MyCrowdFundList.do", params, new NextPageResponseCallback(this));
	}
	
	@Override
	public void onLoadMoring() {
		// Loads more while pageCount > pagesAppended. For example, with 25 records at 10 a page
		// (pageCount 2) and one page appended, the offset moves by pageSize and another page is
		// requested.
		if(pageCount > pagesAppended){ //表示可以继续加载更多
			// With pageSize 10, an offset of 0 becomes 10 for the second page.
			currentIndex = currentIndex + pageSize;
			requestNextPage();
		} else {
			//刷新完毕（重置上下滑动的View状态）
			listView.onRefreshComplete();
			ToastUtils.showToast(MyCrowdFund_QryListActivity.this, "没有记录了", Toast.LENGTH_SHORT);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 100 is forwarded with setResult and this screen finishes; other codes are
		// ignored.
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
}
