/*
 * Queries earnings on the session account over a date range. The account number comes from the
 * session record, and the date fields default to the 90 days ending today. Tapping a date field
 * opens a DatePickerDialog whose listener holds this activity. Search posts the displayed account
 * number with both dates, and IncomeQryCallback receives the activity and the same two dates.
 */
package cn.com.lordavio.ui.saveing;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.DateShifter;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class SaveIncome_QryActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Created once with Locale.CHINA, and both pickers open on its date. It is package-visible,
	 * and nothing in this class moves it from the time of creation.
	 */
	Calendar calendar = Calendar.getInstance(Locale.CHINA);
	TextView accountNoView; 
	EditText beginDateInput;
	EditText endDateInput;
	private DateShifter dateHelper;
	private Button queryButton;
	private String today;
	private SimpleDateFormat dateFormat;
	private RecordInfo accountInfo;
	ArrayList resultList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState); 
		
		setContentView(R.layout.activity_save_income_qry);
		initHeader(this);
		showTitle("账户支取收益查询");
		
		initViews();
	}
	
	private void initViews()
	{
		accountNoView = (TextView)findViewById(R.id.tv_save_fetch_qry_accountno);
		beginDateInput = (EditText)findViewById(R.id.et_save_fetch_qry_begindate);
		endDateInput = (EditText)findViewById(R.id.et_save_fetch_qry_enddate);
		queryButton = (Button)findViewById(R.id.btn_save_fetch_qry_search);
		accountInfo = constant.getSessionInfo();
		
		accountNoView.setText(accountInfo.getName());
		queryButton.setOnClickListener(this);
		beginDateInput.setOnClickListener(this);
		endDateInput.setOnClickListener(this);
		setControlBg(queryButton);
		setDefaultDates();
	}
	
	private void setDefaultDates(){
		// No locale is given, so the default locale formats the "yyyy-MM-dd" pattern.
		dateFormat = new SimpleDateFormat ("yyyy-MM-dd");
		Date currDate = new Date ();
		dateHelper = new DateShifter();
		today = dateFormat.format(currDate);
		// Begin is set to today first, so if subtractDays throws ParseException, begin stays today
		// and end keeps its layout text.
		beginDateInput.setText(today);
		try{
			// subtractDays receives the formatted string for today and 90. The returned Date is
			// formatted back with the same pattern for the begin field.
			currDate = dateHelper.subtractDays(today, 90);
			String beginDate = dateFormat.format(currDate);
			beginDateInput.setText(beginDate);
			endDateInput.setText(today);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A 100 from a child finishes this screen without setting a result, unlike the transfer
		// screens, which forward 100.
		switch (resultCode)
		{
		case 100:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId()){
		case R.id.et_save_fetch_qry_begindate:
			// Calendar.MONTH is zero-based, which is the form DatePickerDialog expects.
			DatePickerDialog dateDialog = new DatePickerDialog(SaveIncome_QryActivity.this, beginDateListener, 
		 			calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			dateDialog.show();
			break;
		case R.id.et_save_fetch_qry_enddate:
			DatePickerDialog dateDialog1=new DatePickerDialog(SaveIncome_QryActivity.this, endDateListener, 
		 			calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
			dateDialog1.show();
			break;
		case R.id.btn_save_fetch_qry_search:
			// The third argument, "0", is accepted by toQueryDate but not put into the request.
			toQueryDate(beginDateInput.getText().toString(),endDateInput.getText().toString(),"0");
			break;
		}
		
	}
	
	/**
	 * Both listeners are built as fields during construction, before onCreate. Begin and end use
	 * different listener classes.
	 */
	private DatePickerDialog.OnDateSetListener beginDateListener = new QryDatePickerListener(this);

	private DatePickerDialog.OnDateSetListener endDateListener = new IncomeQryDateSetListener(this);
	
	public void toQueryDate(String beginDate,String endDate,String listPage){
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		// SignAcNo is read back from the view, which initViews filled from the session record.
		params.put("SignAcNo",accountNoView.getText().toString());
		params.put("BeginDate", beginDate);
		params.put("EndDate", endDate);
		activity.requestPost("https://bank.example/portal/IntelgtEarningsQry.do", params, new IncomeQryCallback(this,beginDate,endDate));
	}
}
