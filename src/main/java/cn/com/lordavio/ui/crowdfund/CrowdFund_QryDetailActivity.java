/*
 * Shows a crowdfunding product's details and decides whether and how it can be bought.
 * showDetailInfo reads two CrowdFinancialInfo objects from the intent, the list-level "CrowdInfo"
 * and the fuller "CrowdDetailInfo", and fills the text views from both. It then compares the
 * remaining quota with the minimum purchase to choose the buy button's label, background and
 * enabled state. When the product is not sold out it also picks a progressValue bucket and starts
 * a Timer task built with this activity. requestBuySign posts the purchase sign-up from fields of
 * both objects, and result code 100 from a child screen closes this screen with the same code.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.braretro.entity.CrowdFinancialInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Timer;

/**
 * 众筹产品详情界面
 */

public class CrowdFund_QryDetailActivity extends BaseActivity {

	/**
	 * Sale flags are read in showDetailInfo (saleState is the detail info's product status, the
	 * others come from the list-level info), and they pick the buy button's text and state.
	 */
	private String saleFlag, saleTimeFlag, saleDate, saleState;//理财产品销售状态标志
    /**
     * List-level info; showDetailInfo overwrites its step amount with the one from detailInfo.
     */
    CrowdFinancialInfo info;//传入的基本产品信息
	private CrowdFinancialInfo detailInfo;//产品详细信息
	private TextView prdCodeView, prdNameView, prdTypeView, riskLevelView, minBuyView, stepAmtView, incomeView, prdDayView, statusView, establishDateView, endDateView;//详情界面
	private LinearLayout firstPanel;
	LinearLayout secondPanel;
	ImageView imageView;
	private Button buyButton;//购买按钮
	
	ProgressBar progressBar;  //进度条  
    Timer progressTimer;  
    /**
     * Target for the progress bar, one of 0, 16, 33, 50, 66, 83 or 100; it stays 0 when the
     * product is sold out.
     */
    int  progressValue;  
    /**
     * Set to 1 just before the Timer is scheduled.
     */
    int  progressRunning;  
    
    Handler handler = new CrowdFundProgressHandler(this);
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crowdfund_financial_product_detailinfomation);
		//添加头部
		initHeader(this);
		showTitle("产品详情");
		
		initViews();
	}
	
	private void initViews() {
		prdCodeView = (TextView) findViewById(R.id.detail_prod_code);
		prdNameView = (TextView) findViewById(R.id.detail_prod_name);
		prdTypeView = (TextView) findViewById(R.id.detail_prod_type);
		riskLevelView = (TextView) findViewById(R.id.detail_risklevel);
		minBuyView = (TextView) findViewById(R.id.detail_minbuy);
		stepAmtView = (TextView) findViewById(R.id.detail_stepamt);
		incomeView = (TextView) findViewById(R.id.detail_income);
		prdDayView = (TextView) findViewById(R.id.detail_prd_day);
		statusView = (TextView) findViewById(R.id.detail_status);
		establishDateView = (TextView) findViewById(R.id.detail_established);
		endDateView = (TextView) findViewById(R.id.detail_prd_end_date);
		firstPanel = (LinearLayout) findViewById(R.id.first_panel);
		secondPanel = (LinearLayout) findViewById(R.id.second_panel);
		progressBar = (ProgressBar) findViewById(R.id.detail_progressBar);
		buyButton = (Button) findViewById(R.id.detail_buy_btn);
		imageView = (ImageView) findViewById(R.id.detail_close_panel);
		
		buyButton.setOnClickListener(new CrowdFundDetailRefreshClickListener(this));
		
		// showDetailInfo needs the view fields above bound first; the buy listener is attached
		// before the button's state is decided, so a button disabled there does not deliver
		// clicks.
		showDetailInfo();
		initBtnEvent();
	}
	
	private void initBtnEvent() {
		firstPanel.setOnClickListener(new CrowdFundDetailToggleClickListener(this));
		findViewById(R.id.detail_rule_btn).setOnClickListener(new CrowdFundDetailRuleClickListener(this));
		findViewById(R.id.detail_introduce_btn).setOnClickListener(new CrowdFundDetailIntroduceClickListener(this));
	}
	
	private void showDetailInfo() {
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		info = (CrowdFinancialInfo) bundle.getSerializable("CrowdInfo");
		detailInfo = (CrowdFinancialInfo) bundle.getSerializable("CrowdDetailInfo");
		
		saleTimeFlag = info.getSaleTimeFlag();
		saleDate = info.getSaleDate();
		saleFlag = info.getSaleFlag();
		saleState = detailInfo.getPrdStatus();
		
		prdCodeView.setText(detailInfo.getPrdCode());
		prdDayView.setText(detailInfo.getPrdDay());
		prdTypeView.setText(FormatUtils.getNetValueFundTypeText(detailInfo.getPrdType()));
		riskLevelView.setText(FormatUtils.getRiskLevelText(detailInfo.getRiskLevel()));
		prdNameView.setText(detailInfo.getPrdName().toString());
		// The minimum buy amount comes from the list-level info, not detailInfo, and is the same
		// value parsed below for the sold-out test.
		minBuyView.setText(info.getMinBuyAmt().toString());
		stepAmtView.setText(detailInfo.getPerBuyStepamt().toString());
		incomeView.setText(FormatUtils.formatTwoDecimals(detailInfo.getPlanIncome().toString()) + "%");
		statusView.setText(FormatUtils.getProductStateText(detailInfo.getPrdStatus().toString()));
		establishDateView.setText(StringFormatUtils2.insertDateDashes(info.getEstablishDate()));
		endDateView.setText(StringFormatUtils2.insertDateDashes(info.getPrdEndDate()));
		
		String prdTotalQuota = info.getPrdTotalQuota();
        String prdRedeemQuota = info.getPrdRedeemQuota();
        info.setPerBuyStepamt(detailInfo.getPerBuyStepamt());
		// Both strings are parsed as doubles; a null or non-numeric value throws here.
		double minBuy = Double.parseDouble(info.getMinBuyAmt());
		double restAmt = Double.parseDouble(info.getPrdRedeemQuota());
		// Sold out when the remaining quota cannot cover one minimum purchase: a minimum of 1000
		// with 500 left disables the button.
		if (minBuy > restAmt) {
			buyButton.setBackgroundResource(R.drawable.sold_out);
			buyButton.setEnabled(false);
			buyButton.setText("已售罄");
			progressBar.setProgress(0);
		} else {
			// saleFlag "1" also marks the product as sold out, even with quota left.
			if ("1".equals(saleFlag)) {
				buyButton.setText("已售罄");
				buyButton.setBackgroundResource(R.drawable.sold_out);
				buyButton.setEnabled(false);
				progressBar.setProgress(0);
			} else {
				progressBar.setMax(100);
				double total = Double.parseDouble(prdTotalQuota);
				double remain = Double.parseDouble(prdRedeemQuota);
				
				// Percentage left, truncated: total 1000 and remaining 350 give 35, which the
				// chain below maps to 33.
				int value = (int) (remain / total * 100);
				
				if (value == 0) {
					// Under 1% left: 16 if the remaining amount, cut to an integer, still exceeds
					// one minimum purchase, otherwise 0.
					if ((int) remain > minBuy) {
						progressValue = 16;
					} else {
						progressValue = 0;
					}
				} else if (value > 0 && value < 20) {
					progressValue = 16;
				} else if (value >= 20 && value < 40) {
					progressValue = 33;
				} else if (value >= 40 && value < 60) {
					progressValue = 50;
				} else if (value >= 60 && value < 80) {
					progressValue = 66;
				} else if (value >= 80 && value < 100) {
					progressValue = 83;
				} else if (remain != total) {
					progressValue = 83;
				} else {
					progressValue = 100;
				}
					progressRunning = 1; 
					
					progressTimer = new Timer();  
					// The task gets this activity; it first runs after 500 ms and then repeats
					// every 10 ms.
					progressTimer.schedule(new CrowdFundCountdownTask(this), 500, 10);
					// Checked in this order, so the first match wins: status "0", then saleDate
					// "N", then saleTimeFlag "N" each disable the button; status "2" or "1" sets
					// an action label without disabling it; any other status keeps the layout's
					// button text.
					if ("0".equals(saleState)) {
						buyButton.setText("尚未发售");
						progressBar.setProgress(100);
						buyButton.setBackgroundResource(R.drawable.sold_out);
						buyButton.setEnabled(false);
					} else if ("N".equals(saleDate)) {
						buyButton.setText("尚未发售");
						progressBar.setProgress(100);
						buyButton.setBackgroundResource(R.drawable.sold_out);
						buyButton.setEnabled(false);
					} else if ("N".equals(saleTimeFlag)) {
						String saleTime = info.getSaleTime();
						buyButton.setText("销售时间：" + saleTime);
						buyButton.setBackgroundResource(R.drawable.sold_out);
						buyButton.setEnabled(false);
					} else if ("2".equals(detailInfo.getPrdStatus())) {
						buyButton.setText("发起众筹");
						buyButton.setBackgroundResource(R.drawable.gradient_orangepie);
					} else if ("1".equals(detailInfo.getPrdStatus())) {
						buyButton.setText("预约购买");
						buyButton.setBackgroundResource(R.drawable.gradient_orangepie);
					} 
			}
		}
	}
	
	/**
	 * Posts product, date and amount fields for signing up to buy, and the response goes to
	 * CrowdFundQryCallback. It needs showDetailInfo to have run first, because it reads both info
	 * objects.
	 */
	final void requestBuySign() {
    	activity.showDialog();
    	HashMap params = new HashMap();
    	params.put("PrdCode", detailInfo.getPrdCode());
    	params.put("PrdName", detailInfo.getPrdName());
    	params.put("PrdDay", detailInfo.getPrdDay());
    	params.put("IsSave", detailInfo.getIsSave());
    	params.put("PrdStatus", detailInfo.getPrdStatus());
    	params.put("EstablishDate", info.getEstablishDate()); //成立日期
    	params.put("PrdEndDate", info.getPrdEndDate());
    	params.put("MinBuyAmt", info.getMinBuyAmt());  //投资的最低起点金额
    	params.put("StepAmt", info.getStepAmt()); //投资的递增金额
    	params.put("Income", info.getIncome());
    	params.put("ColBeginDate", info.getColBeginDate());
    	params.put("ColEndDate", info.getColEndDate());
    	params.put("PerSigMinBuyAmt", info.getPerSigMinBuyAmt());//投资单元最低投资金额
    	params.put("PerSigMaxBuyAmt", info.getPerSigMaxBuyAmt());//投资单元最高投资金额
        activity.requestPost("https://bank.example/portal/CrowdFundBuySign.do", params, new CrowdFundQryCallback(this));
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 is acted on: it is passed up with setResult and this screen
		// finishes, so the same code closes each screen back up the chain.
		switch (resultCode) {
		case 100:
			//设置返回码
			setResult(100);
			//结束当前Activity
			finish();
			break;

		default:
			break;
		}
	}
}
