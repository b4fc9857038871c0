/*
 * Collects an account and a date range, then posts the first page of a financial history query.
 * The account box is filled from the session info, and the two date boxes get default dates and
 * touch listeners that open a date picker. The query button calls toQueryData.
 * FinancialHistoryQueryCallback then fills pageNum, pageCount and financialInfos and starts the
 * list screen. When that screen chain returns result code 100, this screen passes 100 to its own
 * caller and closes.
 */
package cn.com.lordavio.ui.financial.history;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class FinancialHistory_QueryActivity extends BaseActivity implements View.OnClickListener{
	private RecordInfo accountInfo;
	private Button queryButton;
	private SimpleDateFormat dateFormat;
	/**
	 * These fields are package-private because the touch listeners and the query callback in this
	 * package read or write them.
	 */
	TextView accountView;
	EditText beginDateEdit;
	EditText endDateEdit;
	DatePickerDialog datePicker;
	int pageNum;
	int pageCount;
	ArrayList<FinancialInfo> financialInfos;
	
	private void initView(){
		accountView  = (TextView) findViewById(R.id.ea_eacct_history);
		beginDateEdit = (EditText) findViewById(R.id.edit_begin_date);
		endDateEdit = (EditText) findViewById(R.id.edit_end_date);
		queryButton = (Button) findViewById(R.id.btn_query_history);
		accountInfo = constant.getSessionInfo();
		accountView.setText(accountInfo.getName());
		queryButton.setOnClickListener(this); 
		// 对日期输入框添加监听
		beginDateEdit.setOnClickListener(this);
		endDateEdit.setOnClickListener(this);
		initDateInput();
	}
	
	private void initDateInput() {
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The begin date defaults to the Date that FormatUtils.addMonthsToDate returns for today,
        // formatted as yyyy-MM-dd. The end date defaults to FormatUtils.getCurrentDate().
        Date lastDate = FormatUtils.addMonthsToDate(FormatUtils.getToday(), 1, true);
		beginDateEdit.setText(dateFormat.format(lastDate));
		beginDateEdit.setOnTouchListener(new BeginDateTouchListener(this));
		endDateEdit.setText(FormatUtils.getCurrentDate());
		endDateEdit.setOnTouchListener(new EndDateTouchListener(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 100:
			// Passing 100 upward lets every screen in the chain that handles 100 close as well.
			setResult(100);
			finish();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_query_history:
			toQueryData("0");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_financial_history_qry);
		
		initHeader(this);
		showTitle("理财历史查询");
	    
	    initView();
		
	}
	
	public void toQueryData(String pageNo) {
    	// The dates are read once, here. They are then given both to the request and to the
    	// callback, so the list screen pages over the same range that was queried.
    	String beginDate=beginDateEdit.getText().toString();
    	String endDate=endDateEdit.getText().toString();
    	activity.showDialog();
	    HashMap<String, String> params = new HashMap<String, String>();
	    params.put("SignAcNo", accountView.getText().toString());
	    params.put("BeginDate", beginDate);
	    params.put("EndDate", endDate);
	    // The first query always asks for page "1". Later pages are fetched by the list screen.
	    params.put("PageNum", "1");
	    activity.requestPost("https://mobile.bank.example/portal/FinancialHisQry.do", params,new FinancialHistoryQueryCallback(this,beginDate,endDate));
	  }
}
