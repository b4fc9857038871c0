/*
 * Runs an income estimate screen. initViews sets up the amount field and button, then posts a rate
 * query whose callback is handed this activity. The per-term rate strings, rateList, rateValue,
 * moneyFormat and amountValue are package-visible, so the rate callback and the listeners can
 * share them. toQueryData attaches an IncomeAmountTextWatcher to the amount field; each call adds
 * one more watcher.
 */
package cn.com.lordavio.ui.saveing;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.braretro.util.StringFormatUtils2;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class SaveIncome_CalculateActivity extends BaseActivity
{
	Spinner rateSpinner;
	EditText amountInput;
	TextView resultView;
	ArrayList rateList;
	String rateValue;
	String threeMonthRate;
	String sixMonthRate;
	String oneYearRate;
	String twoYearRate;
	String threeYearRate;
	String fiveYearRate;
	private Button calculateButton;
	DecimalFormat moneyFormat;
	Double amountValue;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_savetrans_in_calculate);
		initHeader(this);
		showTitle("收益测算");
		
		initViews();
	}
	
	private void initViews()
	{
		// The "#.00" pattern always prints two decimals and drops a lone leading zero, so 0.5
		// formats as ".50" and 12.345 as "12.35" with the default half-even rounding.
		moneyFormat = new DecimalFormat("#.00");
		rateSpinner = (Spinner)findViewById(R.id.sp_transin_saving_term);
		amountInput = (EditText)findViewById(R.id.et_transin_cal_amount);
		// setFilters replaces any filters the layout set, leaving only this decimal filter built
		// with 12 and 2.
		amountInput.setFilters(new InputFilter[]{StringFormatUtils2.createDecimalFilter(12, 2)});
		resultView = (TextView)findViewById(R.id.tv_transin_cal_result);
		rateList = new ArrayList();
		calculateButton = (Button)findViewById(R.id.btn_transin_cal);
		setControlBg(calculateButton);
		calculateButton.setOnClickListener(new IncomeCalculateClickListener(this));

		loadRates();
		rateSpinner.setOnItemSelectedListener(new IncomeTermSelectedListener(this));
	}
	
	private void loadRates()
	{
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		// Sends an empty map, not null as the token requests do.
		activity.requestPost("https://bank.example/portal/IntelgtRateQry.do", params, new IncomeRatesCallback(this));
	}
	
	public void toQueryData(){
		amountInput.addTextChangedListener(new IncomeAmountTextWatcher(this));
	}
}
