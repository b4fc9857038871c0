/*
 * Runs the first step of joining a crowdfunding. It shows the fund passed in the launching Intent,
 * lets the user type an amount, checks that amount against the balance and the fund's limits, and
 * posts a confirmation request. initViews reads the session account record and the fund, finds the
 * views, fills them through bindData, and then starts a balance query for the session account. The
 * submit listener relies on the package-visible validateAmount and submitJoin. Both of those read
 * availBalance, which no method in this class assigns. A result code of 100 from a child screen is
 * passed up and closes this screen.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.CrowdFundInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;

public class PartCrowdFund_EnterActivity extends BaseActivity{
	
	CrowdFundInfo fundInfo;
	
	private TextView productNameView;
	private TextView rateView;
	private TextView periodView;
	private TextView establishDateView;
	private TextView totalMoneyView;
	private TextView remainMoneyView;
	private TextView stepAmountView;
	private RecordInfo accountInfo;	//账户名 账号
	private TextView payerAcNoView;
	TextView availBalanceView;
	private TextView minBuyView;
	private TextView endDateView;
	private EditText amountInput;
	TextView maxMoneyView; //展示中文金额的TextView
	private Button submitButton;
	
	String minBuyAmount;
	/**
	 * Parsed as a number by validateAmount and sent as "Availbal" by submitJoin; never assigned in
	 * this class.
	 */
	String availBalance;
	
	@SuppressWarnings("deprecation")
	private void initViews() {
		// The session record's getName() value is shown as the payer account and sent as both
		// "EAcct" and "PayerAcNo".
		accountInfo = constant.getSessionInfo();
		Intent intent = getIntent();
		// The Intent must carry a Bundle extra "bundle"; without it, the next line throws
		// NullPointerException.
		Bundle bundle = intent.getBundleExtra("bundle");
		fundInfo = (CrowdFundInfo) bundle.getSerializable("FundInfo"); //获得传递过来的fundinfo
		
		productNameView = (TextView) findViewById(R.id.partcrowdfundproduct2);
		rateView = (TextView) findViewById(R.id.partcrowdfundrateTextView2);
		periodView = (TextView) findViewById(R.id.partcrowdfunddaysTextView2);
		establishDateView = (TextView) findViewById(R.id.partcrowdfundrangeText2);
		endDateView = (TextView) findViewById(R.id.partcrowdfundinterestRateText2);
		
		minBuyView = (TextView) findViewById(R.id.partcrowdfundminBuyAmt2);
		stepAmountView = (TextView) findViewById(R.id.partcrowdfundStepAmt);
		payerAcNoView = (TextView) findViewById(R.id.partcrowdfundPayerAcNo2);
		availBalanceView = (TextView) findViewById(R.id.partcrowdfundname2);
		totalMoneyView = (TextView) findViewById(R.id.partcrowdfund9_2);
		
		amountInput = (EditText) findViewById(R.id.partcrowdfund_total2);
		maxMoneyView = (TextView) findViewById(R.id.partcrowdfund_totalamt2);
		remainMoneyView = (TextView) findViewById(R.id.partcrowdfund5_2);
		
		submitButton = (Button) findViewById(R.id.bt_submitenter);
		
		payerAcNoView.setText(accountInfo.getName());
		
		bindData();
		
		// Runs after bindData, so the fund fields are already filled while the balance request is
		// in flight. BalanceResponseCallback receives the reply.
		queryAccount();	//查询电子账户余额
		
		submitButton.setOnClickListener(new EnterClickListener(this));
	}
	
	private void bindData(){
		minBuyAmount = fundInfo.getMinBuyAmt(); //起购金额
		// Keeps maxMoneyView in sync with the typed amount as Chinese text. validateAmount checks
		// that text for "零元整".
		StringFormatUtils.bindAmountInput(amountInput, maxMoneyView); //绑定输入内容与中文展示
		
		productNameView.setText(fundInfo.getProductName());//产品名称
		totalMoneyView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(fundInfo.getTotalMoney())));//总金额
		rateView.setText(fundInfo.getProductRate()+"%");//参考年化收益率
		periodView.setText(fundInfo.getProductPeriod());//产品期限
		establishDateView.setText("起息日:"+fundInfo.getEstablishDate());//起息日
		endDateView.setText("到期日:"+fundInfo.getPrdEndDate());//到期日
		remainMoneyView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(fundInfo.getCrowdFundRemainMoney())));//剩余金额
		minBuyView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(fundInfo.getMinBuyAmt())));//起购金额
		// Fixed step of 1000, the same value validateAmount uses for both the minimum and the
		// multiple. submitJoin sends this text as StepAmt.
		stepAmountView.setText("1000");//递增金额
	}
	
	private void queryAccount(){
		activity.showDialog();
		HashMap params = new HashMap();
		params.put("EAcct", accountInfo.getName());
		activity.requestPost("https://service.example/portal/EAcctInfoQry.do",
				params, new BalanceResponseCallback(this));
	}
	
	/**
	 * MinBuyAmt and StepAmt are read from the displayed text, so MinBuyAmt carries the
	 * currency-formatted string, not the raw fundInfo value. Amount is the typed text as entered.
	 */
	final void submitJoin(){
		activity.showDialog();
		HashMap params = new HashMap();
		params.put("CrowdFundCode", fundInfo.getCrowdFundCode());
		params.put("ProductName", fundInfo.getProductName());
		params.put("ProductCode", fundInfo.getProductCode());
		params.put("ProductRate", fundInfo.getProductRate());
		params.put("ProductPeriod", fundInfo.getProductPeriod());
		params.put("AccountNo", fundInfo.getAccountNo());
		params.put("InitiatorName", fundInfo.getInitiatorName());
		params.put("BeginDate", fundInfo.getBeginDate());
		params.put("EndDate", fundInfo.getEndDate());
		params.put("TotalMoney", fundInfo.getTotalMoney());
		params.put("CrowdFundState", fundInfo.getCrowdFundState());
		params.put("CrowdFundRemainMoney", fundInfo.getCrowdFundRemainMoney());
		params.put("MinBuyAmt", minBuyView.getText().toString());
		params.put("StepAmt", stepAmountView.getText().toString());
		params.put("Amount", amountInput.getText().toString());
		params.put("Availbal", availBalance);
		params.put("PayerAcNo", accountInfo.getName());
		
		activity.requestPost("https://service.example/portal/JoinCrowdFundConfirm.do",
				params, new EnterResponseCallback(this));
	}
	
	/**
	 * Each check shows a toast and returns false on the first failure. For example, take a balance
	 * of 5000 and a remaining amount of 3000. An input of 2500 passes the empty, zero,
	 * Chinese-text, balance and minimum checks, but 2500 % 1000 = 500, so the step toast appears.
	 * An input of 3000 with a remaining amount of 2000 passes everything up to the final
	 * remaining-money check and fails there.
	 */
	final boolean validateAmount(){
		boolean result=false;
		if(amountInput.getText().toString().equals("")){
			ToastUtils.showToast(this, "购买金额不能为空", Toast.LENGTH_SHORT);
		}else if(StringFormatUtils2.trimTrailingZeros(amountInput.getText().toString()).equals("0")){
			ToastUtils.showToast(this, "请输入有效金额", Toast.LENGTH_SHORT);
		}else if(maxMoneyView.getText().toString().equals("零元整")){
			ToastUtils.showToast(this, "请输入有效金额", Toast.LENGTH_SHORT);
		}else if(Double.parseDouble(amountInput.getText().toString())>Double.parseDouble(availBalance)){
			ToastUtils.showToast(this, "电子账户可用余额不足", Toast.LENGTH_SHORT);
		}else if(Double.parseDouble(amountInput.getText().toString())<Double.parseDouble("1000")){
			ToastUtils.showToast(this, "购买金额不能小于起购金额", Toast.LENGTH_SHORT);
		}else if(Double.parseDouble(amountInput.getText().toString())%Double.parseDouble("1000")!=0){
			ToastUtils.showToast(this, "购买金额非递增金额整数倍", Toast.LENGTH_SHORT);
		}else{
			// Checked last, only once the amount has already passed the balance, minimum and step
			// rules.
			String crowdFundRemainMoney = fundInfo.getCrowdFundRemainMoney();
			if(Double.parseDouble(amountInput.getText().toString())>Double.parseDouble(crowdFundRemainMoney)){
				ToastUtils.showToast(this, "购买金额大于剩余可出资金额", Toast.LENGTH_SHORT);
			}else{
				result=true;
			}
		}
		return result;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Same chain as the confirm screen: code 100 sets 100 here and finishes; other codes are
		// ignored.
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partcrowdfund_enterview);
		initHeader(this);
		showTitle("参与众筹");
		initViews();
		
	};
	
	

}
