/*
 * Detail view of one operation-log record, received as a serialized OperationLogInfo under "info"
 * in the "bundle" extra. initView reads the record and looks up the views before calling fillData,
 * which needs both. It then attaches DetailBackClick to the confirm button. The status code and
 * the amount pass through formatting helpers before display.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.entity.OperationLogInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class OperationLogQryDetail extends BaseActivity {

	private TextView trsTimeView;
	private TextView prdNameView;
	private TextView stateView;
	private TextView feeView;
	private TextView refView;
	private TextView amountView;
	private TextView currencyView;
	private Button confirmButton;
	private OperationLogInfo logInfo;

	private void initView() {
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		// The caller must supply both the "bundle" extra and its "info" entry; fillData reads the
		// record with no null check.
		logInfo = (OperationLogInfo) bundle.getSerializable("info");
		trsTimeView = (TextView) findViewById(R.id.tv_transaction_time);
		prdNameView = (TextView) findViewById(R.id.tv_prdName);
		stateView = (TextView) findViewById(R.id.tv_state);
		feeView = (TextView) findViewById(R.id.tv_fee);
		refView = (TextView) findViewById(R.id.tv_refNo);
		amountView = (TextView) findViewById(R.id.tv_amount);
		currencyView = (TextView) findViewById(R.id.tv_currency);
		confirmButton = (Button) findViewById(R.id.button_confirm);
		fillData();
		confirmButton.setOnClickListener(new DetailBackClick(this));
	}

	private void fillData() {
		trsTimeView.setText(logInfo.getTrsTime());
		prdNameView.setText(logInfo.getPrdName());
		// FormatUtils converts the raw journal state code into display text.
		stateView.setText(FormatUtils.getTransactionStatusText(logInfo
				.getJnlState()));
		refView.setText(logInfo.getJnlNo());
		// The amount is first formatted to two decimals by FormatUtils, and that string is then
		// passed to formatMoneyWithCurrency.
		amountView.setText(StringFormatUtils
				.formatMoneyWithCurrency(FormatUtils.formatTwoDecimals(logInfo
						.getAmount())));
		currencyView.setText(logInfo.getCurrency());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oper_qry_detail);
		initHeader(this);
		showTitle("操作日志详情");
		initView();
	}

}
