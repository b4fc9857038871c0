/*
 * Shows one of the user's fund holdings: name and code, held volume, income figures, the latest
 * per-ten-thousand income and seven-day yield, and a chart of up to seven of the latest daily
 * yields. All data comes from the "Bundle" extra and is bound once in initView. The buy button
 * sends a new product record built from the holding to the purchase screen, while the redeem
 * button starts the redemption screen for a result so that code 100 can close this screen and pass
 * 100 up to its caller.
 */
package cn.com.lordavio.ui.baobaofund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.entity.FundProductDetailInfo;
import cn.com.braretro.entity.FundProductInfo;
import cn.com.braretro.entity.MyFundInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.MoneyFormatter;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.zenvitec.chart.view.LineChart;

import java.util.ArrayList;

/**
 * 我的基金详情页面
 *
 */
public class MyFundDetailActivity extends BaseActivity implements View.OnClickListener {
	private TextView fundNameText, fundVolText, incomeAmountText, sumIncomeText, tenThousandIncomeText, sevenDayYieldText;

	private Button buyButton, redeemButton;
	
	/**
	 * Chart labels and yields, seven slots each, filled from the tail of detailList; slots that
	 * are not filled keep "0" and 0.
	 */
	final String DateLabels[] = {"0", "0", "0", "0", "0", "0", "0"};
	float YieldValues[] = {0, 0, 0, 0, 0, 0, 0};
	
	private LinearLayout yieldLayout, chartLayout;
	
	private LinearLayout fundDetailLayout;
	
	ImageView rateArrow, riskArrow;
	
	TextView sevenDayLabel;
	TextView dateLabel;
	
	LinearLayout holdingLayout;
	
	ImageView detailArrow;
	
	/**
	 * Holding read from the "MyFundInfo" key and used again by onClick, so buy and redeem rely on
	 * that extra having been present.
	 */
	private MyFundInfo fundInfo = null;

	private ArrayList detailList = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_fund_detail);
		initHeader(this);
		showTitle(getString(R.string.fund_text));
		initView();
	}

	private void initView() {
		fundNameText = (TextView)findViewById(R.id.fundname_text);
		fundVolText = (TextView)findViewById(R.id.fundvol_text);
		incomeAmountText = (TextView)findViewById(R.id.income_amount_text);
		sumIncomeText = (TextView)findViewById(R.id.sumincome_text);
		tenThousandIncomeText = (TextView)findViewById(R.id.tenthousand_income_text);
		sevenDayYieldText = (TextView)findViewById(R.id.sevan_yield_text);

		buyButton = (Button)findViewById(R.id.buy_button);
		redeemButton = (Button)findViewById(R.id.redeem_button);
		
		buyButton.setOnClickListener(this);
		redeemButton.setOnClickListener(this);
		
		// The view with id risk_layout is used here as the fund detail panel.
		fundDetailLayout = (LinearLayout)findViewById(R.id.risk_layout);
		sevenDayLabel = (TextView)findViewById(R.id.seven_day_label);
		yieldLayout = (LinearLayout)findViewById(R.id.yield_layout);
		chartLayout = (LinearLayout)findViewById(R.id.chart_layout);
		dateLabel = (TextView)findViewById(R.id.date_label);
		holdingLayout = (LinearLayout)findViewById(R.id.holding_layout);
		rateArrow = (ImageView)findViewById(R.id.rate_arrow);
		riskArrow = (ImageView)findViewById(R.id.risk_arrow);
		detailArrow = (ImageView)findViewById(R.id.detail_arrow);
		
		fundDetailLayout.setOnClickListener(new MyFundDetailPanelOneListener(MyFundDetailActivity.this));
		yieldLayout.setOnClickListener(new MyFundDetailPanelTwoListener(MyFundDetailActivity.this));
		chartLayout.setOnClickListener(new MyFundDetailPanelThreeListener(MyFundDetailActivity.this));
		
		if(this.getIntent().getBundleExtra("Bundle") != null) {
			 fundInfo = (MyFundInfo)this.getIntent().getBundleExtra("Bundle").getSerializable("MyFundInfo");
			 detailList = (ArrayList)getIntent().getBundleExtra("Bundle").getSerializable("fundDetailList");
			 
			 // Full-width parentheses surround the code here, unlike the ASCII ones on the
			 // redemption screen.
			 fundNameText.setText(fundInfo.getProdName() + "  （" + fundInfo.getProdCode() + "）");
			 fundVolText.setText(MoneyFormatter.formatMoney((Object) fundInfo.getFundvol()));
			 incomeAmountText.setText(MoneyFormatter.formatMoney((Object) fundInfo.getIncomeAmount()));
			 sumIncomeText.setText(MoneyFormatter.formatMoney((Object) fundInfo.getSumIncome()));
			 
			 // Each recent figure is shown only when its key is present, otherwise the field keeps
			 // its layout text; the ten-thousand income is formatted to four decimals, while the
			 // yield string is shown as received with a percent sign.
			 if(this.getIntent().getBundleExtra("Bundle").getString("RecentTenthousandFundIncome") != null){
				 String tenthousandFundIncome = this.getIntent().getBundleExtra("Bundle").getString("RecentTenthousandFundIncome");
				 tenThousandIncomeText.setText(FormatUtils.formatFourDecimals(tenthousandFundIncome));
			 }
			 
			 if(this.getIntent().getBundleExtra("Bundle").getString("RecentSevanNualyield") != null){
				 sevenDayYieldText.setText(this.getIntent().getBundleExtra("Bundle").getString("RecentSevanNualyield") + "%");
			 }
			 
			// 取最近7条记录绘制走势图
			int rows = 0;
			// Window of at most seven records ending at the last element: 9 records give rows 7
			// and start 2, so indexes 2 to 8 fill slots 0 to 6, while 3 records fill slots 0 to 2
			// only.
			int start = 0;
			if(detailList.size() > 7)
		    {
				rows = 7;
				start = detailList.size() - 7;
		    }
		    else
		    {
		    	rows = detailList.size();
		    }
		    
			// A null date or yield keeps the placeholder, and a yield string that is not a number
			// makes parseFloat throw.
			for(int i = 0; i < rows; i++, start++) {
				if(((FundProductDetailInfo)detailList.get(start)).getTradeDate() != null) {
					DateLabels[i] = ((FundProductDetailInfo)detailList.get(start)).getTradeDate();
				}
				if(((FundProductDetailInfo)detailList.get(start)).getSeven() != null) {
					YieldValues[i] = Float.parseFloat(((FundProductDetailInfo)detailList.get(start)).getSeven());
				}
			}
		}
		
		LineChart StockIndexView = (LineChart)findViewById(R.id.stock_index_view);
		
		// Configured after the arrays are filled: 6 grid rows, a maximum of 20, an orange line and
		// a width from a pixel dimension resource.
		StockIndexView.setChartData(com.zenvitec.chart.config.ChartConfig.newBuilder()
			    .setLabels(DateLabels)
			    .setValues(YieldValues)
			    .setLineColor(getResources().getColor(android.R.color.holo_orange_dark))
			    .setRowCount(6)
			    .setMaxValue(20.0f)
			    .setAnimMode(1)
			    .setLineWidth(getResources().getDimensionPixelSize(R.dimen.chart_stroke_width))
			    .build());
	}
	
	@Override
	public void onClick(View v) {
		// This local shadows the holding field, so the field is reached through this.fundInfo.
		FundProductInfo fundInfo;
		Intent intent;
		Bundle bundle;
		switch(v.getId()){
		case R.id.buy_button:
			// Only the code, name, TA number and TA name are copied into the product record, which
			// is passed under the "fundInfo" key.
			fundInfo = new FundProductInfo();
			fundInfo.setProdCode(this.fundInfo.getProdCode());
			fundInfo.setProdName(this.fundInfo.getProdName());
			fundInfo.setTaNo(this.fundInfo.getTaNo());
			fundInfo.setTaName(this.fundInfo.getTaName());
			bundle = new Bundle();
			bundle.putSerializable("fundInfo", fundInfo);
			this.startForwardIntent(FundBuyPreActivity.class, bundle);
			break;
		case R.id.redeem_button:
			// Started with request code 101 and the holding under "Bundle" and "fundInfo", the
			// keys the redemption screen reads; the transition is applied with 0 and 0 right after
			// starting.
			intent = new Intent(MyFundDetailActivity.this,FundRedeemPreActivity.class);
			bundle = new Bundle();
			bundle.putSerializable("fundInfo", this.fundInfo);
			intent.putExtra("Bundle", bundle);
			startActivityForResult(intent, 101);
			ActivityTransitionUtils.applyTransition(MyFundDetailActivity.this, 0, 0);
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 matters: it is forwarded to this screen's caller and this screen
		// closes.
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
