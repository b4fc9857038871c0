/*
 * Shows the result of a completed cancellation, read from the "Info" Serializable in the "bundle"
 * extra. The header back button is hidden, so leaving the screen goes through onKeyDown or the
 * finish button. Both paths are where the result that closes earlier screens is set. The fields
 * shown include a journal number from get_MCSJnlNo, which the detail screen does not show.
 */
package cn.com.lordavio.ui.financial.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class FinancialCancel_FinishActivity extends BaseActivity {

	private TextView originAppSnoView;
	private TextView prdCodeView;
	private TextView journalNoView;
	private TextView prdNameView;
	private TextView appAmtView;
	private TextView startIntDateView;
	private TextView endIntDateView;
	private TextView transDateView;
	private Button finishButton;
	private FinancialInfo financialInfo;

	private void initView() {
		originAppSnoView = (TextView) this
				.findViewById(R.id.tv_trx_serial_finish);
		journalNoView = (TextView) this.findViewById(R.id.tv_orde_id);
		prdCodeView = (TextView) this.findViewById(R.id.tv_prod_code);
		prdNameView = (TextView) this.findViewById(R.id.tv_prod_name);
		appAmtView = (TextView) this.findViewById(R.id.tv_order_amt);
		startIntDateView = (TextView) this
				.findViewById(R.id.tv_str_int_begin_date);
		endIntDateView = (TextView) this
				.findViewById(R.id.tv_str_int_end_date);
		transDateView = (TextView) this.findViewById(R.id.tv_order_date);
		finishButton = (Button) this.findViewById(R.id.btn_finish);

		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");// 先将bundle取出来
		// The key is "Info" here, while the detail screen uses "FinancialInfo". The sender must
		// use "Info".
		financialInfo = (FinancialInfo) bundle.getSerializable("Info");
		originAppSnoView.setText(financialInfo.getOriginAppSno());
		prdCodeView.setText(financialInfo.getPrdCode());
		journalNoView.setText(financialInfo.get_MCSJnlNo());
		prdNameView.setText(financialInfo.getPrdName());
		appAmtView.setText(StringFormatUtils.formatMoneyWithCurrency(financialInfo
				.getAppAmt()));
		startIntDateView.setText(StringFormatUtils2.insertDateDashes(financialInfo
				.getStartIntDate()));
		endIntDateView.setText(StringFormatUtils2.insertDateDashes(financialInfo
				.getEndIntDate()));
		transDateView.setText(StringFormatUtils2.insertDateDashes(financialInfo
				.getTransDate()));
		finishButton.setOnClickListener(new CancelFinishClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_financial_cancel_success);

		initHeader(this);
		showTitle("理财撤销结果");
		// The header back button is hidden, so only the hardware back key and finishButton leave
		// this screen.
		setBtnBackVisibility(false);
		initView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ifHandled = true;

		// 此处处理返回键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Setting 100 before finishing makes each caller that handles 100 close in turn: the
			// detail screen, then the cancel list.
			setResult(100);
			this.finish();

			// The transition is applied after finish() so it animates this screen's exit.
			ActivityTransitionUtils.applyTransition(this, 0, 1);
		} else {
			// Keys other than back get the default handling, and its result is returned as is.
			ifHandled = super.onKeyDown(keyCode, event);
		}

		// true for the back key consumes it, so the default back behaviour does not also run.
		return ifHandled;
	}

}
