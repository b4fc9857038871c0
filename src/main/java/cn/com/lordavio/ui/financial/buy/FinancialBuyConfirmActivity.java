/*
 * Final confirmation step of a financial product purchase. onCreate shows the FinancialInfo passed
 * under "bundle"/"Info" and starts a token request right away. The SMS button and confirm button
 * get listener objects that are given this activity. Package-visible members such as tokenName,
 * helper, requestPhoneToken, submitBuy and validateInput can be reached from those same-package
 * classes. submitBuy sends the product fields together with the SMS code, the password field's
 * value and tokenName to FinancialBuy.do.
 */
package cn.com.lordavio.ui.financial.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;
import java.util.Map;

public class FinancialBuyConfirmActivity extends BaseActivity
{
	/**
	 * The SMS countdown can stay null, and onDestroy cancels it only when it is set.
	 */
	SmsCodeCountDownTimer helper;
	Button smsButton;
	/**
	 * Nothing in this class assigns tokenName, so it stays null until set from outside. Both
	 * requestPhoneToken and submitBuy send it as _tokenName.
	 */
	String tokenName;
	private TextView prdNameView;
	private TextView prdDayView;
	private TextView establishDateView;
	private TextView prdEndDateView;
	private TextView minBuyAmtView;
	private TextView stepAmtView;
	private TextView incomeView;
	private TextView prdTypeView;
	private TextView payerAcNoView;
	private TextView amountView;
	private TextView maxMoneyView;
	private EditText smsCodeInput;
	private PEEditText passwordInput;
	private Button confirmButton;
	private FinancialInfo info;

	private void initViews()
	{
		// The intent must carry a "bundle" extra with a FinancialInfo under "Info". Without the
		// bundle, getBundleExtra returns null and this line throws.
		info = (FinancialInfo) getIntent().getBundleExtra("bundle").getSerializable("Info");
		confirmButton = (Button) findViewById(R.id.buyConfirmButton);
		prdNameView = (TextView) findViewById(R.id.buyConfirmPrdNameTextView);
		prdDayView = (TextView) findViewById(R.id.buyConfirmPrdDayTextView);
		establishDateView = (TextView) findViewById(R.id.buyConfirmSdateTextView);
		prdEndDateView = (TextView) findViewById(R.id.buyConfirmMdateTextView);
		minBuyAmtView = (TextView) findViewById(R.id.buyConfirmMinBuyAmtTextView);
		stepAmtView = (TextView) findViewById(R.id.buyConfirmStepAmtTextView);
		incomeView = (TextView) findViewById(R.id.buyConfirmIncomeTextView);
		prdTypeView = (TextView) findViewById(R.id.buyConfirmPrdTypeTextView);
		payerAcNoView = (TextView) findViewById(R.id.buyConfirmPayerAcNoTextView);
		amountView = (TextView) findViewById(R.id.buyConfirmAmountTextView);
		maxMoneyView = (TextView) findViewById(R.id.buyConfirmPerSigBuyAMountTextView);
		smsCodeInput = (EditText) findViewById(R.id.buyConfirmSecurityCodeEditText);
		passwordInput = (PEEditText) findViewById(R.id.buyConfirmPwdEditText);
		// The password field must be initialized with trade password attributes and given its key
		// before submitBuy reads it through getValue.
		passwordInput.initialize(PasswordAttrs.tradePasswordAttrs(),this);
		passwordInput.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		smsButton = (Button) findViewById(R.id.buyConfirmSecurityCodeButton);
		// bindData runs last because it writes to every view found above and reads info.
		bindData();
	}

	/**
	 * 绑定数据到UI
	 */
	private void bindData()
	{
		prdNameView.setText(info.getPrdName());
		prdDayView.setText(info.getPrdDay());
		// Dates go through insertDateDashes and money goes through currency formatting, while
		// minBuyAmt is shown exactly as received.
		establishDateView.setText(StringFormatUtils2.insertDateDashes(info.getEstablishDate()));
		prdEndDateView.setText(StringFormatUtils2.insertDateDashes(info.getPrdEndDate()));
		minBuyAmtView.setText(info.getMinBuyAmt());
		stepAmtView.setText(StringFormatUtils.formatMoneyWithCurrency(info.getStepAmt()));
		incomeView.setText(FormatUtils.formatTwoDecimals(info.getIncome()) + "%");
		payerAcNoView.setText(info.getPayerAcNo());
		amountView.setText(StringFormatUtils.formatMoneyWithCurrency(info.getAmount()));
		// The maximum amount comes from the "MaxMoney" string extra, not from info.
		maxMoneyView.setText(getIntent().getStringExtra("MaxMoney"));

		smsButton.setOnClickListener(new GetCodeClickListener(this));
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}


	final void requestToken()
	{
		// Posts with no parameters, and TokenCallback receives the reply. onCreate calls this on
		// every creation of the screen.
		activity.showDialog();
		activity.requestPost("https://api.example/portal/GenToken.do", null,
				new TokenCallback(this));
	}

	final void requestPhoneToken()
	{
		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.clear();
		// The SMS request carries the current tokenName, token index "1" and the message key
		// "sms.FinancialBuy.P".
		params.put("_tokenName", tokenName);
		params.put("TokenIndex", "1");
		params.put("TokenMessage", "sms.FinancialBuy.P");
		activity.requestPost("https://api.example/portal/GenPhoneToken.do", params,
				new MessageCallback(this));
	}

	
	/**
	 * validateInput checks the SMS code and password fields that this method reads.
	 * BuyResultCallback receives the reply.
	 */
	final void submitBuy()
	{
		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("PrdCode", info.getPrdCode());
		params.put("PrdName", info.getPrdName());
		params.put("PrdDay", info.getPrdDay());
		params.put("IsSave", info.getIsSave());
		params.put("EstablishDate", info.getEstablishDate());
		params.put("PrdEndDate", info.getPrdEndDate());
		params.put("MinBuyAmt", info.getMinBuyAmt());
		params.put("StepAmt", info.getStepAmt());
		params.put("Income", info.getIncome());
		params.put("PrdStatus", info.getPrdStatus());
		params.put("PrdCode", info.getPrdCode());
		params.put("Amount", info.getAmount());	
		params.put("PayerAcNo", info.getPayerAcNo());
		
		
		// The server time from activity.constant is converted to a string and passed to getValue.
		// The returned value is what goes out as TrsPassword.
		params.put("TrsPassword", passwordInput.getValue(activity.constant.getServerTime()+""));
		// The SMS code is sent exactly as typed, with no trimming.
		params.put("_pTokenName", smsCodeInput.getText()
				.toString());
		params.put("_tokenName", tokenName);
		params.put("SaleMode", info.getSaleMode());
		params.put("PerSigMinBuyAmt", info.getPerSigMinBuyAmt());
		params.put("PerSigMaxBuyAmt", info.getPerSigMaxBuyAmt());
		activity.requestPost("https://api.example/portal/FinancialBuy.do", params,
				new BuyResultCallback(this));
	}
	
	/**
	 * Checks run in order and stop at the first failure, which shows a single toast and returns
	 * false. For example, an empty SMS code shows the SMS toast, and the password is never
	 * checked. validity_check can be called up to three times, and its codes -1, -2 and -3 match
	 * the empty, wrong length (not 6) and invalid toasts.
	 */
	final boolean validateInput()
	{
		if (smsCodeInput.getText().toString().equals(""))
		{
			ToastUtils.showToast(this, "短信验证码不能为空",
					Toast.LENGTH_SHORT);
		}
		else if ( passwordInput.validity_check() == -1)
		{
			ToastUtils.showToast(this, "交易密码密码不能为空",
					Toast.LENGTH_SHORT);
		}
		else if ( passwordInput.validity_check() == -2)
		{
			ToastUtils.showToast(this, "交易密码输入长度须为6位",
					Toast.LENGTH_SHORT);
		}
		else if ( passwordInput.validity_check() == -3)
		{
			ToastUtils.showToast(this, "交易密码不合法",
					Toast.LENGTH_SHORT);

		}
		else
		{
			return true;
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The switch tests resultCode, not requestCode, so any child screen returning 100 makes
		// this screen also set 100 and close, passing the result up the chain.
		switch(resultCode){
		case 100:
			setResult(100);
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// ADJUST_PAN pans the window so the focused input stays above the soft keyboard.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);  
		setContentView(R.layout.financial_buy_confirm);
		initHeader(this);
		showTitle("理财购买确认");
		initViews();
		requestToken();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The password field is released, and the countdown is cancelled only if it was created.
		passwordInput.onDestroy();
		if (helper != null)
		{
			helper.cancel();
		}
	}
}
