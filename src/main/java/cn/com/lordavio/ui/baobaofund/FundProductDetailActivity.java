/*
 * Shows one fund product's details from the launching intent: name, seven-day annualized yield
 * with four decimals, minimum holding, risk level text and a fixed redemption label, plus a line
 * chart of up to seven of the latest daily yield records. All setup happens in initView, called
 * once from onCreate after the layout and header are set. Panel clicks and the buy button are
 * handed to separate listener objects that each receive this activity. The chart arrays are filled
 * from the detail list before the chart is configured, and slots without data keep their zero
 * placeholders.
 */
package cn.com.lordavio.ui.baobaofund;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.entity.FundProductDetailInfo;
import cn.com.braretro.entity.FundProductInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.zenvitec.chart.view.LineChart;

import java.util.ArrayList;

public class FundProductDetailActivity extends BaseActivity {
	
	/**
	 * Seven x-axis labels, one per chart point; slots not overwritten by a trade date stay "0".
	 * Only the array reference is final, so initView can still replace its elements.
	 */
	final String DateLabels[] = {"0", "0", "0", "0", "0", "0", "0"};
	/**
	 * Seven-day yield for each chart point, parallel to DateLabels by index; slots that are never
	 * filled stay 0.
	 */
	float YieldValues[] = {0, 0, 0, 0, 0, 0, 0};
	
	private LinearLayout YieldLayout, ChartLayout;
	
	private LinearLayout RiskLayout;
	
	ImageView rateArrow, riskArrow;
	
	TextView SevenDayLabel;
	TextView DateLabel;
	
	LinearLayout HoldingLayout;
	
	ImageView detailArrow;
	
	private TextView prod_name_text, yield_text, hold_min_text,
			risk_level_text, realtime_redeem_text;

	private Button buyButton;
	
	/**
	 * Product summary read from the intent's "bundle" extra; stays null when that extra is absent.
	 */
	FundProductInfo fundInfo = null;

	/**
	 * Records of type FundProductDetailInfo read with fundInfo; the tail of the list is treated as
	 * the most recent entries.
	 */
	private ArrayList detailList = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_product_commend_detail);
		initHeader(this);
		showTitle("基金产品详情");
		initView();
	}

	private void initView() {
		prod_name_text = (TextView) findViewById(R.id.prodname_text);
		yield_text = (TextView) findViewById(R.id.yield_text);
		hold_min_text = (TextView) findViewById(R.id.hold_min_text);
		risk_level_text = (TextView) findViewById(R.id.risk_level_text);
		realtime_redeem_text = (TextView) findViewById(R.id.realtime_redeem_text);
		buyButton = (Button) findViewById(R.id.buy_button);
		
		RiskLayout = (LinearLayout)findViewById(R.id.risk_layout);
		SevenDayLabel = (TextView)findViewById(R.id.seven_day_label);
		YieldLayout = (LinearLayout)findViewById(R.id.yield_layout);
		ChartLayout = (LinearLayout)findViewById(R.id.chart_layout);
		DateLabel = (TextView)findViewById(R.id.date_label);
		HoldingLayout = (LinearLayout)findViewById(R.id.holding_layout);
		rateArrow = (ImageView)findViewById(R.id.rate_arrow);
		riskArrow = (ImageView)findViewById(R.id.risk_arrow);
		detailArrow = (ImageView)findViewById(R.id.detail_arrow);
		
		RiskLayout.setOnClickListener(new FundProductDetailPanelOneListener(FundProductDetailActivity.this));
		YieldLayout.setOnClickListener(new FundProductDetailPanelTwoListener(FundProductDetailActivity.this));
		ChartLayout.setOnClickListener(new FundDetailToggleListener(FundProductDetailActivity.this));
		
		// Everything below needs the "bundle" extra; without it the text views keep their layout
		// defaults and the chart is drawn with the placeholder arrays.
		if (getIntent().getBundleExtra("bundle") != null) {
			 fundInfo = (FundProductInfo)getIntent().getBundleExtra("bundle").getSerializable("fundInfo");
			detailList = (ArrayList)getIntent().getBundleExtra("bundle").getSerializable("fundDetailList");
			
			prod_name_text.setText(fundInfo.getProdName());
			yield_text.setText(FormatUtils.formatFourDecimals(fundInfo.getSevanNualyield()) + "%");
			hold_min_text.setText(fundInfo.getHoldMin());
			String riskLevel = fundInfo.getRiskLevel();
			// Risk codes "01" to "05" map to five labels from low to high risk; any other code
			// leaves the text unchanged, and calling equals on the literal means a null code does
			// not throw.
			if ("01".equals(riskLevel)) {
				risk_level_text.setText("低风险");
			} else if ("02".equals(riskLevel)) {
				risk_level_text.setText("中低风险");
			} else if ("03".equals(riskLevel)) {
				risk_level_text.setText("中等风险");
			} else if ("04".equals(riskLevel)) {
				risk_level_text.setText("中高风险");
			} else if ("05".equals(riskLevel)) {
				risk_level_text.setText("高风险");
			}
			realtime_redeem_text.setText("实时赎回");
			
			// 取最近7条记录绘制走势图
			int rows = 0;
			// Window of at most seven records ending at the list's last element. Example: 10
			// records give rows 7 and start 3, covering indexes 3 to 9; 4 records give rows 4 and
			// start 0, leaving chart slots 4 to 6 at their placeholders.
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
		    
			// i indexes the chart arrays while start walks the list in step; a null date or yield
			// leaves that slot's placeholder, and a yield string that is not a number makes
			// parseFloat throw NumberFormatException.
			for(int i = 0; i < rows; i++, start++) {
				if(((FundProductDetailInfo)detailList.get(start)).getTradeDate() != null){
					DateLabels[i] = ((FundProductDetailInfo)detailList.get(start)).getTradeDate();
				}	
				if(((FundProductDetailInfo)detailList.get(start)).getSeven() != null){
					YieldValues[i] = Float.parseFloat(((FundProductDetailInfo)detailList.get(start)).getSeven());
				}
			}
		
		}
		
		LineChart StockIndexView = (LineChart)findViewById(R.id.stock_index_view);
		
		// Configured after the arrays are filled so the chart gets the final values: 6 grid rows,
		// a maximum of 20, an orange line and a width taken from a dimension resource in pixels.
		StockIndexView.setChartData(com.zenvitec.chart.config.ChartConfig.newBuilder()
			    .setLabels(DateLabels)
			    .setValues(YieldValues)
			    .setLineColor(getResources().getColor(android.R.color.holo_orange_dark))
			    .setRowCount(6)
			    .setMaxValue(20.0f)
			    .setAnimMode(1)
			    .setLineWidth(getResources().getDimensionPixelSize(R.dimen.chart_stroke_width))
			    .build());
		
		// 基金购买
		buyButton.setOnClickListener(new FundBuyClickListener(FundProductDetailActivity.this));

	}

}
