/*
 * Runs the second step of joining a crowdfunding. It shows the fund details and chosen amount
 * passed in the launching Intent, collects an SMS verification code and a trade password, and
 * posts the join request. onCreate builds the screen, and initViews finds the views, fills them
 * through bindData and attaches the two button listeners. A token request then starts at once. The
 * listeners call back into the package-visible requestPhoneToken, validateInputs and
 * joinCrowdFund. smsToken is the shared field that both the SMS request and the join request send
 * as "_tokenName". A child result code of 100 is passed up, and this screen closes.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.CrowdFundInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

import java.util.HashMap;

public class PartCrowdFund_ConfirmActivity extends BaseActivity {
	private CrowdFundInfo fundInfo;

	private TextView productNameView;
	private TextView rateView;
	private TextView periodView;
	private TextView establishDateView;
	private TextView totalMoneyView;
	private TextView remainMoneyView;
	private TextView minBuyView;
	private TextView availBalanceView;
	private TextView amountView;
	private TextView endDateView;
	private TextView stateView;
	private TextView payerAcNoView;
	private TextView maxMoneyView;
	/**
	 * Raw "Availbal" extra. It is shown as-is and passed through normalizeAmount only when
	 * joinCrowdFund sends it.
	 */
	private String availBalance;

	private EditText smsTokenEdit;
	private PEEditText pwdEdit;
	private Button submitButton;
	Button sendCodeButton;

	SmsCodeCountDownTimer countDownTimer;
	/**
	 * No method of this class assigns it, so both requests send whatever value it holds when they
	 * run; it starts as null.
	 */
	String smsToken;

	private void initViews() {

		productNameView = (TextView) findViewById(R.id.partcrowdfundproduct);
		rateView = (TextView) findViewById(R.id.partcrowdfundrateTextView);
		periodView = (TextView) findViewById(R.id.partcrowdfunddaysTextView);
		establishDateView = (TextView) findViewById(R.id.partcrowdfundrangeText);
		endDateView = (TextView) findViewById(R.id.partcrowdfundinterestRateText);

		minBuyView = (TextView) findViewById(R.id.partcrowdfundminBuyAmt);
		stateView = (TextView) findViewById(R.id.partcrowdfundstate);
		payerAcNoView = (TextView) findViewById(R.id.partcrowdfundPayerAcNo);
		availBalanceView = (TextView) findViewById(R.id.partcrowdfundname);
		totalMoneyView = (TextView) findViewById(R.id.partcrowdfund9);
		amountView = (TextView) findViewById(R.id.partcrowdfund_total);
		maxMoneyView = (TextView) findViewById(R.id.partcrowdfund_totalamt);
		remainMoneyView = (TextView) findViewById(R.id.partcrowdfund5);

		smsTokenEdit = (EditText) findViewById(R.id.et_login_code);
		pwdEdit = (PEEditText) findViewById(R.id.dtp_trade_pwd);
		// The password field is set up with trade-password attributes and this activity before its
		// key is set. joinCrowdFund later reads the entry through getValue, and onDestroy ends the
		// field's life with the activity.
		pwdEdit.initialize(PasswordAttrs.tradePasswordAttrs(), this);
		pwdEdit.setPublicKey("B90CF9C0D4B57359EE718F27DE14693C078AB6F295D69C2DA1882B34AA6584BE0D5F4D6707F32570F6BD38C5D723B7807E50B0094077EF1D9945AF2F1F539AA80545357251B5F107DEAF5E3DA23F788C3DA2EC8F0AE1EC637CDAFFC260751D4DB06513EC536F0BB21C8A3DE58857A5DAABB8EE248DB91D033EE9CC7F78D964CD");

		sendCodeButton = (Button) findViewById(R.id.btn_get_yzm);

		submitButton = (Button) findViewById(R.id.btn_submit_join);

		// bindData writes into the views, so it must run after every findViewById above has run.
		bindData();

		submitButton.setOnClickListener(new ConfirmClickListener(this));
		
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		// 发送验证码

	}

	private void bindData() {
		Intent intent = getIntent();
		// The Intent must carry a Bundle extra "bundle" holding a CrowdFundInfo under "FundInfo",
		// plus String extras "MaxMoney" and "Availbal". With no "bundle" extra, the
		// getSerializable call throws NullPointerException.
		Bundle bundle = intent.getBundleExtra("bundle");
		fundInfo = (CrowdFundInfo) bundle.getSerializable("FundInfo");
		maxMoneyView.setText(intent.getStringExtra("MaxMoney"));
		productNameView.setText(fundInfo.getProductName());// 产品名称
		// Money fields are cut to two decimals first, then given currency formatting. The amount
		// at the end skips the two-decimal step.
		totalMoneyView.setText(StringFormatUtils
				.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(fundInfo
						.getTotalMoney())));// 总金额
		rateView.setText(fundInfo.getProductRate() + "%");// 参考年化收益率
		periodView.setText(fundInfo.getProductPeriod());// 产品期限
		establishDateView.setText("起息日:" + fundInfo.getEstablishDate());// 起息日
		endDateView.setText("到期日:" + fundInfo.getPrdEndDate());// 到期日
		minBuyView.setText(StringFormatUtils
				.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(fundInfo
						.getMinBuyAmt())));// 最小购买金额
		stateView.setText(StringFormatUtils
				.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(fundInfo
						.getCrowdFundState())));// 状态
		remainMoneyView.setText(StringFormatUtils
				.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(fundInfo
						.getCrowdFundRemainMoney())));// 剩余金额
		amountView.setText(StringFormatUtils
				.formatMoneyWithCurrency(fundInfo.getAmount()));
		payerAcNoView.setText(fundInfo.getPayerAcNo());// 扣款帐号
		availBalance = intent.getStringExtra("Availbal");
		availBalanceView.setText(availBalance);// 用于认购的帐户可用余额

	}

	/**
	 * Called from onCreate, so it runs before the user can act. It posts with no parameters and
	 * shows the progress dialog while TokenResponseCallback waits for the reply.
	 */
	final void requestToken() {
		activity.showDialog();
		activity.requestPost("https://service.example/portal/GenToken.do", null,
				new TokenResponseCallback(this));
	}

	/**
	 * Asks the server for an SMS code for the join operation. It sends the current smsToken, token
	 * index "1" and the message key for the JoinCrowdFund action, and ErrorResponseCallback
	 * handles the reply.
	 */
	final void requestPhoneToken() {
		activity.showDialog();
		HashMap params = new HashMap();
		params.clear();
		params.put("_tokenName", smsToken);
		params.put("TokenIndex", "1");
		params.put("TokenMessage", "sms.JoinCrowdFund.P");
		activity.requestPost("https://service.example/portal/GenPhoneToken.do",
				params, new ErrorResponseCallback(this));
	}

	/**
	 * Copies the fund fields from fundInfo, plus the normalized balance and the account number
	 * read back from payerAcNoView. bindData filled that view from getPayerAcNo(). It also adds
	 * the encrypted password, the typed SMS code as "_pTokenName" and smsToken as "_tokenName".
	 * validateInputs checks the two user inputs read here.
	 */
	final void joinCrowdFund() {
		activity.showDialog();
		HashMap params = new HashMap();
		params.put("CrowdFundCode", fundInfo.getCrowdFundCode());
		params.put("ProductName", fundInfo.getProductName());
		params.put("ProductCode", fundInfo.getProductCode());
		params.put("ProductRate", fundInfo.getProductRate());
		params.put("ProductPeriod", fundInfo.getProductPeriod());
		params.put("BeginDate", fundInfo.getBeginDate());
		params.put("EndDate", fundInfo.getEndDate());
		params.put("TotalMoney", fundInfo.getTotalMoney());
		params.put("CrowdFundState", fundInfo.getCrowdFundState());
		params.put("CrowdFundRemainMoney", fundInfo.getCrowdFundRemainMoney());
		params.put("MinBuyAmt", fundInfo.getMinBuyAmt());
		params.put("AccountNo", fundInfo.getAccountNo());
		params.put("StepAmt", fundInfo.getStepAmt());
		params.put("Amount", fundInfo.getAmount());
		params.put("InitiatorName", fundInfo.getInitiatorName());
		params.put("Availabl", StringFormatUtils.normalizeAmount(availBalance));
		params.put("PayerAcNo", payerAcNoView.getText().toString());
		// The server time from getServerTime() is joined with "" so that a String is passed.
		params.put("TrsPassword", pwdEdit.getValue(activity.constant.getServerTime()
				+ ""));
		params.put("_pTokenName", smsTokenEdit.getText().toString());
		params.put("_tokenName", smsToken);

		activity.requestPost("https://service.example/portal/JoinCrowdFund.do",
				params, new PartBuyResponseCallback(this));
	}

	/**
	 * The checks run in order and stop at the first failure, which shows a short toast and returns
	 * false. The order is: empty SMS code, then password codes -1 (empty), -2 (not 6 long) and -3
	 * (invalid). validity_check is called again for each branch reached. For example, with a code
	 * entered and a 4-character password, the first call returns -2, so the -1 branch is skipped
	 * and the second call's -2 shows the length toast.
	 */
	final boolean validateInputs() {
		boolean result = false;
		if (smsTokenEdit.getText().toString().equals("")) {
			ToastUtils.showToast(this, "短信验证码不能为空", Toast.LENGTH_SHORT);
		} else if (pwdEdit.validity_check() == -1) {
			ToastUtils.showToast(this, "交易密码密码不能为空", Toast.LENGTH_SHORT);
		} else if (pwdEdit.validity_check() == -2) {
			ToastUtils.showToast(this, "交易密码输入长度须为6位", Toast.LENGTH_SHORT);
		} else if (pwdEdit.validity_check() == -3) {
			ToastUtils.showToast(this, "交易密码不合法", Toast.LENGTH_SHORT);
		} else {
			result = true;
		}

		return result;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 is handled, by setting 100 here and finishing.
		// PartCrowdFund_FinishActivity sets 100 on the back key, so each screen handling it this
		// way closes in turn. Any other code leaves this screen open.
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
		setContentView(R.layout.activity_partcrowdfund_confirmview);
		initHeader(this);
		showTitle("参与确认");
		initViews();

		// Fired on every creation, including a recreated activity.
		requestToken();

	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The password field's own onDestroy is called when the activity is destroyed.
		pwdEdit.onDestroy();
	}
}
