/*
 * Shows one held financial product, read from the "info" Serializable in the "bundle" extra. Coded
 * fields are turned into display text through FormatUtils helpers before being set on the views.
 * The action button's label depends on the product's redeem flag. Clicks on that button go to
 * MyDetailButtonListener, which can read the package-private financialInfo. When a later screen
 * returns result code 100, this screen passes 100 upward and closes.
 */
package cn.com.lordavio.ui.financial.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class FinancialMyDetailActivity extends BaseActivity {

	FinancialInfo financialInfo;
	private Button actionButton;
	private TextView prdCodeView;
	private TextView proNameView;
	private TextView proTypeView;
	private TextView proScopeView;
	private TextView expectYieldView;
	private TextView proDeadlineView;
	private TextView prdAmtView;
	private TextView prdVolView;
	private TextView startDateView;
	private TextView endDateView;
	private TextView ccyTypeView;
	private TextView isRedeemView;
	private TextView prodCutView;
	private TextView riskLevelView;

	private void initView() {
		this.prdCodeView = (TextView) this.findViewById(R.id.tv_prd_code_val);
		this.proNameView = (TextView) this.findViewById(R.id.tv_pro_name);
		this.proTypeView = (TextView) this.findViewById(R.id.tv_prd_state_val);
		this.proScopeView = (TextView) this.findViewById(R.id.tv_pro_scope_val);
		this.expectYieldView = (TextView) this
				.findViewById(R.id.tv_expect_yield_val);
		this.proDeadlineView = (TextView) this
				.findViewById(R.id.tv_pro_deadline_val);
		this.prdAmtView = (TextView) this.findViewById(R.id.tv_prd_amt_val);
		this.prdVolView = (TextView) this.findViewById(R.id.tv_prd_vol_val);
		this.startDateView = (TextView) this
				.findViewById(R.id.tv_start_date_val);
		this.endDateView = (TextView) this.findViewById(R.id.tv_end_date_val);
		this.ccyTypeView = (TextView) this.findViewById(R.id.tv_ccy_type_val);
		this.isRedeemView = (TextView) this.findViewById(R.id.tv_isredeem_val);
		this.prodCutView = (TextView) this
				.findViewById(R.id.tv_fin_fund_type_val);
		this.riskLevelView = (TextView) this
				.findViewById(R.id.tv_risk_level_val);

		this.actionButton = (Button) this.findViewById(R.id.btn_action);
		// The listener is attached before bindData runs. financialInfo is therefore filled only
		// after this line.
		actionButton.setOnClickListener(new MyDetailButtonListener(this));

		this.bindData();
	}

	private void bindData() {
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");// 先将bundle取出来
		// Only the key is different from the cancel screens. This one expects "info" in lower
		// case.
		financialInfo = (FinancialInfo) bundle.getSerializable("info");
		this.prdCodeView.setText(financialInfo.getPrdCode());
		this.proNameView.setText(financialInfo.getProName());
		this.proTypeView.setText(FormatUtils.getProductStateText(financialInfo
				.getProType()));
		this.proScopeView.setText(financialInfo.getProScope());
		// The expected yield is shown to two decimals followed by a percent sign.
		this.expectYieldView.setText(FormatUtils.formatTwoDecimals(
				financialInfo.getExpectYield()) + "%");
		this.proDeadlineView.setText(financialInfo.getProDeadline());
		this.prdAmtView.setText(StringFormatUtils.formatMoneyWithCurrency(financialInfo
				.getPrdAmt()));
		// The volume is first formatted as money, then normalizeYuanSuffix adjusts the currency
		// suffix, and then a share unit is added at the end.
		this.prdVolView.setText(StringFormatUtils.normalizeYuanSuffix(StringFormatUtils
				.formatMoneyWithCurrency(financialInfo.getPrdVol())) + "份");
		this.startDateView.setText(StringFormatUtils2
				.insertDateDashes(financialInfo.getStartDate()));
		this.endDateView.setText(StringFormatUtils2.insertDateDashes(financialInfo
				.getEndDate()));
		this.ccyTypeView.setText(FormatUtils.getCurrencyName(financialInfo
				.getCcyType()));
		this.isRedeemView.setText(FormatUtils.getYesNoText(financialInfo
				.getIsRedeem()));
		this.prodCutView.setText(FormatUtils.getIncomeFundTypeText(financialInfo
				.getProdCut()));
		this.riskLevelView.setText(FormatUtils.getRiskLevelText(financialInfo
				.getRiskLevel()));
		// Only the exact string "1" gives the redeem label. Any other value, including null, gives
		// the back label, because "1".equals does not throw on null.
		if ("1".equals(financialInfo.getIsRedeem())) {
			this.actionButton.setText("赎回");
		} else {
			this.actionButton.setText("返回");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 100:
			// Result 100 from a later screen, such as a redemption flow, is passed up so the
			// product list also closes.
			setResult(100);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_financial_my_detail);

		initHeader(this);
		showTitle("持有产品详情");

		initView();
	}

}
