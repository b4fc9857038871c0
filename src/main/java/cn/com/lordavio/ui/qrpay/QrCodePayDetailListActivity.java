/*
 * Shows QR transaction records, starting with the page and list the caller passes in the Intent,
 * and asks the server for the next page each time the list wants more. The query filters also come
 * from the Intent and stay fixed; only pageNum advances. A child screen that ends with result code
 * 100 closes this one too.
 */
package cn.com.lordavio.ui.qrpay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.braretro.adapter.QrPayRecordAdapter;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class QrCodePayDetailListActivity extends BaseActivity implements LoadMoreListener{
	ArrayList transList;
	QrPayRecordAdapter adapter;
	
	RefreshListView refreshListView;
	
	/**
	 * Index of the last page loaded, starting from the Intent's "PageNum" (0 if absent).
	 */
	int pageNum;
	String skip = "0" ;
	private String beginDate;
	private String endDate;
	private String accNo;
	private String payType;
	
	
	private void initViews(){
		refreshListView = (RefreshListView) findViewById(R.id.lvTransList);
		refreshListView.setOnRefreshListener(this);
		
		Intent intent = getIntent();
		pageNum = intent.getIntExtra("PageNum", 0);
		// The server reports "1" when more pages exist, here and in each load-more reply. A missing
		// or any other value stops paging.
		skip = intent.getStringExtra("Skip");
		beginDate = intent.getStringExtra("beginDate");
		endDate = intent.getStringExtra("endDate");
		accNo = intent.getStringExtra("EaccNo");
		payType = intent.getStringExtra("PayType");
		
		// The caller must put a Bundle under "bundle" that holds "transList", or this line throws.
		transList = (ArrayList)intent.getBundleExtra("bundle").getSerializable("transList");
		adapter = new QrPayRecordAdapter(this, transList);
		refreshListView.setAdapter(adapter);
		
	}
	
	private void requestRecords(){
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		
		params.put("PageNum", pageNum+"");
		params.put("AcNo", accNo);
		// Only the begin date gets the midnight suffix here, so yyyyMMdd becomes yyyyMMdd000000.
		// EndDate is sent as received.
		params.put("BeginDate", beginDate+"000000");
		params.put("EndDate", endDate);
		params.put("PayType", payType);
		params.put("PageMaximum", "10");
		
		activity.requestPost("https://portal.example/portal/QRCodeTransInfoQry.do", params, new QrCodePayDetailListHttpCallback(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 100:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode_payment_record_list);
		initHeader(this);
		showTitle("历史记录");
		initViews();
	}
	
	@Override
	public void onLoadMoring() {
		if (skip!=null&&"1".equals(skip)) {
			// Incremented first because requestRecords reads pageNum for the new request.
			pageNum++;
			requestRecords();
		} else {
			refreshListView.onRefreshComplete();
			ToastUtils.showToast(this, "没有记录了", Toast.LENGTH_SHORT);
		}
	}
}
