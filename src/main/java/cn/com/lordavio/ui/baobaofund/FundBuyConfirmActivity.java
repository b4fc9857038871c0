/*
 * Fund purchase confirmation. onCreate shows the fund from the FundProductInfo in the "Bundle"
 * extra and requests a token. The SMS button starts a 60-second countdown and requests an SMS code
 * tied to tokenName. The submit button validates the input and posts the purchase, including the
 * trade password value from PEEditText. onBuyFailed resets the countdown and fetches a new token.
 * A result code of 100 from a screen started from here is passed back with setResult(100), and
 * this screen then closes.
 */
package cn.com.lordavio.ui.baobaofund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.FundProductInfo;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;

/**
 * 基金购买确认页面（交易密码 + 短信验证码）
 *
 */
public class FundBuyConfirmActivity extends BaseActivity implements View.OnClickListener {
	private TextView fundNameText, accountText;

	private EditText amountEdit;

	PEEditText passwordEdit;

	private EditText smsCodeEdit;

	private Button sendCodeButton, submitButton;

	private SmsCodeCountDownTimer countDownTimer;

	/**
	 * Set only when the intent carries a "Bundle" extra with a fundInfo entry; submitBuy reads the
	 * product code and TA number from it.
	 */
	FundProductInfo fundInfo = null;		// 基金购买产品信息

	/**
	 * Sent as _tokenName with both the SMS-code request and the purchase request.
	 */
	String tokenName;							// Token名

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_buy_confirm);
		initHeader(this);
		showTitle("基金购买确认");
		initView();
		requestToken();
	}

	private void initView() {
		fundNameText = (TextView)findViewById(R.id.fundname_text);
		accountText = (TextView)findViewById(R.id.recordinfo_select);

		amountEdit = (EditText)findViewById(R.id.buy_amount_edit);

		passwordEdit = (PEEditText)findViewById(R.id.buy_password_editext);
		// Configures the password box with the trade-password attributes and a public key;
		// checkInput and submitBuy later read it through validity_check and getValue.
		passwordEdit.initialize(PasswordAttrs.tradePasswordAttrs(),
				FundBuyConfirmActivity.this);
		passwordEdit.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");

		smsCodeEdit = (EditText)findViewById(R.id.sms_code_edit);
		sendCodeButton = (Button)findViewById(R.id.sms_code_button);
		sendCodeButton.setOnClickListener(this);

		// 确认购买
		submitButton = (Button)findViewById(R.id.submit_button);
		submitButton.setOnClickListener(this);

		// Shows the session user's name as the paying account.
		accountText.setText(constant.getSessionInfo().getName());
		if(this.getIntent().getBundleExtra("Bundle") != null) {
			fundInfo = (FundProductInfo)this.getIntent().getBundleExtra("Bundle").getSerializable("fundInfo");
			fundNameText.setText(fundInfo.getProdName() + "  (" + fundInfo.getProdCode() + ")");
		}
	}

	/**
	 * Shows the loading dialog and posts with no parameters; FundBuyConfirmTokenCallback receives
	 * the response. It runs at startup and again from onBuyFailed.
	 */
	final void requestToken(){
		activity.showDialog();
		activity.requestPost("https://mobile.example/portal/GenToken.do", null, new FundBuyConfirmTokenCallback(
				FundBuyConfirmActivity.this));
	}

	private void requestPhoneToken(){
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		// Ties the SMS request to the current token name; FundBuyConfirmErrorCallback receives the
		// response.
		param.put("_tokenName", tokenName);
		param.put("TokenIndex", "1");
		param.put("TokenMessage", "sms.FundBuy.P");
		activity.requestPost("https://mobile.example/portal/GenPhoneToken.do", param,
				new FundBuyConfirmErrorCallback(FundBuyConfirmActivity.this));
	}

	/**
	 * Checks run in order and only the first problem is toasted: an empty amount, an amount of
	 * exactly "0", an empty SMS code, then the password codes -1 (empty), -2 (not six characters)
	 * and -3 (invalid).
	 */
	private boolean checkInput() {
		boolean isInputValid = false;
		if (amountEdit.getText().toString().length() <= 0) {
			ToastUtils.showToast(FundBuyConfirmActivity.this, "购买金额不能为空", Toast.LENGTH_SHORT);
		} else if (amountEdit.getText().toString().equals("0")) {
			ToastUtils.showToast(FundBuyConfirmActivity.this, "购买金额不能为零", Toast.LENGTH_SHORT);
		} else if (smsCodeEdit.getText().toString().equals("")) {
			ToastUtils.showToast(FundBuyConfirmActivity.this, "短信验证码不能为空", Toast.LENGTH_SHORT);
		} else if (this.passwordEdit.validity_check() == -1) {
			ToastUtils.showToast(FundBuyConfirmActivity.this, "交易密码密码不能为空", Toast.LENGTH_SHORT);
		} else if (this.passwordEdit.validity_check() == -2) {
			ToastUtils.showToast(FundBuyConfirmActivity.this, "交易密码输入长度须为6位", Toast.LENGTH_SHORT);
		} else if (this.passwordEdit.validity_check() == -3) {
			ToastUtils.showToast(FundBuyConfirmActivity.this, "交易密码不合法", Toast.LENGTH_SHORT);
		} else
			isInputValid = true;
		return isInputValid;
	}

	private void submitBuy() {
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("ProdCode", fundInfo.getProdCode());
		param.put("TaNo", fundInfo.getTaNo());
		param.put("ApplicationAmount", amountEdit.getText().toString());
		// The password is sent as the value getValue returns for the server time, not as the raw
		// text.
		param.put("TrsPassword", passwordEdit.getValue(activity.constant.getServerTime() + ""));
		// The SMS code goes under _pTokenName, next to the token name under _tokenName.
		param.put("_pTokenName", smsCodeEdit.getText().toString());
		param.put("_tokenName", tokenName);
		activity.requestPost("https://mobile.example/portal/FundBuy.do", param,
				new FundBuyConfirmSuccessCallback(FundBuyConfirmActivity.this));
	}

	/**
	 * 购买失败后重置倒计时并重新获取Token
	 */
	final void onBuyFailed() {
		// The countdown exists only after the SMS button has been pressed at least once.
		if (countDownTimer != null) {
			countDownTimer.reset();
		}
		requestToken();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// 短信发送
		case R.id.sms_code_button:
			// Each press creates a new 60-second timer on sendCodeButton that ticks once a second,
			// then requests the SMS code.
			countDownTimer = new SmsCodeCountDownTimer(60 * 1000L, 1 * 1000L,
					sendCodeButton);
			countDownTimer.start();
			this.requestPhoneToken();
			break;
		case R.id.submit_button:
			if (checkInput()) {
				submitBuy();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode 100 is handled, for any request code: it is passed on with
		// setResult(100) and this screen finishes.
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
	protected void onDestroy() {
		super.onDestroy();
		// Resets any countdown and calls the password box's onDestroy when the screen is
		// destroyed.
		if (countDownTimer != null) {
			countDownTimer.reset();
		}
		passwordEdit.onDestroy();
	}
}
