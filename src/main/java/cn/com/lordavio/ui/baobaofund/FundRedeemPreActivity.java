/*
 * Collects a fund redemption request: share amount, trade password in a PEEditText, and an SMS
 * code. onCreate builds the views and immediately posts a token request; tapping the SMS button
 * starts a 60-second countdown and posts a phone-token request carrying tokenName. Input checks,
 * the confirmation dialog and the server replies are shared between this class and callback
 * objects that receive this activity. A result code 100 from a child screen is passed back up and
 * closes this screen.
 */
package cn.com.lordavio.ui.baobaofund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.MyFundInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.MoneyFormatter;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;

/**
 * 基金赎回页面
 *
 */
public class FundRedeemPreActivity extends BaseActivity implements View.OnClickListener {
	private TextView fundNameText, accountText, holdingText;
	
	EditText amountEdit;
	
	private Button submitButton;
	
	PEEditText passwordEdit;

	EditText smsCodeEdit;
	
	private Button sendCodeButton;
	
	SmsCodeCountDownTimer countDownTimer;
	
	/**
	 * Holding being redeemed, read from the "Bundle" extra; checkInput compares the requested
	 * amount with its fund volume, so it must be non-null by the time input is checked.
	 */
	MyFundInfo fundInfo = null;		// 基金赎回产品信息

	/**
	 * Sent as "_tokenName" by requestPhoneToken; nothing in this class assigns it.
	 */
	String tokenName;							// Token名
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_redeem_pre);
		initHeader(this);
		showTitle("基金赎回");
		initView();
		requestToken();
	}

	private void initView() {
		fundNameText = (TextView)findViewById(R.id.fundname_text);
		holdingText = (TextView)findViewById(R.id.holding_text);

		accountText = (TextView)findViewById(R.id.recordinfo_select);

		amountEdit = (EditText)findViewById(R.id.redeem_amount_edit);

		submitButton = (Button)findViewById(R.id.submit_button);
		
		passwordEdit = (PEEditText)findViewById(R.id.redeem_password_editext);
		// The password field is initialized with the trade-password attributes and given a fixed
		// public key before any input is read.
		passwordEdit.initialize(PasswordAttrs.tradePasswordAttrs(),
				FundRedeemPreActivity.this);
		passwordEdit.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		
		smsCodeEdit = (EditText)findViewById(R.id.sms_code_edit);
		sendCodeButton = (Button)findViewById(R.id.sms_code_button);
		sendCodeButton.setOnClickListener(this);
		
		// 提交赎回
		submitButton.setOnClickListener(new RedeemPreClickListener(FundRedeemPreActivity.this));

		// Without the "Bundle" extra the labels stay empty and fundInfo stays null.
		if(this.getIntent().getBundleExtra("Bundle") != null) {
			 fundInfo = (MyFundInfo)this.getIntent().getBundleExtra("Bundle").getSerializable("fundInfo");
			 fundNameText.setText(fundInfo.getProdName() + "  (" + fundInfo.getProdCode() + ")");
			 accountText.setText(constant.getSessionInfo().getName());
			 holdingText.setText(MoneyFormatter.formatMoney((Object) fundInfo.getFundvol()));
		}
	}
	
	/**
	 * Opens the confirmation dialog; the submission itself is carried out by RedeemSubmitCallback.
	 */
	final void showRedeemConfirm() {
		DialogUtils.showConfirmDialog(FundRedeemPreActivity.this, "请确认是否赎回", new RedeemSubmitCallback(FundRedeemPreActivity.this));
	}
	
	/**
	 * Checks run in order and only the first failure is toasted: empty text, an amount parsing to
	 * zero (non-numeric text counts, since parseAmount returns 0), an amount above the held
	 * volume, then password codes -1 empty, -2 wrong length and -3 not allowed. Example: a holding
	 * of "500.00" with input "600" fails the third check. Returns true only when every check
	 * passes.
	 */
	final boolean checkInput() {		
		boolean isInputValid = false;
		if (amountEdit.getText().toString().length() <= 0) {
			ToastUtils.showToast(FundRedeemPreActivity.this, "赎回份数不能为空", Toast.LENGTH_SHORT);
		}
		else if (parseAmount() == 0) {
			ToastUtils.showToast(FundRedeemPreActivity.this, "赎回份数不能为零", Toast.LENGTH_SHORT);
		} else if(parseAmount()>Double.parseDouble(fundInfo.getFundvol())){
			ToastUtils.showToast(FundRedeemPreActivity.this, "赎回份数不能大于持有份额", Toast.LENGTH_SHORT);
		}else if (this.passwordEdit.validity_check() == -1) {
			ToastUtils.showToast(FundRedeemPreActivity.this, "交易密码密码不能为空", Toast.LENGTH_SHORT);			
		} else if (this.passwordEdit.validity_check() == -2) {
			ToastUtils.showToast(FundRedeemPreActivity.this, "交易密码输入长度须为6位", Toast.LENGTH_SHORT);
		} else if (this.passwordEdit.validity_check() == -3) {
			ToastUtils.showToast(FundRedeemPreActivity.this, "交易密码不合法", Toast.LENGTH_SHORT);
		}else
			isInputValid = true;
		return isInputValid;
	}

	/**
	 * Returns 0 for text that is not a valid double, so checkInput reports it as zero instead of
	 * throwing.
	 */
	private double parseAmount() {
		try {
			return Double.parseDouble(amountEdit.getText().toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Shows the progress dialog and posts with no parameters; RedeemTokenResponseHandler receives
	 * the reply.
	 */
	final void requestToken(){
		activity.showDialog();
		activity.requestPost("https://bank.example/portal/GenToken.do", null, new RedeemTokenResponseHandler(
				FundRedeemPreActivity.this));
	}

	/**
	 * Sends tokenName as it stands at tap time, so it must already hold the token name or the
	 * parameter is null. TokenIndex and TokenMessage are fixed values for this redemption flow.
	 */
	private void requestPhoneToken(){
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		param.clear();
		param.put("_tokenName", tokenName);
		param.put("TokenIndex", "1");
		param.put("TokenMessage", "sms.FundRedeem.P");

		activity.requestPost("https://bank.example/portal/GenPhoneToken.do", param,
				new FundRedeemPreCallback(FundRedeemPreActivity.this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// 短信发送
		case R.id.sms_code_button:
			// Each tap creates and starts a new 60-second timer with 1-second ticks driving
			// sendCodeButton, and only the latest instance is kept for onDestroy to cancel.
			countDownTimer = new SmsCodeCountDownTimer(60 * 1000L, 1 * 1000L,
					sendCodeButton);
			countDownTimer.start();
			this.requestPhoneToken();
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 is handled: it is forwarded to this screen's caller and this screen
		// closes.
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			break;
		}
	}
	
	@Override
    protected void onDestroy() {
		super.onDestroy();
		// The password field is released after the base teardown, and a running countdown is
		// cancelled so it stops updating the button of a destroyed screen.
		passwordEdit.onDestroy();
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
    }
}
