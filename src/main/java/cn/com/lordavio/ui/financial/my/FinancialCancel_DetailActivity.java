/*
 * Shows the details of one cancellable financial order passed in through the intent. Its cancel
 * button leads to a confirmation dialog. The order comes as a Serializable named "FinancialInfo"
 * inside the "bundle" extra, and its fields are formatted into the text views.
 * CancelDetailButtonListener handles the button. showCancelConfirm hands this activity and the
 * order to CancelConfirmCallback. When a later screen returns result code 100, this screen passes
 * 100 upward and closes.
 */
package cn.com.lordavio.ui.financial.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.DialogUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class FinancialCancel_DetailActivity extends BaseActivity {

	private TextView originAppSnoView;
	private TextView prdCodeView;
	private TextView prdNameView;
	private TextView deadLimitView;
	private TextView planIncomeView;
	private TextView appAmtView;
	private TextView acceptMethodView;
	private TextView transDateView;
	private TextView startIntDateView;
	private TextView endIntDateView;
	/**
	 * financialInfo is package-private so listener classes in this package can read the order
	 * being shown.
	 */
	FinancialInfo financialInfo;
	private Button cancelButton;

	private void initView() {
		originAppSnoView = (TextView) this.findViewById(R.id.tv_trx_serial);
		appAmtView = (TextView) this.findViewById(R.id.tv_app_money);
		prdNameView = (TextView) this.findViewById(R.id.tv_prd_name);
		deadLimitView = (TextView) this.findViewById(R.id.tv_deadline);
		planIncomeView = (TextView) this.findViewById(R.id.tv_plan_income);
		prdCodeView = (TextView) this.findViewById(R.id.tv_prd_code);
		acceptMethodView = (TextView) this.findViewById(R.id.tv_accept_method);
		transDateView = (TextView) this.findViewById(R.id.tv_trans_date);
		startIntDateView = (TextView) this
				.findViewById(R.id.tv_str_int_date);
		endIntDateView = (TextView) this
				.findViewById(R.id.tv_end_int_date);
		cancelButton = (Button) this.findViewById(R.id.btn_cancel);
		Intent intent = getIntent();
		// The "bundle" extra and its "FinancialInfo" entry are required. A missing bundle makes
		// the next line throw.
		Bundle bundle = intent.getBundleExtra("bundle");// 先将bundle取出来
		financialInfo = (FinancialInfo) bundle.getSerializable("FinancialInfo");
		originAppSnoView.setText(financialInfo.getOriginAppSno());
		prdCodeView.setText(financialInfo.getPrdCode());
		prdNameView.setText(financialInfo.getPrdName());
		deadLimitView.setText(financialInfo.getDeadLimit());
		// The planned income is formatted to two decimals and followed by a percent sign.
		planIncomeView.setText(FormatUtils
				.formatTwoDecimals(financialInfo.getPlanIncome()) + "%");
		appAmtView.setText(StringFormatUtils.formatMoneyWithCurrency(financialInfo
				.getAppAmt()));
		acceptMethodView.setText(FormatUtils.getOrderTypeText(financialInfo
				.getAcceptMethod()));
		// All three date fields go through insertDateDashes, which adds dashes to the compact date
		// text the record holds.
		transDateView.setText(StringFormatUtils2.insertDateDashes(financialInfo
				.getTransDate()));
		startIntDateView.setText(StringFormatUtils2.insertDateDashes(financialInfo
				.getStartIntDate()));
		endIntDateView.setText(StringFormatUtils2.insertDateDashes(financialInfo
				.getEndIntDate()));
		cancelButton.setOnClickListener(new CancelDetailButtonListener(this));
	}

	/**
	 * This is called from outside this class with the order to cancel. The confirm callback
	 * receives both this activity and that order.
	 */
	void showCancelConfirm(FinancialInfo info) {
		String confirmMsg = "请确认是否撤单";

		DialogUtils.showConfirmDialog(this, confirmMsg,
				new CancelConfirmCallback(this, info));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 100:
			// Result 100 is passed up so the cancel list screen that started this one also closes.
			setResult(100);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_financial_cancel_detail);

		initHeader(this);
		showTitle("撤销产品详情");

		initView();
	}

}
