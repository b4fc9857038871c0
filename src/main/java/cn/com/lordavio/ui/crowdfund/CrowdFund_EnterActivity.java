/*
 * First step of starting a crowdfund. It shows the product passed under "CrowdInfo" and the
 * session account, and on creation queries that account's available balance. The amount field is
 * bound to a Chinese-numeral amount display. The submit button runs local checks, then posts a
 * purchase pre-check. The agreement text opens the product agreement screen with the same product.
 * A result code of 100 from a later screen closes this one and is passed up.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.CrowdFinancialInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;

/**
 * 发起众筹_金额录入界面
 */
public class CrowdFund_EnterActivity extends BaseActivity implements View.OnClickListener {

	CrowdFinancialInfo financialInfo;//传入的众筹产品信息

	private TextView prdNameView;
	private TextView incomeView;
	private TextView prdDayView;
	private TextView minBuyView;
	private TextView accountView;
	TextView balanceView;//可用余额
	private EditText amountInput;
	TextView maxMoneyView;//展示中文金额
	private CheckBox agreeCheck;
	TextView agreementText;//产品说明书
	Button submitButton;
	private RecordInfo accountInfo;

	/**
	 * Compared as a number in validateInput. This class never assigns it, so it must hold a
	 * numeric string before submit is pressed.
	 */
	String availBalance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crowdfund_enterview);
		initHeader(this);
		showTitle("发起众筹");
		initViews();
		queryAccount();
	}

	private void initViews() {
		// The session info's name serves as the electronic account here. It is shown in
		// accountView, sent as EAcct in the balance query, and later posted as PayerAcNo.
		accountInfo = constant.getSessionInfo();
		financialInfo = (CrowdFinancialInfo) getIntent().getBundleExtra("bundle").getSerializable("CrowdInfo");

		prdNameView = (TextView) findViewById(R.id.crowd_enter_prd_name);
		incomeView = (TextView) findViewById(R.id.crowd_enter_income);
		prdDayView = (TextView) findViewById(R.id.crowd_enter_prd_day);
		minBuyView = (TextView) findViewById(R.id.crowd_enter_min_buy);
		accountView = (TextView) findViewById(R.id.crowd_enter_account);
		balanceView = (TextView) findViewById(R.id.crowd_enter_balance);
		amountInput = (EditText) findViewById(R.id.crowd_enter_amount);
		maxMoneyView = (TextView) findViewById(R.id.crowd_enter_amount_capital);
		agreeCheck = (CheckBox) findViewById(R.id.crowd_enter_checkbox);
		agreementText = (TextView) findViewById(R.id.crowd_enter_agreement);
		submitButton = (Button) findViewById(R.id.crowd_enter_submit);

		// 绑定输入金额与中文金额展示
		StringFormatUtils.bindAmountInput(amountInput, maxMoneyView);

		prdNameView.setText(financialInfo.getPrdName());
		incomeView.setText(FormatUtils.formatTwoDecimals(financialInfo.getIncome()) + "%");
		prdDayView.setText(financialInfo.getPrdDay());
		minBuyView.setText(StringFormatUtils.formatMoneyWithCurrency(financialInfo.getPerSigMinBuyAmt()));
		accountView.setText(accountInfo.getName());

		agreeCheck.setOnCheckedChangeListener(new CrowdFundEnterAgreeCheckedListener(this));
		agreementText.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	/**
	 * 查询电子账户可用余额
	 */
	private void queryAccount() {
		// The account is identified only by the session name.
		activity.showDialog();
		HashMap params = new HashMap();
		params.put("EAcct", accountInfo.getName());
		activity.requestPost("https://bank.example/portal/EAcctInfoQry.do", params,
				new CrowdFundEnterBalanceResponseListener(this));
	}

	/**
	 * Checks stop at the first failure, so the empty check must stay first; otherwise
	 * Double.parseDouble would throw on an empty string. The balance check comes before the
	 * per-purchase limits. Take availBalance "500", a minimum of "100" and a maximum of "1000": an
	 * amount of 50 passes the balance check and fails the minimum, while 600 fails the balance
	 * check and never reaches the maximum check.
	 */
	private boolean validateInput() {
		if (amountInput.getText().toString().equals("")) {
			ToastUtils.showToast(this, "众筹金额不能为空", Toast.LENGTH_SHORT);
		} else if (StringFormatUtils2.trimTrailingZeros(amountInput.getText().toString()).equals("0")) {
			ToastUtils.showToast(this, "请输入有效金额", Toast.LENGTH_SHORT);
		} else if (maxMoneyView.getText().toString().equals("零元整")) {
			ToastUtils.showToast(this, "请输入有效金额", Toast.LENGTH_SHORT);
		} else if (Double.parseDouble(amountInput.getText().toString()) > Double.parseDouble(availBalance)) {
			ToastUtils.showToast(this, "电子账户可用余额不足", Toast.LENGTH_SHORT);
		} else if (Double.parseDouble(amountInput.getText().toString()) < Double.parseDouble(financialInfo.getPerSigMinBuyAmt())) {
			ToastUtils.showToast(this, "众筹金额不能小于单笔最小投资金额", Toast.LENGTH_SHORT);
		} else if (Double.parseDouble(amountInput.getText().toString()) > Double.parseDouble(financialInfo.getPerSigMaxBuyAmt())) {
			ToastUtils.showToast(this, "众筹金额不能大于单笔最大投资金额", Toast.LENGTH_SHORT);
		} else
			return true;
		return false;
	}

	/**
	 * 交易资格预检
	 */
	private void submitEnter() {
		// Sends the product fields plus the typed amount and the shown account. Unlike the confirm
		// step, it adds the collection begin and end dates and sends no password or token.
		activity.showDialog();
		HashMap params = new HashMap();
		params.put("PrdCode", financialInfo.getPrdCode());
		params.put("PrdName", financialInfo.getPrdName());
		params.put("PrdDay", financialInfo.getPrdDay());
		params.put("IsSave", financialInfo.getIsSave());
		params.put("EstablishDate", financialInfo.getEstablishDate());
		params.put("PrdEndDate", financialInfo.getPrdEndDate());
		params.put("MinBuyAmt", financialInfo.getMinBuyAmt());
		params.put("StepAmt", financialInfo.getStepAmt());
		params.put("Income", financialInfo.getIncome());
		params.put("PrdStatus", financialInfo.getPrdStatus());
		params.put("ColBeginDate", financialInfo.getColBeginDate());
		params.put("ColEndDate", financialInfo.getColEndDate());
		params.put("Amount", amountInput.getText().toString());
		// This is the displayed text, which initViews set to the session name.
		params.put("PayerAcNo", accountView.getText().toString());
		params.put("PerSigMinBuyAmt", financialInfo.getPerSigMinBuyAmt());
		params.put("PerSigMaxBuyAmt", financialInfo.getPerSigMaxBuyAmt());
		activity.requestPost("https://bank.example/portal/CrowdFundBuyConfirm.do", params,
				new CrowdFundEnterSubmitResponseListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The product goes out under the same "CrowdInfo" key this screen reads, wrapped in a
		// "bundle" extra.
		case R.id.crowd_enter_agreement:
			// 产品说明书
			Intent intent = new Intent(this, CrowdFund_ProductAgreement.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("CrowdInfo", financialInfo);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
			break;
		case R.id.crowd_enter_submit:
			// Nothing is posted unless every local check passes.
			if (validateInput()) {
				submitEnter();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result 100 matters; it is passed upward before finishing.
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			break;
		default:
			break;
		}
	}
}
