/*
 * First step of buying a financial product. It shows the product from the "bundle" extra, chooses
 * which agreement links to show from the sale mode and the "SignInfo" aliases, and queries the
 * e-account balance on create. The activity is its own amount text watcher and click listener. The
 * next button validates the amount and then posts the order to FinancialBuyConfirm.do, with
 * BuyEnterResultCallback handling the reply. A child screen returning result code 100 is passed
 * upward and closes this screen.
 */
package cn.com.lordavio.ui.financial.buy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class FinancialBuyEnterActivity extends BaseActivity implements
		TextWatcher, View.OnClickListener
{

	private TextView prdNameView;
	private TextView prdDayView;
	private TextView establishDateView;
	private TextView prdEndDateView;
	private TextView minBuyAmtView;
	private TextView stepAmtView;
	private TextView incomeView;
	private TextView accountView;
	private EditText amountInput;
	private CheckBox agreeCheck;
	/**
	 * Taken from the session. Its name is shown as the account, sent as EAcct in the balance
	 * query, and later read back from accountView as PayerAcNo.
	 */
	private RecordInfo acctInfo;
	TextView amountCapitalView;
	FinancialInfo product;
	Button nextButton;
	TextView hintView;
	/**
	 * Nothing in this class assigns balance. validateInput parses it only when prdStatus is "2".
	 */
	String balance;
	TextView prdTypeView;
	private String stepAmt;
	private String prdStatus;
	private LinearLayout productInfoLayout;// 产品风险揭示书布局
	private LinearLayout agreementLayout;// 产品触及协议布局
	private LinearLayout productAgreementLayout;// 产品说明书布局
	private LinearLayout signedAgreementLayout;// 个人理财产品协议
	private LinearLayout riskLayout;// 私人银行风险承受能力评估问卷
	private TextView agreementHintView;// 同意***的协议
	private TextView agreementNameView;// 产品协议
	private TextView riskNameView;// 风险评估
	private FinancialInfo signInfo;
	/**
	 * Both aliases come from signInfo. In sale mode "4", a null alias keeps its layout hidden and
	 * its name view unchanged.
	 */
	private String agreementFileAlias, riskFileAlias;

	private void initViews()
	{
		prdNameView = (TextView) findViewById(R.id.buyEnterPrdNameTextView);
		prdDayView = (TextView) findViewById(R.id.buyEnterPrdDayTextView);
		establishDateView = (TextView) findViewById(R.id.buyEnterSdateTextView);
		prdEndDateView = (TextView) findViewById(R.id.buyEnterMdateTextView);
		minBuyAmtView = (TextView) findViewById(R.id.buyEnterMinBuyAmtTextView);
		stepAmtView = (TextView) findViewById(R.id.buyEnterStepAmtTextView);
		incomeView = (TextView) findViewById(R.id.buyEnterIncomeTextView);
		prdTypeView = (TextView) findViewById(R.id.buyEnterPrdTypeTextView);
		accountView = (TextView) findViewById(R.id.buyEnterAccountTextView);
		amountCapitalView = (TextView) findViewById(R.id.buyEnterAmountCapitalTextView);
		amountInput = (EditText) findViewById(R.id.buyEnterAmountEditText);
		// 为说明购买金额输入框的格式
		amountInput.addTextChangedListener(this);
		// bindAmountInput links the amount field to amountCapitalView. validateInput later rejects
		// an amount whose capital text reads "零元整".
		StringFormatUtils.bindAmountInput(amountInput, amountCapitalView);

		nextButton = (Button) findViewById(R.id.buyEnterNextButton);
		nextButton.setOnClickListener(this);
		agreementHintView = (TextView) findViewById(R.id.buyEnterAgreeTextView);
		productInfoLayout = (LinearLayout) findViewById(R.id.buyEnterProductLayout);
		agreementLayout = (LinearLayout) findViewById(R.id.buyEnterAgreementLayout);
		productAgreementLayout = (LinearLayout) findViewById(R.id.buyEnterProductAgreementLayout);
		signedAgreementLayout = (LinearLayout) findViewById(R.id.buyEnterAgreementSignedLayout);
		productAgreementLayout = (LinearLayout) findViewById(R.id.buyEnterProductAgreementLayout);
		riskLayout = (LinearLayout) findViewById(R.id.buyEnterRiskLayout);
		agreementNameView = (TextView) findViewById(R.id.buyEnterAgreementNameView);
		riskNameView = (TextView) findViewById(R.id.buyEnterRiskNameView);
		productInfoLayout.setOnClickListener(this);
		agreementLayout.setOnClickListener(this);
		productAgreementLayout.setOnClickListener(this);
		signedAgreementLayout.setOnClickListener(this);
		riskLayout.setOnClickListener(this);
		agreeCheck = (CheckBox) findViewById(R.id.buyEnterCheckBox);
		hintView = (TextView) findViewById(R.id.buyEnterHintTextView);

		// acctInfo must be set before bindData, which shows its name.
		acctInfo = constant.getSessionInfo();
		bindData();
		agreeCheck
				.setOnCheckedChangeListener(new AgreementCheckedListener(this));
	}

	private void bindData()
	{
		product = (FinancialInfo) getIntent().getBundleExtra("bundle")
				.getSerializable("FinancialInfo");
		signInfo = (FinancialInfo) getIntent().getBundleExtra("bundle")
				.getSerializable("SignInfo");
		// Both serializables must be present in the "bundle" extra. signInfo is used at once, so a
		// missing SignInfo throws here.
		agreementFileAlias = signInfo.getAgreementFileAlias();
		riskFileAlias = signInfo.getRiskFileAlias();
		String mode = product.getSaleMode();
		// By default only the product agreement link is visible. Mode "1" adds the risk notice and
		// agreement links. Mode "4" adds the signed agreement link and the risk survey link, each
		// only when its alias is non-null. Any other mode keeps the defaults and leaves
		// agreementHintView's text as it is.
		productInfoLayout.setVisibility(View.GONE);
		agreementLayout.setVisibility(View.GONE);
		productAgreementLayout.setVisibility(View.VISIBLE);
		signedAgreementLayout.setVisibility(View.GONE);
		riskLayout.setVisibility(View.GONE);
		if ("1".equals(mode))
		{
			productInfoLayout.setVisibility(View.VISIBLE);
			agreementLayout.setVisibility(View.VISIBLE);
			agreementHintView.setText("《青松金融理财产品风险揭示书及产品说明书》");

		}
		else if ("4".equals(mode))
		{
			agreementHintView.setText("《理财产品说明书》");
			if (agreementFileAlias != null)
				signedAgreementLayout.setVisibility(View.VISIBLE);
			if (riskFileAlias != null)
				riskLayout.setVisibility(View.VISIBLE);

			if (agreementFileAlias != null)
				agreementNameView.setText("《" + agreementFileAlias + "》");
			if (riskFileAlias != null)
				riskNameView.setText("《" + riskFileAlias + "》");

		}
		prdNameView.setText(product.getPrdName());
		prdDayView.setText(product.getPrdDay());
		establishDateView.setText(StringFormatUtils2.insertDateDashes(product
				.getEstablishDate()));
		prdEndDateView.setText(StringFormatUtils2.insertDateDashes(product
				.getPrdEndDate()));
		minBuyAmtView.setText(product.getMinBuyAmt());
		incomeView.setText(FormatUtils.formatTwoDecimals(product.getIncome())
				+ "%");
		// stepAmt and prdStatus are cached here for validateInput.
		stepAmt = product.getStepAmt();
		stepAmtView.setText(StringFormatUtils.formatMoneyWithCurrency(product
				.getStepAmt()));
		prdStatus = product.getPrdStatus();
		accountView.setText(acctInfo.getName());
		// The hint shows getPerBuyStepamt, while the multiple check in validateInput uses
		// getStepAmt.
		amountInput.setHint("请输入" + product.getPerBuyStepamt() + "的整数倍");
	}

	private void queryAccount()
	{
		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();
		// The account name from the session is used as the EAcct key. BalanceCallback receives the
		// reply.
		params.put("EAcct", acctInfo.getName());
		activity.requestPost("https://api.example/portal/EAcctInfoQry.do", params,
				new BalanceCallback(this));
	}

	/**
	 * Checks run in order, and the first failure shows one toast and returns false. For example,
	 * with minBuyAmt "5000" and stepAmt "1000", an input of "3000" fails the minimum check, and
	 * "5500" passes it but fails the multiple check.
	 */
	private boolean validateInput()
	{
		if (amountInput.getText().toString().equals(""))
		{
			ToastUtils.showToast(this, "购买金额不能为空", Toast.LENGTH_SHORT);
		}
		else if (StringFormatUtils2.trimTrailingZeros(
				amountInput.getText().toString()).equals("0"))
		{
			ToastUtils.showToast(this, "请输入有效金额", Toast.LENGTH_SHORT);
		}
		else if (amountInput.getText().toString().equals("."))
		{
			ToastUtils.showToast(this, "请输入有效金额", Toast.LENGTH_SHORT);
		}
		else if (amountCapitalView.getText().toString().equals("零元整"))
		{
			ToastUtils.showToast(this, "请输入有效金额", Toast.LENGTH_SHORT);
		}
		else if (prdStatus.equals("2")
				&& Double.parseDouble(amountInput.getText().toString()) > Double
						.parseDouble(balance))
		{
			ToastUtils.showToast(this, "电子账户可用余额不足", Toast.LENGTH_SHORT);
		}
		else if (Double.parseDouble(amountInput.getText().toString()) < Double
				.parseDouble(product.getMinBuyAmt()))
		{
			ToastUtils.showToast(this, "购买金额不能小于起购金额", Toast.LENGTH_SHORT);
		}
		else if (Double.parseDouble(amountInput.getText().toString())
				% Double.parseDouble(stepAmt) != 0)
		{
			ToastUtils.showToast(this, "购买金额非递增金额整数倍", Toast.LENGTH_SHORT);
		}
		else
			return true;
		return false;
	}

	private void submitBuy()
	{
		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();

		params.put("PrdCode", product.getPrdCode());
		params.put("PrdName", product.getPrdName());
		params.put("PrdDay", product.getPrdDay());
		params.put("IsSave", product.getIsSave());
		params.put("EstablishDate", product.getEstablishDate());
		params.put("PrdEndDate", product.getPrdEndDate());
		params.put("MinBuyAmt", product.getMinBuyAmt());
		params.put("StepAmt", product.getStepAmt());
		params.put("Income", product.getIncome());
		params.put("PrdStatus", product.getPrdStatus());
		// The amount and payer account are read from the screen, not from product. PayerAcNo is
		// accountView's text, which bindData set to the session account name.
		params.put("Amount", amountInput.getText().toString());
		params.put("PayerAcNo", accountView.getText().toString());
		params.put("SaleMode", product.getSaleMode());
		params.put("PerSigMinBuyAmt", product.getPerSigMinBuyAmt());
		params.put("PerSigMaxBuyAmt", product.getPerSigMaxBuyAmt());

		activity.requestPost("https://api.example/portal/FinancialBuyConfirm.do", params,
				new BuyEnterResultCallback(this));
	}

	/**
	 * 动态计算预计收益
	 */
	@Override
	public void afterTextChanged(Editable arg0)
	{
		// Empty or unparseable text returns early. Otherwise income is treated as an annual
		// percent over 365 days. For example, amount 10000, income 4.5 and 90 days give 10000 ×
		// 4.5 / 36500 × 90 ≈ 110.96.
		if (!arg0.toString().equals(""))
		{
			double amount;
			try
			{
				amount = Double.parseDouble(arg0.toString());
			}
			catch (NumberFormatException e)
			{
				return;
			}
			double income = Double.parseDouble(product.getIncome());
			double days = Double.parseDouble(product.getPrdDay());
			double newIncome = amount * income / 36500.0 * days;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3)
	{
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// The switch tests resultCode. When a child returns 100, this screen sets 100 as well and
		// closes.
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
	public void onClick(View v)
	{
		Intent intent;
		Bundle bundle;
		switch (v.getId())
		{
		case R.id.buyEnterProductLayout:
			// 风险揭示书
			intent = new Intent(this, Fiancncial_WebActivity.class);
			bundle = new Bundle();
			// The two local asset pages open in Fiancncial_WebActivity, with "Url" and "Title"
			// inside the capital-B "Bundle" extra that it reads.
			bundle.putString("Url", "file:///android_asset/ProductDescritption.html");
			bundle.putString("Title", "理财产品客户权益须知");
			intent.putExtra("Bundle", bundle);
			startActivity(intent);
			break;
		case R.id.buyEnterAgreementLayout:
			intent = new Intent(this, Fiancncial_WebActivity.class);
			bundle = new Bundle();
			bundle.putString("Url", "file:///android_asset/FinancialCustInsterest.html");
			bundle.putString("Title", "理财产品协议书");
			intent.putExtra("Bundle", bundle);
			startActivity(intent);
			break;
		case R.id.buyEnterProductAgreementLayout:
			intent = new Intent(this, Financial_ProductAgreement.class);
			bundle = new Bundle();
			// Flags "1", "2" and "3" mark the three Financial_ProductAgreement entries. Only "2"
			// and "3" also carry SignInfo.
			intent.putExtra("flag", "1");
			bundle.putSerializable("FinancialInfo", product);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
			break;
		case R.id.buyEnterAgreementSignedLayout:
			intent = new Intent(this, Financial_ProductAgreement.class);
			bundle = new Bundle();
			bundle.putSerializable("SignInfo", signInfo);
			bundle.putSerializable("FinancialInfo", product);
			intent.putExtra("flag", "2");
			intent.putExtra("bundle", bundle);
			startActivity(intent);
			break;
		case R.id.buyEnterRiskLayout:
			// 客户风评协议
			intent = new Intent(this, Financial_ProductAgreement.class);
			bundle = new Bundle();
			bundle.putSerializable("FinancialInfo", product);
			bundle.putSerializable("SignInfo", signInfo);
			intent.putExtra("flag", "3");
			intent.putExtra("bundle", bundle);
			startActivity(intent);
			break;

		case R.id.buyEnterNextButton:
			// The order is posted only when every amount check passes. Otherwise validateInput has
			// already shown its toast.
			if (validateInput())
			{
				submitBuy();

			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_buy_enter);
		initHeader(this);
		showTitle("理财购买录入");
		initViews();
		// queryAccount runs after initViews because it reads acctInfo, which initViews sets.
		queryAccount();
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
	{
	}
}
