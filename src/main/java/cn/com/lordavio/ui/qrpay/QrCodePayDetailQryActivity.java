/*
 * Collects the filters for a QR transaction history query: the session account name, a begin and
 * end date, and a payment type chosen from a spinner. The date fields default to the span from one
 * month and one day ago through today. The query button sends page 0 with ten records per page and
 * the dates widened to 14-digit stamps, and the reply goes to QrCodePayDetailQryHttpCallback. A
 * child screen that ends with result code 100 passes that code up and closes this screen as well.
 */
package cn.com.lordavio.ui.qrpay;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class QrCodePayDetailQryActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {
	
	private Button queryButton;
	TextView accountText;		
	EditText beginDateEdit;				
	EditText endDateEdit;
	private Spinner payTypeSpinner;
	
	private RecordInfo accountInfo;
	/**
	 * Today's date as FormatUtils gives it. queryRecords compares the chosen end date against it.
	 */
	private String defaultDate;

	private SimpleDateFormat dateFormat;

	private SimpleDateFormat stampFormat;
	
	String beginDate;
	String endDate;
	
	DatePickerDialog datePicker;
	
	int pageIndex;
	/**
	 * "0" stands for 付款 and "1" for 收款, the two spinner items that onItemSelected recognises. "0"
	 * is the default.
	 */
	String payType = "0";

	private void initViews() {
		accountText = (TextView) findViewById(R.id.tvAccountName);
		beginDateEdit = (EditText) findViewById(R.id.etBeginDate);
		endDateEdit = (EditText) findViewById(R.id.etEndDate);
		queryButton = (Button) findViewById(R.id.btnQuery);
		payTypeSpinner = (Spinner) findViewById(R.id.spinnerType);
		
		// The name shown here is also the text that queryRecords sends as AcNo.
		accountInfo = constant.getSessionInfo();
		accountText.setText(accountInfo.getName());
		queryButton.setOnClickListener(this);
		beginDateEdit.setOnClickListener(this);
		endDateEdit.setOnClickListener(this);
		payTypeSpinner.setOnItemSelectedListener(this);
		
		FormatUtils.setupSpinnerAdapter(this, payTypeSpinner, R.array.qr_pay_type);
		
		initDefaultDates();
	}

	private void initDefaultDates() {
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		stampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Goes one month back, then subtracts 86400000 ms (24 x 60 x 60 x 1000, one day), so the
		// begin field shows the day before the same date last month.
		calendar.add(Calendar.MONTH, -1);
		beginDateEdit.setText(dateFormat
				.format(new Date(calendar.getTime().getTime() - 86400000)));
		// onClick handles only the query button, so taps on the date fields are dealt with by
		// these touch listeners.
		beginDateEdit.setOnTouchListener(new QrCodePayDetailBeginDateTouch(this));
		
		defaultDate = FormatUtils.getCurrentDate();
		endDateEdit.setText(defaultDate);
		endDateEdit.setOnTouchListener(new QrCodePayDetailEndDateTouch(this));
	}

	private void queryRecords() {
		beginDate = beginDateEdit.getText().toString();
		endDate = endDateEdit.getText().toString();
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("AcNo", accountText.getText().toString());
		// When isDateAfter(defaultDate, endDate) holds, the end is the last second of the
		// chosen day. Otherwise it is the current time to the second. Both forms have 14 digits,
		// like stampFormat.
		boolean isEnd = StringFormatUtils2.isDateAfter(defaultDate, endDate);
		if(isEnd){
			// Removes the dashes and appends the last second of the day, so yyyy-MM-dd becomes
			// yyyyMMdd235959.
			endDate = endDate.replace("-", "")+"235959";
		}else{
			Calendar c = Calendar.getInstance();
			Date date = new Date();
			c.setTime(date);
			endDate = stampFormat.format(date);
		}
		params.put("EndDate", endDate);
		// After this, the fields beginDate and endDate hold 14-digit stamps such as
		// yyyyMMdd000000, not the text shown in the edits.
		beginDate = beginDate.replace("-", "")+"000000";
		params.put("BeginDate", beginDate);
		params.put("PayType", payType);
		params.put("PageNum", "0");
		params.put("PageMaximum", "10");
		activity.requestPost("https://portal.example/portal/QRCodeTransInfoQry.do", params, new QrCodePayDetailQryHttpCallback(this));

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 100:
			// Passes code 100 on to this screen's own caller before finishing.
			setResult(100);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btnQuery:
			queryRecords();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode_payment_record_query);
		initHeader(this);
		showTitle("历史记录查询");
		initViews();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		String item = (String)parent.getSelectedItem();
		// Any other item leaves payType as it was.
		if(item.equals("付款")){
			payType = "0";
		}else if(item.equals("收款")){
			payType = "1";
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
