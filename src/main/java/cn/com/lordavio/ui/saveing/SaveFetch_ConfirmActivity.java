/*
 * Runs the confirmation step of a transfer out of the deposit product. It shows the product name,
 * formatted amount and maximum passed in by the previous screen, then collects an SMS code and a
 * trade password and posts the transfer. onCreate builds the views and then posts a token request;
 * tokenName is package-visible and is sent by both the SMS-code request and the transfer. The
 * send-code button starts a 60-second countdown and requests an SMS code for the account's mobile
 * phone. The confirm button checks the password field, posts a new token request and then posts
 * the transfer; a result code 100 from a later screen is passed back and closes this screen.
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

public class SaveFetch_ConfirmActivity extends BaseActivity implements View.OnClickListener
{
	private Button confirmButton;
	private TextView productNameView;
	private TextView transAmountView;
	/**
	 * Package-visible so classes in this package can assign it; it is null until something does,
	 * and both requestPhoneToken and submitTransfer send it as _tokenName.
	 */
	String tokenName;
	TextView maxMoneyView;
	private String maxMoney;
	private Button sendCodeButton;
	private EditText verifyCodeInput;
	/**
	 * Null until the send-code button is first pressed. Each press replaces it with a new timer,
	 * so onDestroy cancels only the latest one.
	 */
	private SmsCodeCountDownTimer countDownTimer;
	private DepositInfo depositInfo;
	private PEEditText passwordInput;
	private String productName;
	private String transferAmount;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_save_fetch_confirm);
		initHeader(this);
		showTitle("日盈存支取确认");
		
		initViews();
		requestToken();
	}
	
	private void initViews()
	{
		productNameView = (TextView)findViewById(R.id.tv_save_fetch_confirm_product_name);
		transAmountView = (TextView)findViewById(R.id.tv_save_fetch_confirm_amount);
		
		maxMoneyView = (TextView) findViewById(R.id.tv_save_fetch_confirm_maxmoney);
		confirmButton = (Button)findViewById(R.id.btn_save_fetch_confirm);
		
		sendCodeButton = (Button)findViewById(R.id.btn_trans_out_confirm_sendcode);
		setControlBg(confirmButton);
		setControlBg(sendCodeButton);
		
		verifyCodeInput = (EditText)findViewById(R.id.et_trans_out_confirm_verifycodeinput);
		
		passwordInput = (PEEditText) findViewById(R.id.et_save_fetch_confirm_tradepassword);
		// The field is initialised with the trade-password attributes before it receives the
		// public key that getValue later uses to produce the TrsPassword value.
		passwordInput.initialize(PasswordAttrs.tradePasswordAttrs(), this);
		passwordInput.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7"); //set public key
		
		Intent intent = getIntent();
		// DepositInfo arrives inside a nested Bundle extra named "bundle". Callers must supply it,
		// or bundle is null and getSerializable throws.
		Bundle bundle = intent.getBundleExtra("bundle");
		depositInfo = (DepositInfo) bundle.getSerializable("DepositInfo");
		// The remaining inputs are top-level string extras; a missing one yields null.
		productName = getIntent().getStringExtra("ProName");
		transferAmount = getIntent().getStringExtra("TransAmt");
		maxMoney = getIntent().getStringExtra("MaxMoney");
		maxMoneyView.setText(maxMoney);
		// Only the display is formatted, to two decimals plus currency. submitTransfer sends the
		// raw TransAmt string kept in transferAmount.
		transAmountView.setText(StringFormatUtils.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(transferAmount)));
		productNameView.setText(productName);
		confirmButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
	}

	/**
	 * Shows the progress dialog and posts with no parameters. The callback is handed this
	 * activity; the method runs from onCreate and again before each submit.
	 */
	final void requestToken()
	{
		activity.showDialog();
		activity.requestPost("https://bank.example/portal/GenToken.do", null, new FetchTokenCallback(this));
	}
	
	private void requestPhoneToken()
	{
		activity.showDialog();
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.clear();
		
		params.put("MobilePhone",depositInfo.getMobilePhone());
		params.put("_tokenName", tokenName);
		// TokenMessage names the transfer-out operation. The deposit confirmation sends the same
		// fields with its own message key.
		params.put("TokenIndex", "1");
		params.put("TokenMessage", "sms.IntelgtTrsferOut.P");

		activity.requestPost("https://bank.example/portal/GenPhoneToken.do",params, new FetchErrorCallback(this));
	}
	
	private void submitTransfer()
	{
		activity.showDialog();
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("Balance", depositInfo.getBalance());
		params.put("TrsferAmount", transferAmount);
		params.put("_tokenName", tokenName);
		// _pTokenName carries the SMS code exactly as typed.
		params.put("_pTokenName", verifyCodeInput.getText().toString());
		// The password value is requested with the server time, turned into a string, as its
		// argument.
		params.put("TrsPassword", passwordInput.getValue(new StringBuilder(String.valueOf(activity.constant.getServerTime())).toString()));
		
		activity.requestPost("https://bank.example/portal/IntelgtTrsferOut.do", params, new FetchConfirmCallback(this));
	}
	
	/**
	 * validity_check returns -1 for an empty field, -2 when the length is not 6 and -3 when the
	 * input is invalid, and any other value passes. The first matching code shows one toast and
	 * returns false; for example, four typed digits give -2, the 6-digit message and false.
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
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Switches on resultCode, not requestCode. A 100 from any child is forwarded with
		// setResult(100), so each screen in the chain closes in turn.
		switch (resultCode)
		{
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
		case R.id.btn_save_fetch_confirm:
			// With a valid password, the token request is posted first and then the transfer.
			// submitTransfer sends whatever tokenName holds at the moment it runs.
			if(validatePassword()){
		      requestToken();
			  submitTransfer();
		     }
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// The password field and any countdown are released before super.onDestroy, so no tick
		// reaches the button after the screen is gone.
		passwordInput.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}
	
}
