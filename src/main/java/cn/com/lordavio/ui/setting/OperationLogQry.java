/*
 * Operation log query form. Four quick-range buttons fill the begin and end date fields and post a
 * query tagged with a DateType code. initView wires the buttons and both date fields to this
 * listener, styles the buttons, and then fills the default range: the first day of the current
 * month through today. Each query shows the progress dialog and passes the response, together with
 * the type, to OperationLogCallback. Result code 100 from a child screen closes this one.
 */
package cn.com.lordavio.ui.setting;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class OperationLogQry extends BaseActivity implements View.OnClickListener {

	private Button todayButton;
	private Button weekButton;
	private Button monthButton;
	private Button allButton;
	EditText endDateEdit;
	EditText beginDateEdit;
	private String dateType;
	ArrayList records;
	private SimpleDateFormat dateFormat;
	DatePickerDialog datePicker;
	int recordNumber;
	int pageSize;
	int pageCount;

	private void initView() {
		todayButton = (Button) findViewById(R.id.btn_today);
		weekButton = (Button) findViewById(R.id.btn_7day);
		monthButton = (Button) findViewById(R.id.btn_1month);
		allButton = (Button) findViewById(R.id.btn_all);
		beginDateEdit = (EditText) findViewById(R.id.tv_beginDate);
		endDateEdit = (EditText) findViewById(R.id.tv_endDate);

		todayButton.setOnClickListener(this);
		weekButton.setOnClickListener(this);
		monthButton.setOnClickListener(this);
		allButton.setOnClickListener(this);

		// Clicks on the date fields reach onClick but fall to the default branch; date entry goes
		// through the touch listeners set in initDefaultDates.
		beginDateEdit.setOnClickListener(this);
		endDateEdit.setOnClickListener(this);

		setControlBg(todayButton);
		setControlBg(weekButton);
		setControlBg(monthButton);
		setControlBg(allButton);

		initDefaultDates();

	}

	private void initDefaultDates() {
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Takes the first seven characters of getCurrentDate as the year-month prefix, so it
		// relies on that value starting with yyyy-MM; appending "-01" gives the first day of the
		// month.
		String yearMonth = FormatUtils.getCurrentDate().substring(0, 7);
		beginDateEdit.setText(yearMonth + "-01");
		beginDateEdit.setOnTouchListener(new StartDateTouchListener(this));
		endDateEdit.setText(FormatUtils.getCurrentDate());
		endDateEdit.setOnTouchListener(new EndDateTouchListener(this));
	}

	private void queryRecords(String type) {
		activity.showDialog();
		HashMap requestData = new HashMap();
		// Sends whatever text the date fields hold at call time, including manual edits.
		requestData.put("BeginDate", beginDateEdit.getText().toString());
		requestData.put("EndDate", endDateEdit.getText().toString());
		requestData.put("DateType", type);

		activity.requestPost("https://ebank.example/portal/OptRecordQry.do", requestData,
				new OperationLogCallback(this, type));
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_today:
			// Type "0": begin and end are both today.
			beginDateEdit.setText(FormatUtils.getCurrentDate());
			endDateEdit.setText(FormatUtils.getCurrentDate());
			dateType = "0";
			queryRecords(dateType);
			break;
		case R.id.btn_7day:
			// -6 rather than -7 because the range includes today, which gives seven days in all;
			// the month button's -29 gives 30 days the same way.
			beginDateEdit.setText(FormatUtils.getDateAfterDays(-6));
			endDateEdit.setText(FormatUtils.getCurrentDate());
			dateType = "1";
			queryRecords(dateType);
			break;
		case R.id.btn_1month:
			beginDateEdit.setText(FormatUtils.getDateAfterDays(-29));
			endDateEdit.setText(FormatUtils.getCurrentDate());
			dateType = "2";
			queryRecords(dateType);
			break;
		case R.id.btn_all:
			// Type "3" leaves the date fields unchanged and sends their current text.
			dateType = "3";
			queryRecords(dateType);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oper_qry);
		initHeader(this);
		showTitle("操作日志查询");
		initView();
	}

}
