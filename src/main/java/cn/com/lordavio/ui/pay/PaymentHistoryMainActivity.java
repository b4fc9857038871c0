/*
 * Lets the user choose a fee type, a region or carrier and a date range, then posts a query for
 * past fee payments of the logged-in account. initViews wires the views, fills the three spinners
 * and presets the range to the last 30 days. onItemSelected turns spinner labels into the feeType
 * and areaCode fields. onClick opens a date picker or calls queryHistory, which sends those fields
 * and both date texts to the server and hands the reply to PaymentHistoryMainResponseHandler. The
 * date listeners and the response handler get this activity and share its package-visible fields.
 */
package cn.com.lordavio.ui.pay;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.DateShifter;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class PaymentHistoryMainActivity extends BaseActivity implements OnClickListener, OnItemSelectedListener{

	private Spinner regionSpinner;
	private Spinner carrierSpinner;
	private Spinner feeTypeSpinner;
	private LinearLayout phoneLayout;
	private LinearLayout waterElecLayout;
	private Button queryButton;   
	/**
	 * One-letter fee code set in onItemSelected from the fee type label: M for phone, W for water,
	 * E for electricity.
	 */
	String feeType;
	/**
	 * Both the carrier spinner and the region spinner write this field, so whichever reported a
	 * selection last decides the area code sent.
	 */
	String areaCode;
	private SimpleDateFormat dateFormat;
	private String today;
	private TextView accountView;
	EditText beginDateEdit;
	EditText endDateEdit;
	private DateShifter dateUtil;
	ArrayList items;
	Calendar calendar = Calendar.getInstance(Locale.CHINA);
	RecordInfo accountInfo;
	int pageNum;
	int pageCount;
	
	private OnDateSetListener beginDateListener = new PaymentHistoryStartDateListener(this);
	
	private OnDateSetListener endDateListener = new PaymentHistoryEndDateListener(this);
	
	/**
	 * Looks up the views and registers this activity as click and selection listener. It fills the
	 * spinners from string arrays and presets the end date to today and the begin date to 30 days
	 * earlier, both as yyyy-MM-dd.
	 */
	private void initViews() {
		accountView = (TextView) findViewById(R.id.payquery_historyAccount);
		beginDateEdit = (EditText) findViewById(R.id.payquery_historyBeginDate);
		endDateEdit = (EditText) findViewById(R.id.payquery_historyEndDate);
		phoneLayout = (LinearLayout) findViewById(R.id.payquery_order_phone_layout);
		waterElecLayout = (LinearLayout) findViewById(R.id.payquery_order_waterElect_layout);
		feeTypeSpinner = (Spinner) findViewById(R.id.payquery_spinner_ordoType);
		regionSpinner = (Spinner) findViewById(R.id.payquery_spinner_region);
		carrierSpinner = (Spinner) findViewById(R.id.payquery_snipper_operator);
		queryButton = (Button) findViewById(R.id.payquery_order_historyQuery);
		this.setControlBg(queryButton);
		queryButton.setOnClickListener(this);
		 
		// The session record's name is shown here and also sent as the account number in
		// queryHistory.
		accountInfo = constant.getSessionInfo();
		accountView.setText(accountInfo.getName().toString());
		beginDateEdit.setOnClickListener(this);
		endDateEdit.setOnClickListener(this);
		regionSpinner.setOnItemSelectedListener(this);
		feeTypeSpinner.setOnItemSelectedListener(this);
		carrierSpinner.setOnItemSelectedListener(this);
		
		FormatUtils.setupSpinnerAdapter(this, regionSpinner,
				R.array.area_list_for_paymentQuery);
		FormatUtils.setupSpinnerAdapter(this, feeTypeSpinner,
				R.array.fee_type_list);
		FormatUtils.setupSpinnerAdapter(this, carrierSpinner,
				R.array.phone_type_list);
		
		dateUtil = new DateShifter();
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		today = dateFormat.format(new Date());
		endDateEdit.setText(today);
		try {
			// subtractDays is given the formatted text. If it throws ParseException, the begin
			// field is not set, while the end field already shows today.
			Date beginDate = dateUtil.subtractDays(today, 30);
			beginDateEdit.setText(dateFormat.format(beginDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		
		
	}
	/**
	 * Always asks for page 1. feeType and areaCode go into the map as they stand, so a field that
	 * no spinner has set yet goes in as null.
	 */
	private void queryHistory() {
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("FeeType", feeType);
		param.put("AreaCode", areaCode);
		param.put("PageNum", "1");
		param.put("EndDate", endDateEdit.getText().toString());
		param.put("BeginDate", beginDateEdit.getText().toString());
		param.put("AcNo", accountInfo.getName());
		activity.requestPost("https://ebank.example/portal/LifeFeePaymentQry.do", param,new PaymentHistoryMainResponseHandler(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 is handled, and it closes this screen; other codes are ignored.
		switch (resultCode) {

		case 100:
			finish();
		break;
		}
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		
		case R.id.payquery_order_historyQuery:

			queryHistory();
			break;

		// The picker opens on the fields of calendar. The chosen date reaches the text field
		// through the listener object passed in, not through this method.
		case R.id.payquery_historyBeginDate:
			// 起始日期设置
			new DatePickerDialog(this, beginDateListener, calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
					.show();
							break;
		case R.id.payquery_historyEndDate:
				 //结束日期设置
				 new DatePickerDialog(this, endDateListener, calendar.get(Calendar.YEAR),
				  calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
				  .show();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.pay_parmentquery);
		this.initHeader(this);
		this.showTitle("缴费记录查询");
		// 初始化控件
		initViews();
	}

	

	@Override
	public void onItemSelected(AdapterView parent, View arg1, int arg2, long arg3) {
		String value = "";
		switch (parent.getId()) {
		case R.id.payquery_snipper_operator:
			// Each of the three carrier labels maps to its own area code. Any other label leaves
			// areaCode unchanged.
			String carrier = (String) parent.getSelectedItem();
			if (carrier.equals("移动")) {
				areaCode = "5200014201";
			} else if (carrier.equals("联通")) {
				areaCode = "5200024201";
			} else if (carrier.equals("电信")) {
				areaCode = "5200034201";
			}
			break;
		case R.id.payquery_spinner_ordoType:
				value = (String) parent.getSelectedItem();
			// Choosing phone shows the phone panel and hides the water/electricity panel; water
			// and electricity do the opposite.
			if (value.equals("话费")) {
				feeType = "M";
				phoneLayout.setVisibility(View.VISIBLE);
				waterElecLayout.setVisibility(View.GONE);
			} else if (value.equals("水费")) {
				feeType = "W";
				phoneLayout.setVisibility(View.GONE);
				waterElecLayout.setVisibility(View.VISIBLE);
				FormatUtils.setupSpinnerAdapter(this, regionSpinner,
						R.array.area_list_for_paymentQuery);

			} else if (value.equals("电费")) {
				feeType = "E";
				phoneLayout.setVisibility(View.GONE);
				waterElecLayout.setVisibility(View.VISIBLE);
				// Choosing electricity swaps the region list. Choosing water afterwards puts the
				// first list back; choosing phone does not.
				FormatUtils.setupSpinnerAdapter(this, regionSpinner,
						R.array.area_list_for_paymentQuery1); // 电费
			}
			break;
		case R.id.payquery_spinner_region:
			// For water, areaCode is cleared first. A label outside the three mapped ones
			// therefore leaves it empty rather than keeping a carrier's code.
			if (feeType.equals("W")) {
				areaCode = "";
				value = (String) parent.getSelectedItem();
				if (value.equals("武汉")) {
					areaCode = "52000000";
				} else if (value.equals("公安")) {
					areaCode = "52000002 ";
				} else if (value.equals("大冶")) {
					areaCode = "52000001";
				}
			}
			// For electricity only one label is mapped, and any other keeps the previous areaCode.
			// feeType must already be set when a region selection arrives, since equals is called
			// on it.
			if (feeType.equals("E")) {
				value = (String) parent.getSelectedItem();
				if (value.equals("湖北")) {
					areaCode = "52000000";
				} 
			}

			break;
		}

	}
	
	@Override
	public void onNothingSelected(AdapterView arg0) {
	
	}

}
