/*
 * Confirms a utility payment whose details all arrive as string extras on the launching intent.
 * initViews binds the views, sets up the trade password field, fills in the summary and at once
 * requests a token from the server. Tapping send code starts a 60-second countdown on that button
 * and requests an SMS code. The confirm button has its own listener. submitPayment posts every
 * extra together with the password value, the typed code and tokenName.
 */
package cn.com.lordavio.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;

public class PaymentConfirmActivity extends BaseActivity implements View.OnClickListener {

	private TextView feeTypeView;//缴费类型
	private TextView localizedView;//缴费站点
	private TextView clientNoView;//客户号
	private TextView arrearageView;//欠费金额
	private TextView payNoView;//卡虚拟号
	private TextView availBalView;//可用余额
	private TextView payNumView;//缴费金额
	private TextView tipsResultView;//检测结果
	private TextView tipsView;//Tips
	
	private EditText tokenEdit;
	private PEEditText passwordEdit;
	
	private Button  confirmButton;//确认支付
    private Button  cancelButton;//放弃支付 
    private Button  sendCodeButton;//发送验证码
	/**
	 * recordInfo is the session record, and its memo field supplies the phone number for the SMS
	 * request.
	 */
	private RecordInfo recordInfo;//登录人信息
	SmsCodeCountDownTimer countDownTimer;
	/**
	 * tokenName is not assigned in this class, but it is sent with both the SMS code request and
	 * the payment.
	 */
	String tokenName;
	
	@Override
	public void onClick(View v) {
		// The send-code and cancel buttons are registered with this handler; confirm uses
		// PaymentConfirmClickListener instead.
		switch(v.getId()){	 
		 case R.id.send_code_button://发送验证码 
			 // Each tap makes a new timer of 60000 ms with 1000 ms ticks and starts it before the
			 // request is posted. The field keeps only the latest timer, and that is the one
			 // onDestroy cancels.
			 countDownTimer = new SmsCodeCountDownTimer(60000,1000,sendCodeButton);
				countDownTimer.start();
				requestSmsCode(); 
			 break; 
		 case R.id.cancel_payment_button://放弃支付
			 finish();
			 break;
		}
	}
	
	/**
	 * 获取控件
	 */
	private void initViews(){
		
		recordInfo = activity.constant.getSessionInfo();
		
		feeTypeView = (TextView) findViewById(R.id.confirm_fee_amount);//缴费类型 
		localizedView = (TextView) findViewById(R.id.local_confirm_fee);//缴费站点 
		clientNoView = (TextView) findViewById(R.id.confirm_client_no);//客户号 
		arrearageView = (TextView) findViewById(R.id.confirm_arrearage);//欠费金额 
		payNoView = (TextView) findViewById(R.id.confirm_pay_no);//卡虚拟号 
		availBalView = (TextView) findViewById(R.id.confirm_avail_balc);//可用余额
		payNumView = (TextView) findViewById(R.id.confirm_pay_num);//缴费金额
		tipsResultView = (TextView) findViewById(R.id.confirm_tips_result);//检测结果
		tipsView = (TextView) findViewById(R.id.confirm_tips);//Tips
		
		sendCodeButton = (Button) findViewById(R.id.send_code_button);//获取验证码
		tokenEdit = (EditText) findViewById(R.id.token_no_edit);//输入验证码
		
		passwordEdit = (PEEditText) findViewById(R.id.password_et);//交易密码

		confirmButton = (Button) findViewById(R.id.confirm_payment_button);//确认支付
		
		cancelButton = (Button) findViewById(R.id.cancel_payment_button);//放弃支付
		
		//设置背景色  
        this.setControlBg(confirmButton); 
        this.setControlBg(cancelButton);
        this.setControlBg(sendCodeButton);
        sendCodeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        
        //密码键盘的配置
		passwordEdit.initialize(PasswordAttrs.tradePasswordAttrs(), this);
		//预先设置公钥
		passwordEdit.setPublicKey("");
		 
        confirmButton.setOnClickListener(new PaymentConfirmClickListener(this));
		//加载资源信息
		showRecordInfo();
		// The token is requested once per page creation, after the summary has been filled in.
		requestToken();
	}
	
	/**
	 * 交易密码 输入框验证
	 */
	final boolean validatePassword() {
		// validity_check is called again for each branch. Going by the toasts, -1 means empty, -2
		// means a length other than six and -3 means an invalid entry; any other result counts as
		// valid.
		boolean valid = false;
	           		
		if(passwordEdit.validity_check()==-1){
			ToastUtils.showToast(PaymentConfirmActivity.this, "交易密码密码不能为空", Toast.LENGTH_SHORT);
		}else if(passwordEdit.validity_check()==-2){
			ToastUtils.showToast(PaymentConfirmActivity.this, "交易密码输入长度须为6位", Toast.LENGTH_SHORT);
		}else if(passwordEdit.validity_check()==-3){
			ToastUtils.showToast(PaymentConfirmActivity.this, "交易密码不合法", Toast.LENGTH_SHORT); 
		}else{
			valid= true;  
		}
		
		return valid;
	}
	
	
	/**
	 * 展示缴费确认信息
	 */
	private void showRecordInfo(){
		
		//缴费类别
		if("1".equals(this.getIntent().getStringExtra("FeeType"))){
			// For FeeType 1 the station label comes from the Localized code. FeeType 2 below uses
			// fixed labels, and any other type changes neither view.
			feeTypeView.setText("");
			//缴费站点				
			if("0000".equals(this.getIntent().getStringExtra("Localized"))){
				localizedView.setText("");
			}else if("0001".equals(this.getIntent().getStringExtra("Localized"))){
				localizedView.setText("");
			}else if("0002".equals(this.getIntent().getStringExtra("Localized"))){
				localizedView.setText("");
			}
		}else if("2".equals(this.getIntent().getStringExtra("FeeType"))){
			
			feeTypeView.setText("");
			localizedView.setText("");	
		}
		
		//客户号
		clientNoView.setText(this.getIntent().getStringExtra("ClientNo"));
		//欠费金额
		arrearageView.setText(StringFormatUtils.formatMoneyWithCurrency(this.getIntent().getStringExtra("ArrearageNum")));
		//卡虚拟号		
		payNoView.setText(this.getIntent().getStringExtra("PayNo"));
		//可用余额
		availBalView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(this.getIntent().getStringExtra("AvailBal"))));
		//交易金额
		payNumView.setText(StringFormatUtils.formatMoneyWithCurrency(this.getIntent().getStringExtra("PayNum")));
	    //判断检测是否成功
		tipsView.setText(this.getIntent().getStringExtra("Tips"));
		// Tips is shown as received and then compared with 0 to pick the result text, so the
		// intent must carry a Tips extra.
		if(this.getIntent().getStringExtra("Tips").equals("0")){
		    tipsResultView.setText("");	
		}else{
			tipsResultView.setText("");
		}
	
	}
	
	/**
	 * 发起缴费指令
	 */
	final void submitPayment(){
		activity.showDialog();
		HashMap<String, String> postParams = new HashMap<String,String>();
		postParams.clear();
		// Each field is copied unchanged from the intent extras, so an absent extra is put into
		// the map as a null value.
		postParams.put("FeeType", this.getIntent().getStringExtra("FeeType"));
		postParams.put("Localized",this.getIntent().getStringExtra("Localized"));//缴费站点
		postParams.put("ClientNo", this.getIntent().getStringExtra("ClientNo"));//客户号
		postParams.put("ArrearageNum",this.getIntent().getStringExtra("ArrearageNum"));//欠费金额
		postParams.put("PayNo", this.getIntent().getStringExtra("PayNo"));//卡虚拟号
		postParams.put("PayNum", this.getIntent().getStringExtra("PayNum"));//缴费金额
		postParams.put("UsrTyp", this.getIntent().getStringExtra("UsrTyp"));
		postParams.put("UsrNo", this.getIntent().getStringExtra("UsrNo"));
		postParams.put("AreaCod", this.getIntent().getStringExtra("AreaCod"));
		postParams.put("AvailBal",this.getIntent().getStringExtra("AvailBal"));//可用余额
		postParams.put("Tips",this.getIntent().getStringExtra("Tips"));//缴费金额检测结果
		postParams.put("QuryNo",this.getIntent().getStringExtra("QuryNo"));//流水号
		// getValue receives the session's server time as a string, so the password value is
		// produced fresh on each submit.
		postParams.put("Password",passwordEdit.getValue(activity.constant.getServerTime()+""));//交易密码
		// _pTokenName carries the code the user typed, while _tokenName carries the stored
		// tokenName.
		postParams.put("_pTokenName", tokenEdit.getText().toString());
		postParams.put("_tokenName", tokenName);
		postParams.put("BilTyp",this.getIntent().getStringExtra("BilTyp"));
		
		// The isAdd extra, compared with 1, chooses the value sent as AddPayrecord.
		if("1".equals(this.getIntent().getStringExtra("isAdd"))){
			
		  postParams.put("AddPayrecord","");//添加常用收费企业
		}else{
		  postParams.put("AddPayrecord","");	
		}
		
		activity.requestPost("https://mobile.bank.example/portal/PaymentSuccess.do", postParams,new PaymentConfirmResponseHandler(this));
	}
	
	/**
	 * 发起获取验证码指令
	 */
	private void requestSmsCode(){
		activity.showDialog();
		HashMap<String, String> postParams = new HashMap<String,String>();
		postParams.clear();
		// The phone number is the session record's memo; TokenIndex and TokenMessage are fixed,
		// and the reply goes to PaymentConfirmErrorHandler.
		postParams.put("MobilePhone", recordInfo.getMemo());//登录手机号
		postParams.put("_tokenName", tokenName);
		postParams.put("TokenIndex", "1");
		postParams.put("TokenMessage", "sms.RechargePhone.P");
		activity.requestPost("https://mobile.bank.example/portal/GenPhoneToken.do", postParams,new PaymentConfirmErrorHandler(this));
	}

	/**
	 * 获取动态口令
	 */
	final void requestToken(){
		activity.showDialog();
		// The token request carries no parameters, and PaymentConfirmTokenHandler receives the
		// reply.
		activity.requestPost("https://mobile.bank.example/portal/GenToken.do", null,new PaymentConfirmTokenHandler(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		 // Only result code 100 is handled: it is passed on to this page's caller and the page
		 // closes.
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
		this.setContentView(R.layout.page_payment_confirm);
		
		//标题栏
		this.initHeader(this);
		this.showTitle("");
		//加载资源信息
		this.initViews();
	}

	@Override
	protected void onDestroy() {
		//释放密码控件
		passwordEdit.onDestroy();
		// The password field is released above. The timer stays null when send code was never
		// tapped, hence the check.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

}
