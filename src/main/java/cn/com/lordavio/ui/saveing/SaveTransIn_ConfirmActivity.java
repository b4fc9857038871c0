/*
 * Confirms a deposit into the product. It shows the account number, available balance, starting
 * amount, deposit amount and maximum taken from extras and from the DepositInfo in the nested
 * "bundle" extra. onCreate posts a token request, and tokenName is package-visible. The send-code
 * button starts a 60-second countdown and requests an SMS code for the account's mobile phone. The
 * confirm button checks the password and posts the deposit with the amounts, token name, SMS code
 * and password value, without a new token request first, so the token requested at creation is
 * sent. A result 100 from a later screen is forwarded and closes this screen.
 */
package cn.com.lordavio.ui.saveing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.DepositInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;

public class SaveTransIn_ConfirmActivity extends BaseActivity implements View.OnClickListener
{
	private TextView accountNoView;
	private TextView availBalanceView;
	private TextView startAmtView;
	private TextView depositAmtView;
	TextView maxMoneyView ;
	private Button confirmButton;
	private EditText verifyCodeInput;
	private Button sendCodeButton;
	private PEEditText passwordInput;
	/**
	 * Null until something assigns it; both requestPhoneToken and submitDeposit send it as
	 * _tokenName.
	 */
	String tokenName;
	/**
	 * Replaced on every send-code press. onDestroy cancels only the current one.
	 */
	SmsCodeCountDownTimer countDownTimer;
	private String maxMoney;
	private String startAmount;
	private DepositInfo depositInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_savetrans_in_confirm);
		initHeader(this);
		showTitle("日盈存存入确认");

		initViews();
		requestToken();
	}

	private void initViews() {
		accountNoView = (TextView) findViewById(R.id.tv_save_trans_in_acc_num);
		availBalanceView = (TextView) findViewById(R.id.tv_save_trans_in_open_amt);
		startAmtView = (TextView) findViewById(R.id.tv_deposit_confirm_amount);
		depositAmtView = (TextView) findViewById(R.id.tv_save_trans_in_max_amt);
		maxMoneyView = (TextView) findViewById(R.id.tv_deposit_confirm_maxmoney);
		confirmButton = (Button) findViewById(R.id.btn_save_trans_in_confirm);
		verifyCodeInput = (EditText) findViewById(R.id.et_trans_out_confirm_verifycodeinput);
		sendCodeButton = (Button) findViewById(R.id.btn_trans_out_confirm_sendcode);
		
		passwordInput = (PEEditText) findViewById(R.id.et_save_fetch_confirm_tradepassword);
		// Initialised with the trade-password attributes before it receives the public key used
		// when getValue produces TrsPassword.
		passwordInput.initialize(PasswordAttrs.tradePasswordAttrs(), this);
		passwordInput.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7"); //set public key

		Intent intent = getIntent();
		maxMoney = intent.getStringExtra("MaxMoney");
		startAmount = intent.getStringExtra("StartAmt");
		// DepositInfo is required here; without the nested "bundle" extra, bundle is null and
		// getSerializable throws.
		Bundle bundle = intent.getBundleExtra("bundle");
		depositInfo = (DepositInfo) bundle.getSerializable("DepositInfo");

		setControlBg(confirmButton);
		setControlBg(sendCodeButton);
		sendCodeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		showDetails();

	}

	/**
	 * The three amounts each go through formatTwoDecimals and then currency formatting. maxMoney
	 * and the account number are shown as received.
	 */
	private void showDetails() {
		maxMoneyView.setText(maxMoney);
		accountNoView.setText(depositInfo.getNo());
		availBalanceView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(depositInfo.getAvailBalance())));
		startAmtView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(startAmount)));
		depositAmtView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(depositInfo.getDepositAmount())));
	}

	private void submitDeposit() {
		activity.showDialog();

		HashMap<String, String> params = new HashMap<String, String>();
		// UpExistAmount gets the raw StartAmt extra, not the formatted text shown in startAmtView.
		params.put("UpExistAmount", startAmount);
		params.put("AvailBalance", depositInfo.getAvailBalance());
		params.put("DepositAmount", depositInfo.getDepositAmount());
		params.put("_tokenName", tokenName);
		// The SMS code is sent exactly as typed. The client does not check it, so an empty field
		// is sent as an empty string.
		params.put("_pTokenName", verifyCodeInput.getText().toString());
		// The password value is requested with the server time, as a string, as its argument.
		params.put("TrsPassword", passwordInput.getValue(new StringBuilder(String.valueOf(activity.constant.getServerTime())).toString()));

		activity.requestPost("https://bank.example/portal/IntelgtDeposit.do", params, new TransInConfirmCallback(this));

	}
	
	/**
	 * validity_check returns -1 for empty, -2 when the length is not 6 and -3 when the input is
	 * invalid, and other values pass. The first matching code shows its toast and returns false.
	 */
	private boolean validatePassword()
	{
  	   //验证密码
  	   boolean isValid = true;
  	   if (passwordInput.validity_check() == -1){
         ToastUtils.showToast(this, "交易密码密码不能为空", Toast.LENGTH_SHORT);
         isValid = false;
  	   }else{
  		    if(passwordInput.validity_check() == -2){
                   ToastUtils.showToast(this, "交易密码输入长度须为6位", Toast.LENGTH_SHORT);
                   isValid = false;
  		    }else if(passwordInput.validity_check() == -3){
                   ToastUtils.showToast(this, "交易密码不合法", Toast.LENGTH_SHORT);
                   isValid = false;
  		      }
  	    }
  		    return isValid;
	}

	final void requestToken() {
		activity.showDialog();
		// Posts with null parameters, unlike the SMS-code and deposit requests.
		activity.requestPost("https://bank.example/portal/GenToken.do", null,new TransInTokenCallback(this));
	}
	
	private void requestPhoneToken()
	{
		activity.showDialog();
	
		HashMap<String, String> params = new HashMap<String, String>();
		params.clear();
	   
		params.put("MobilePhone",depositInfo.getMobilePhone());
		params.put("_tokenName", tokenName);
		params.put("TokenIndex", "1");
		// Sends the same fields as the transfer-out SMS request, with the deposit's own message
		// key.
		params.put("TokenMessage", "sms.IntelgtDeposit.P");
	

		activity.requestPost("https://bank.example/portal/GenPhoneToken.do",params, new TransInConfirmErrorCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Switches on resultCode. A 100 is forwarded and this screen finishes, so the whole chain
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
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_trans_out_confirm_sendcode:
			// Runs 60000 ms in 1000 ms ticks on sendCodeButton, and is started before the SMS
			// request is posted.
			countDownTimer = new SmsCodeCountDownTimer(60000L, 1000L, sendCodeButton);
    	    countDownTimer.start();
			requestPhoneToken();
			break;
		case R.id.btn_save_trans_in_confirm:
			
			// The password is the only input checked before the deposit is posted.
			if(validatePassword()){
				submitDeposit();
			}
			
			break;
		default:
			break;
		}
		
	}

	@Override
	protected void onDestroy() {
		// The password field and any countdown are released before super.onDestroy, so no tick
		// reaches the button afterwards.
		passwordInput.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
	
}
