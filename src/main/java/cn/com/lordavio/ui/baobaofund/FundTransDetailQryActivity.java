/*
 * Lets the user choose a date range for the session's account and starts a fund transaction query.
 * initDates fills both fields with defaults and attaches touch listeners that handle date picking;
 * the query button posts page 1 with the account text and both dates, and
 * FundTransDetailQueryCallback receives the dates along with the reply.
 */
package cn.com.lordavio.ui.baobaofund;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 基金交易详情查询
 *
 */
public class FundTransDetailQryActivity extends BaseActivity implements View.OnClickListener {
	TextView accountText;

	EditText beginDateEdit, endDateEdit;
	
	private Button queryButton;
	
	private RecordInfo accountInfo;
	
	private SimpleDateFormat dateFormat;
	
	DatePickerDialog datePicker;
	
	int yearValue, monthValue;

	int pageNum, pageCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_trans_detail_qry);
		initHeader(this);
		showTitle("交易明细查询");
		initView();
	}

	private void initView() {
		accountText = (TextView)findViewById(R.id.recordinfo_select);

		beginDateEdit = (EditText)findViewById(R.id.begin_date_edit);

		endDateEdit = (EditText)findViewById(R.id.end_date_edit);

		queryButton = (Button)findViewById(R.id.query_button);

		accountInfo = constant.getSessionInfo();
		accountText.setText(accountInfo.getName());

		queryButton.setOnClickListener(this);
		beginDateEdit.setOnClickListener(this);
		endDateEdit.setOnClickListener(this);

		initDates();
	}

	private void initDates() {
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(System.currentTimeMillis());
        date.add(Calendar.MONTH, -1);
        // Default begin date is one month back and then one more day back. Example: on 15 March
        // the calendar moves to 15 February, and subtracting 86,400,000 ms formats as 14 February.
        // The day in milliseconds fits in an int, and the long result is formatted through
        // SimpleDateFormat's Object overload as a Number.
        beginDateEdit.setText(dateFormat.format((date.getTime().getTime() - 1000 * 60 * 60 * 24)));
        beginDateEdit.setOnTouchListener(new BeginDateTouchListener(FundTransDetailQryActivity.this));
		
		// End date defaults to today's date as formatted by FormatUtils.
		endDateEdit.setText(FormatUtils.getCurrentDate());
		endDateEdit.setOnTouchListener(new EndDateTouchListener(FundTransDetailQryActivity.this));
	}
	
	private void queryTrans() {
		final String beginDate = beginDateEdit.getText().toString();
		final String endDate = endDateEdit.getText().toString();
		
		activity.showDialog();

		HashMap<String, String> param = new HashMap<String,String>();
		// The account parameter is the displayed text, which initView set from the session
		// record's name.
		param.put("DepositAcct", accountText.getText().toString());	
		param.put("BeginDate", beginDate);
		param.put("EndDate", endDate);
		// A new query always starts at page 1; later pages are requested by the list screen.
		param.put("PageNum", "1");

		activity.requestPost("https://bank.example/portal/FundTrsDetailQry.do", param,
				new FundTransDetailQueryCallback(FundTransDetailQryActivity.this, beginDate, endDate));

	}

	@Override
	public void onClick(View v) {
		// Only the query button does anything here; clicks on the date fields fall through to
		// default because their touch listeners handle them.
		switch(v.getId()){
		case R.id.query_button:
			queryTrans();
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 100 from a child screen is passed up and this screen closes.
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			break;
		default:
			break;
		}
	}
}
