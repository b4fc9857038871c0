/*
 * Confirms a deposit into the funds account and sends it by one of three routes. The route is
 * chosen by the TransferInfo from the launching intent together with the InnerFlag extra. A
 * ppayFlag of 1 needs the trade password and an SMS code, an InnerFlag of 1 needs the bound-card
 * password, and every other case needs the trade password only. onCreate fills the views and
 * requests a token. The confirm button validates the chosen route's inputs and posts to the
 * matching endpoint, and every request shows the progress dialog first.
 */
package cn.com.lordavio.ui.funds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.TransferInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;

/**
 * 充值确认界面
 */
public class FundsTransIn_ConfirmActivity extends BaseActivity implements View.OnClickListener {
	private TextView payeeCardText;
	private TextView payerCardText;
	private TextView trsAmountText; 
	TextView maxMoneyText;
	private Button confirmButton;
	private Button sendCodeButton;	
	private TextView openBankText;	
	private TextView accNameText;
	private EditText smsCodeInput;
	private PEEditText tradePasswordInput;
	private PEEditText bindCardPasswordInput;	
	private LinearLayout smsCodeLayout;
	private LinearLayout tradePasswordLayout;
	private LinearLayout bindCardPasswordLayout;

	private String ppayFlag;
	/**
	 * Read once from the launching intent in initViews; it supplies the amount, names and accounts
	 * for every request.
	 */
	private TransferInfo transferInfo;
	
	/**
	 * Replaced on each send-code tap; onDestroy cancels only the timer held here.
	 */
	SmsCodeCountDownTimer countdownTimer;
	/**
	 * Sent as _tokenName by the SMS, deposit and transfer requests; no method in this class
	 * assigns it.
	 */
	String tokenName;
	
	/**
	 * Taken from the intent's InnerFlag extra; a value of 1 selects the bound-card route only when
	 * ppayFlag is not 1.
	 */
	String innerFlag;//转入标识

	
	//初始化界面
	private void initViews(){
		payeeCardText = (TextView) findViewById(R.id.payee_account);
		payerCardText = (TextView) findViewById(R.id.payer_account);
		trsAmountText = (TextView) findViewById(R.id.trs_amount);
		maxMoneyText = (TextView) findViewById(R.id.tvMaxMoney);
		confirmButton = (Button) findViewById(R.id.btQrz);
		
		openBankText = (TextView) findViewById(R.id.open_bank);		
		accNameText = (TextView) findViewById(R.id.acc_name);
		
		smsCodeInput = (EditText) findViewById(R.id.sms_code_input);
		//交易密码输入框
		tradePasswordInput = (PEEditText) findViewById(R.id.trade_password_input);
		// Both password fields get the same public key, and their values are later read with the
		// server time as an argument.
		tradePasswordInput.initialize(PasswordAttrs.tradePasswordAttrs(), this);
		tradePasswordInput.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		
		//绑定卡密码输入框
		bindCardPasswordInput = (PEEditText) findViewById(R.id.tvBindCardPasswrd);
		bindCardPasswordInput.initialize(PasswordAttrs.tradePassword2Attrs(), this);
		bindCardPasswordInput.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		
		setControlBg(confirmButton);
		sendCodeButton = (Button) findViewById(R.id.SendCodeBtn);
		smsCodeLayout = (LinearLayout) findViewById(R.id.line1);
		tradePasswordLayout = (LinearLayout) findViewById(R.id.tvTransPwdLayout);
		bindCardPasswordLayout =  (LinearLayout) findViewById(R.id.tvBindCardPwdLayout);
		
		Intent intent = getIntent();
		// Requires a nested bundle under the key bundle that holds a serialized TransferInfo,
		// rather than a direct extra.
		Bundle bundle = intent.getBundleExtra("bundle");
		
		transferInfo = (TransferInfo)bundle.getSerializable("TransferInfo");
		ppayFlag = transferInfo.getPpayFlag();
		
		innerFlag = getIntent().getStringExtra("InnerFlag");
		
		// ppayFlag is tested before innerFlag, so a ppayFlag of 1 wins even when InnerFlag is also
		// 1, and validatePassword and onClick use the same order. Example: ppayFlag 0 with
		// InnerFlag 1 shows only the bound-card password row, and the SMS row stays hidden.
		if("1".equals(ppayFlag)){
			tradePasswordLayout.setVisibility(View.VISIBLE);
			smsCodeLayout.setVisibility(View.VISIBLE);
			bindCardPasswordLayout.setVisibility(View.GONE);			
		}else if(innerFlag != null && innerFlag.equals("1")){
			tradePasswordLayout.setVisibility(View.GONE);
			smsCodeLayout.setVisibility(View.GONE);
			bindCardPasswordLayout.setVisibility(View.VISIBLE);
		}else {
			tradePasswordLayout.setVisibility(View.VISIBLE);
			smsCodeLayout.setVisibility(View.GONE);
			bindCardPasswordLayout.setVisibility(View.GONE);
		}
		
		// MaxMoney is displayed as received, with no formatting.
		String maxMoney = getIntent().getStringExtra("MaxMoney");
		
		

		confirmButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		
		payeeCardText.setText(transferInfo.getPayeeCardNbr());
		payerCardText.setText(transferInfo.getPayerCardNbr());
		openBankText.setText(getIntent().getStringExtra("OpenBank"));
		accNameText.setText(getIntent().getStringExtra("AccName"));
		// The amount is first cut to two decimals and then given a currency format.
		trsAmountText.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(transferInfo.getTrsAmount())));
		maxMoneyText.setText(maxMoney);
		
	}
	
	//查询充值状态
	void queryPpayInState(TransferInfo transferInfo) {
		// Package-visible and not called within this class. It sends both journal numbers, the
		// amount and both account numbers from the TransferInfo passed in.
		activity.showDialog();		
		
		HashMap<String, String> param = new HashMap<String, String>();		
		param.put("PpayInJnlNo", transferInfo.getPpayInJnlNo());
		param.put("JnlNo", transferInfo.getJnlNo());
		param.put("TrsAmount", transferInfo.getTrsAmount());
		param.put("PayeeAcNo", transferInfo.getPayeeAcNo());
		param.put("PayerAcNo", transferInfo.getPayerAcNo());
		
		//提交请求到服务器
		activity.requestPost("https://portal.example/portal/PpayInStateQuery.do", param, new TransInConfirmFailHandler(this));
	}	
	
	
	//资金转入请求
	private void requestTransferIn() {
		// Route taken when InnerFlag is 1 and ppayFlag is not. Card numbers go under the CardNbr
		// keys, and the password is read from the bound-card field.
		activity.showDialog();
		
		HashMap<String, String> param = new HashMap<String, String>();
		//组装转入转入请求参数
		param.put("TrsAmount",transferInfo.getTrsAmount());
		param.put("PayerCardNbr", transferInfo.getPayerCardNbr());
		param.put("PayerName", transferInfo.getPayerName());
		param.put("PayeeName", transferInfo.getPayeeName());
		param.put("PayeeCardNbr", transferInfo.getPayeeCardNbr());
		param.put("CurrencyCd",transferInfo.getCurrencyCd());	
		param.put("TrsPassword",bindCardPasswordInput.getValue(activity.constant.getServerTime()+""));
		param.put("_pTokenName", smsCodeInput.getText().toString());
		param.put("_tokenName",tokenName);
		
		//提交请求到服务器
		activity.requestPost("https://portal.example/portal/TransferIn.do", param, new TransInConfirmResultHandler(this));
	}

	
	//银联资金转入
	private void requestUnionpayIn() {
		// Default route. It sends the same payer and payee data as requestPpayIn under the AcNo
		// keys, adds the currency code and agreement number, and includes the trade password but
		// no SMS code.
		activity.showDialog();
			
		HashMap<String, String> param = new HashMap<String, String>();
		//组装银联转转入请求参数
		param.put("TrsAmount",transferInfo.getTrsAmount());
		param.put("PayerAcNo", transferInfo.getPayerCardNbr());
		param.put("PayerName", transferInfo.getPayerName());
		param.put("PayerBankName", transferInfo.getPayerBankName());
		param.put("PayeeName", transferInfo.getPayeeName());
		param.put("PayeeAcNo", transferInfo.getPayeeCardNbr());		
		param.put("CurrencyCd",transferInfo.getCurrencyCd());
		param.put("AgrNo",transferInfo.getAgrNo());		
		param.put("TrsPassword",tradePasswordInput.getValue(activity.constant.getServerTime()+""));
		param.put("_tokenName", tokenName);
		
		//提交请求到服务器
		activity.requestPost("https://portal.example/portal/UnionpayIn.do", param, new TransInConfirmRetryHandler(this));
	}	
	
	
	//验证密码是否符合要求
	private boolean validatePassword(){		
		// Checks in the same route order as initViews, so only the visible fields are validated.
		// From the toasts, validity_check returns -1 for an empty field, -2 for a length other
		// than 6 and -3 for an invalid value. The first failing check shows its toast and returns
		// false, and each branch may call validity_check up to three times.
		if("1".equals(ppayFlag)){
			if(tradePasswordInput.validity_check() == -1){
                ToastUtils.showToast(FundsTransIn_ConfirmActivity.this,"交易密码密码不能为空",Toast.LENGTH_SHORT);	
				return false;				
			}//密码长度校验
			else if(tradePasswordInput.validity_check() == -2){
                ToastUtils.showToast(FundsTransIn_ConfirmActivity.this,"交易密码输入长度须为6位",Toast.LENGTH_SHORT);
				return false;			
			}//密码合法性校验
			else if(tradePasswordInput.validity_check() == -3){
                ToastUtils.showToast(FundsTransIn_ConfirmActivity.this,"交易密码不合法",Toast.LENGTH_SHORT);
				return false;				
			}
			// The SMS code is checked only for being non-empty, and only after the trade password
			// passes.
			if(smsCodeInput.getText().toString().length() <= 0){
                ToastUtils.showToast(FundsTransIn_ConfirmActivity.this,"短信验证码不能为空",Toast.LENGTH_SHORT);
				return false;	
				
			}
			
		}else if("1".equals(innerFlag)){
			
			if (bindCardPasswordInput.validity_check() == -1) {
                ToastUtils.showToast(FundsTransIn_ConfirmActivity.this, "绑定卡密码不能为空", Toast.LENGTH_SHORT);
				return false;				
			}//绑定卡密码长度校验
			else if(bindCardPasswordInput.validity_check() == -2){
                ToastUtils.showToast(FundsTransIn_ConfirmActivity.this, "绑定卡密码输入长度须为6位", Toast.LENGTH_SHORT);
				return false;				
			}//绑定卡密码合法性校验
			else if(bindCardPasswordInput.validity_check() == -3){
                ToastUtils.showToast(FundsTransIn_ConfirmActivity.this, "绑定卡密码不合法", Toast.LENGTH_SHORT);
				return false;				
			}

		}else{			
			if(tradePasswordInput.validity_check() == -1){
                ToastUtils.showToast(FundsTransIn_ConfirmActivity.this,"交易密码密码不能为空",Toast.LENGTH_SHORT);	
				return false;				
			}//密码长度校验
			else if(tradePasswordInput.validity_check() == -2){
                ToastUtils.showToast(FundsTransIn_ConfirmActivity.this,"交易密码输入长度须为6位",Toast.LENGTH_SHORT);
				return false;			
			}//密码合法性校验
			else if(tradePasswordInput.validity_check() == -3){
                ToastUtils.showToast(FundsTransIn_ConfirmActivity.this,"交易密码不合法",Toast.LENGTH_SHORT);
				return false;				
			}			
		}
		return true;
	}
	
	/**
	 * Asks the server to send a code to the phone number in TransferInfo, with index 1 and a fixed
	 * message key. tokenName is sent as it stands at the moment of the tap.
	 */
	private void requestPhoneToken() {
		activity.showDialog();
		
		HashMap<String, String> param = new HashMap<String, String>();
		//组装发送短信验证码请求参数
		param.clear();
		param.put("MobilePhone", transferInfo.getMobilePhone());
		param.put("_tokenName", tokenName);
		param.put("TokenIndex", "1");		
		param.put("TokenMessage", "sms.TransferIn.P");
		
		//提交请求到服务器
		activity.requestPost("https://portal.example/portal/GenPhoneToken.do", param, new TransInConfirmMessageHandler(this));
	}	
	
	/**
	 * 获取令牌
	 */
	final void requestToken(){
		// Posts with no parameters; onCreate calls it so that a token is requested when the screen
		// opens.
		activity.showDialog();
		activity.requestPost("https://portal.example/portal/GenToken.do", null, new TransInConfirmTokenHandler(this));		
	}
	
	//充值请求
	private void requestPpayIn() {
		activity.showDialog();	
			
		
		HashMap<String, String> param = new HashMap<String, String>();
		//组装转入转入请求参数
		param.put("TrsAmount",transferInfo.getTrsAmount());
		param.put("PayerAcNo", transferInfo.getPayerCardNbr());
		param.put("PayerName", transferInfo.getPayerName());
		param.put("PayerBankName", transferInfo.getPayerBankName());
		param.put("PayeeName", transferInfo.getPayeeName());
		param.put("PayeeAcNo", transferInfo.getPayeeCardNbr());		
		param.put("TrsPassword",tradePasswordInput.getValue(activity.constant.getServerTime()+""));
		param.put("_pTokenName", smsCodeInput.getText().toString());
		param.put("_tokenName", tokenName);
		
		//提交请求到服务器
		activity.requestPost("https://portal.example/portal/PpayIn.do", param, new TransInConfirmInfoHandler(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 from a launched screen is handled: it is passed up to this screen's
		// caller and the screen finishes. Other result codes are ignored, and so is the request
		// code.
		switch(resultCode){
			case 100:
				setResult(100);
				finish();
				break;
		}	
			
	}	
	
	//实现界面上按钮的点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) { 
	    	case R.id.SendCodeBtn:
	    		// Each tap starts a new 60-second countdown with a 1-second tick on the send
	    		// button, before the code is requested.
	    		countdownTimer = new SmsCodeCountDownTimer(60 * 1000, 1000,sendCodeButton);
				countdownTimer.start();
				
				requestPhoneToken();
	    		break;    
	        case R.id.btQrz:
	    		// Nothing is posted unless validation passes, and the route order here matches
	    		// validatePassword.
	    		if(validatePassword()){
	    			if("1".equals(ppayFlag)){
	    				requestPpayIn();
	    			}else if("1".equals(innerFlag)){
	    				requestTransferIn();
	    			}else{
	    				requestUnionpayIn();
	    			}
	    		}
	    		break;
		}
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_funds_transin_confirm);
		initHeader(this);
		
		showTitle("资金转入确认");
		
		initViews();
		requestToken();
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The password fields and the latest countdown are released when the screen is destroyed;
        // countdownTimer is null if the send button was never tapped.
        tradePasswordInput.onDestroy();
        bindCardPasswordInput.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

}
