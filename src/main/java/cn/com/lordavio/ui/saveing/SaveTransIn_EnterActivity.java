/*
 * Drives the entry screen for depositing into the product. onCreate binds the views and starts two
 * balance queries. BalanceInfoCallback and AvailBalanceCallback fill in upExistAmount and
 * availBalance as their replies arrive. On submit, TransInSubmitClickListener calls validateAmount
 * and then submitDeposit, whose reply TransInEnterCallback uses to open the confirm screen. A
 * result code of 100 from a screen started here makes this screen return 100 and close as well.
 */
package cn.com.lordavio.ui.saveing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.DepositInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;

public class SaveTransIn_EnterActivity extends BaseActivity {
	
	private TextView accountNoView; // 定期账号
	TextView availBalanceView; // 可用余额
	TextView upExistAmountView; // 签约金额
	private EditText amountInput; // 转存金额
	TextView amountInWordsView; //金额大写
	private Button submitButton; // 确定按钮
	private RecordInfo accountInfo;
	/**
	 * Stays null until AvailBalanceCallback succeeds. validateAmount refuses to proceed while it
	 * is null.
	 */
	String availBalance;
	/**
	 * Filled in by BalanceInfoCallback and sent as-is by submitDeposit.
	 */
	String upExistAmount;
	/**
	 * Set by TransInEnterCallback from the submit reply.
	 */
	DepositInfo depositInfo;

	
    /** 
     * Called when the activity is first created. 
     */  
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.activity_transin_enter);
        initHeader(this);
        showTitle("日盈存存入");

        // initViews must run before the queries because it sets accountInfo, whose name both
        // request bodies use.
        initViews(); // 初始化界面上的控件事件
        // Both queries are sent one after the other without waiting for each other. Each one shows
        // the dialog, and each callback dismisses it.
        queryBalanceInfo(); // 额度
        queryAvailBalance(); // 可用余额
    }
	
    private void initViews() {
		// 初始化界面上的控件事件

    	accountNoView = (TextView) findViewById(R.id.accountNoView);
		availBalanceView = (TextView) findViewById(R.id.availbalanceView);
		upExistAmountView = (TextView) findViewById(R.id.existamountView);
		amountInput = (EditText) findViewById(R.id.amountInput);
		amountInWordsView = (TextView) findViewById(R.id.amountInWordsView); // 金额大写

		submitButton = (Button) findViewById(R.id.submitButton); // 确定按钮
		setControlBg(submitButton);

		// The session's RecordInfo supplies the account number. getName is used both for display
		// and as SignAcNo and EAcct in the requests.
		accountInfo = constant.getSessionInfo();
		// Binds the amount field to the amount-in-words view. validateAmount later reads that
		// view's text.
		StringFormatUtils.bindAmountInput(amountInput, amountInWordsView);
		showAccountNo();
		submitButton.setOnClickListener(new TransInSubmitClickListener(this));
    }
    
    private void showAccountNo() {
    	accountNoView.setText(accountInfo.getName());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode 100 is acted on. requestCode is ignored.
		switch (resultCode) {
			case 100:
				setResult(100);
				finish();
				break;
	
			default:
				break;
		}
	}
	
	/**
	 * 查询额度
	 */
	private void queryBalanceInfo() {
		activity.showDialog();
		HashMap<String, String> jsonParams = new HashMap<String, String>();
		jsonParams.put("SignAcNo", accountInfo.getName());
		activity.requestPost("https://mobile.bank.example/portal/IntelgtBalInfoQry.do", jsonParams, new BalanceInfoCallback(this));
	}

	/**
	 * 查询活期账卡余额
	 */
	private void queryAvailBalance() {
		activity.showDialog();
		HashMap<String, String> jsonParams = new HashMap<String, String>();
		jsonParams.put("EAcct", accountInfo.getName());
		activity.requestPost("https://mobile.bank.example/portal/AvailBalQry.do", jsonParams, new AvailBalanceCallback(this));
	}

	/**
	 * 提交存入金额
	 */
	final void submitDeposit() {
		activity.showDialog();
		HashMap<String, String> jsonParams = new HashMap<String, String>();
		jsonParams.put("AvailBalance", availBalance);
		jsonParams.put("UpExistAmount", upExistAmount);
		// The amount is sent as typed. The two balances are the strings stored by the earlier
		// callbacks.
		jsonParams.put("DepositAmount", amountInput.getText().toString());
		activity.requestPost("https://mobile.bank.example/portal/IntelgtDepositConfirm.do", jsonParams, new TransInEnterCallback(this));
	}

	/**
	 * 验证金额
	 */
	final boolean validateAmount() {
		// Input that reduces to "0" after StringFormatUtils2.trimTrailingZeros is rejected.
		if (StringFormatUtils2.trimTrailingZeros(amountInput.getText().toString()).equals("0")) {
			ToastUtils.showToast(this, "请录入有效金额", Toast.LENGTH_SHORT);
			return false;
		}
		
		// A second zero check reads the amount-in-words text instead of the digits.
		if (amountInWordsView.getText().toString().equals("零元整")) {
			ToastUtils.showToast(this, "请录入有效金额", Toast.LENGTH_SHORT);
			return false;
		}
		
		if (amountInput.getText().toString().length() <= 0) {
			ToastUtils.showToast(this, "转存金额不能为空", Toast.LENGTH_SHORT);
			return false;
		}
		// The available balance must have arrived before the amount can be compared with it.
		if (availBalance == null) {
			ToastUtils.showToast(this, "可用余额未获取，请稍后重试", Toast.LENGTH_SHORT);
			return false;
		}
		//小数点验证
		if (!amountInput.getText().toString().equals(".")){
			//验证金额是否大于余额
			if (Double.parseDouble(amountInput.getText().toString()) > Double.parseDouble(availBalance)) {
				ToastUtils.showToast(this, "转存金额不能超过电子账户可用余额", Toast.LENGTH_SHORT);
				return false;
			} 
		}
		return true;
	}
}
