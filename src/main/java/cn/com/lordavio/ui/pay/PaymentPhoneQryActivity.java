/*
 * List of saved phone payment records, loaded on open and extended page by page when the list asks
 * for more. queryRecords and loadMoreRecords post the same empty request but hand the reply to
 * different handlers. Tapping a row goes to PhoneQryItemClickListener, and showDeleteDialog offers
 * to choose or delete the picked record.
 */
package cn.com.lordavio.ui.pay;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.com.braretro.adapter.PaymentPhoneListAdapter;
import cn.com.braretro.entity.PaymentInfo;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class PaymentPhoneQryActivity extends BaseActivity implements
		OnClickListener, LoadMoreListener {
	
	private int pageSize;
	private int loadedCount;
	private int offset;
	private int totalCount;
	ArrayList records;
	ArrayList selectedRecords;
	PaymentPhoneListAdapter recordAdapter;
	RefreshListView recordList;
	PaymentInfo selectedInfo;
	
	private void initViews() {
		recordList = (RefreshListView) findViewById(R.id.payment_order_history_list);
		recordList.setOnRefreshListener(this);
		recordList.setOnItemClickListener(new PhoneQryItemClickListener(this));
		queryRecords();
	}

	final void queryRecords() {
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		activity.requestPost("https://ebank.example/portal/RecordQry.do", param,
				new PhoneQryResponseHandler(this));
	}

	private void loadMoreRecords() {
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		activity.requestPost("https://ebank.example/portal/RecordQry.do", param,
				new PhoneQryMoreResponseHandler(this));
	}

	final void showDeleteDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("是否选中");
		builder.setTitle("提示");
		// The positive button selects the record and the negative button deletes it, each through
		// its own listener.
		builder.setPositiveButton("确认", new PhoneQrySelectDialogListener(this));
		builder.setNegativeButton("删除", new PhoneQryDeleteClickListener(this));
		builder.create().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.pay_paymentphonequery);
		this.initHeader(this);
		this.showTitle("话费常用缴费记录");
		this.initViews();
	}

	/**
	 * Loads more only while totalCount exceeds loadedCount, and advances offset by one page before
	 * the request. For example, 25 total, 20 loaded and pageSize 10 moves offset up by 10 and
	 * fetches. With all 25 loaded, it ends the refresh and shows a no-more-records toast.
	 */
	@Override
	public void onLoadMoring() {
		if (totalCount > loadedCount) {
			offset += pageSize;
			loadMoreRecords();
		} else {
			recordList.onRefreshComplete();
			ToastUtils.showToast(this, "没有记录了",
					Toast.LENGTH_SHORT);
		}
	}
	
	@Override
	public void onClick(View view) {
	}

}
