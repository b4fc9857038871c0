/*
 * Displays a financial product's details from a FinancialInfo that the caller places in the
 * intent. onCreate sets the layout, then initViews reads the object, binds the text views and
 * passes the object to showInfo. showInfo fills each view with a formatted value and wires the
 * close button, and the header is set up afterwards.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * 理财产品详情界面
 */
public class CrowdFund_ProductActivity extends BaseActivity {
	private TextView prdCodeView, prdNameView, prdTypeView, currencyView, riskLevelView, minAmountView, incomeView, prdDayView, statusView, dateRangeView;
	private FinancialInfo info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finacial_product_detailinfo);
		
		// Must follow setContentView, because initViews looks up its views in that layout.
		initViews();
		//初始化返回头部
		initHeader(this);
		//显示头部标题
		showTitle("产品详情");
	}

	/**
	 * 初始化前端界面
	 */
	private void initViews() {
		Intent intent = getIntent();
		// The caller must put a Bundle under "bundle" holding a FinancialInfo under "Info"; if
		// either is absent, a null reaches showInfo and its first getter call throws.
		Bundle bundle = intent.getBundleExtra("bundle");
		info = (FinancialInfo) bundle.getSerializable("Info");
		
		prdCodeView = (TextView) findViewById(R.id.prod_code);
		prdNameView = (TextView) findViewById(R.id.prod_name);
		prdTypeView = (TextView) findViewById(R.id.prod_type);
		riskLevelView = (TextView) findViewById(R.id.risk_level);
		minAmountView = (TextView) findViewById(R.id.min_buy_amount);
		incomeView = (TextView) findViewById(R.id.plan_income);
		prdDayView = (TextView) findViewById(R.id.prod_day);
		statusView = (TextView) findViewById(R.id.prod_status);
		currencyView = (TextView) findViewById(R.id.prod_currency);
		dateRangeView = (TextView) findViewById(R.id.buy_begin_date);

		// Runs only after every view field is bound, since showInfo writes into them.
		showInfo(info);
	}
	
	private void showInfo(FinancialInfo info) {
		prdCodeView.setText(info.getPrdCode());
		prdDayView.setText(info.getPrdDay());
		prdTypeView.setText(FormatUtils.getNetValueFundTypeText(info.getPrdType()));
		riskLevelView.setText(FormatUtils.getRiskLevelText(info.getRiskLevel()));
		// Name, minimum amount, planned income and status are converted with toString, so each
		// must be non-null here.
		prdNameView.setText(info.getPrdName().toString());
		currencyView.setText(FormatUtils.getCurrencyName(info.getCcyType()));
		minAmountView.setText(StringFormatUtils.formatMoneyWithCurrency(info.getPerSigMinbuyamt().toString()));
		// The income is cut to two decimals before the percent sign is added.
		incomeView.setText(FormatUtils.formatTwoDecimals(info.getPlanIncome().toString()) + "%");
		statusView.setText(FormatUtils.getProductStateText(info.getPrdStatus().toString()));
		// Shows the collection period as the two dates, each passed through insertDateDashes,
		// joined by "---".
		dateRangeView.setText(StringFormatUtils2.insertDateDashes(info.getColBeginDate()) + "---" + StringFormatUtils2.insertDateDashes(info.getColEndDate()));
		
		findViewById(R.id.crowd_btn2).setOnClickListener(new CrowdFundProductCloseClickListener(this));
	}
}
