/*
 * Query form for fund income details. It fills the account from the session and takes the product
 * and TA codes from the "Bundle" extra. It pre-fills a date range that starts a month and a day
 * back and ends today, and each date field gets its own touch listener. The query button posts
 * page 1 with these terms, and the callback also receives the begin and end strings that were
 * sent. A result code of 100 from a later screen is passed up and closes this one.
 */
package cn.com.lordavio.ui.baobaofund;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 基金收益明细查询
 *
 */
public class FundIncomeDetailQryActivity extends BaseActivity implements View.OnClickListener {
	TextView accountText;

	EditText beginDateEdit, endDateEdit;

	private Button queryButton;

	private SimpleDateFormat dateFormat;

	DatePickerDialog datePicker;

	/**
	 * Package-private and never assigned in this class.
	 */
	int pageNum, pageCount;

	String prodCodes, taNos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_income_detail_qry);
		initHeader(this);
		showTitle("收益明细查询");
		initView();
	}

	private void initView() {
		accountText = (TextView)findViewById(R.id.recordinfo_select);

		beginDateEdit = (EditText)findViewById(R.id.begin_date_edit);

		endDateEdit = (EditText)findViewById(R.id.end_date_edit);

		queryButton = (Button)findViewById(R.id.query_button);

		accountText.setText(constant.getSessionInfo().getName());

		// 产品代码及TA代码由我的基金页面传入
		if (this.getIntent().getBundleExtra("Bundle") != null) {
			// Without the "Bundle" extra both codes stay null and go into the request map as null
			// values.
			prodCodes = this.getIntent().getBundleExtra("Bundle").getString("ProdCodes");
			taNos = this.getIntent().getBundleExtra("Bundle").getString("TaNos");
		}

		queryButton.setOnClickListener(this);

		initDates();
	}

	private void initDates() {
		// The yyyy-MM-dd format is used only for the begin date; the end date comes from
		// FormatUtils.getCurrentDate.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(System.currentTimeMillis());
		// Calendar.add goes back one calendar month and clamps the day when the earlier month is
		// shorter: from the 31st into a 30-day month it gives the 30th.
		date.add(Calendar.MONTH, -1);
		// One more day, 1000*60*60*24 = 86,400,000 ms, is taken off the epoch millis before
		// formatting, so the range starts one day before the one-month mark.
		beginDateEdit.setText(dateFormat.format((date.getTime().getTime() - 1000 * 60 * 60 * 24)));
		beginDateEdit.setOnTouchListener(new FundIncomeBeginDateTouchListener(FundIncomeDetailQryActivity.this));

		endDateEdit.setText(FormatUtils.getCurrentDate());
		endDateEdit.setOnTouchListener(new FundIncomeEndDateTouchListener(FundIncomeDetailQryActivity.this));
	}

	private void queryIncome() {
		// Both strings are read once and given to both the request and the callback, so the two
		// always match.
		final String beginDate = beginDateEdit.getText().toString();
		final String endDate = endDateEdit.getText().toString();

		activity.showDialog();

		HashMap<String, String> param = new HashMap<String,String>();
		// The account text set from the session in initView is what is sent as DepositAcct.
		param.put("DepositAcct", accountText.getText().toString());
		param.put("BeginDate", beginDate);
		param.put("EndDate", endDate);
		param.put("PageNum", "1");
		param.put("ProdCodes", prodCodes);
		param.put("TaNos", taNos);

		activity.requestPost("https://bank.example/portal/FundIncomeDetailQry.do", param,
				new FundIncomeDetailQueryCallback(FundIncomeDetailQryActivity.this, beginDate, endDate));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.query_button:
			queryIncome();
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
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
