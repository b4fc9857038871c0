/*
 * Shows the outcome of a transfer out: payer, payee, the formatted amount, and the amount text
 * passed in as "MaxMoney", all read from the launching intent. The header back button is hidden.
 * The hardware back key closes the screen with result code 100, the code that
 * FundsTransOut_EnterActivity.onActivityResult treats as finished.
 */
package cn.com.lordavio.ui.funds;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.entity.TransferInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class FundsTransOut_FinishActivity extends BaseActivity {
	
	private TextView payerAccountView;
	private TextView payeeAccountView;
	private TextView amountView;
	private TextView maxMoneyView;
	private Button confirmButton;
	private TransferInfo transferInfo;
	
	private void bindViews() {
		payerAccountView = (TextView)findViewById(R.id.funds_trans_out_finish_payerAccount);
		payeeAccountView = (TextView)findViewById(R.id.funds_trans_out_finish_payeeAccount);
		amountView = (TextView)findViewById(R.id.funds_trans_out_amount);
		maxMoneyView = (TextView)findViewById(R.id.funds_trans_out_maxmoney);
		confirmButton = (Button)findViewById(R.id.funds_trans_out_btn_confirm);
		
		// Expects a Bundle extra "bundle" holding a serializable TransferInfo under
		// "TransferInfo". Without it, getBundleExtra returns null and the next line throws.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		transferInfo = (TransferInfo) bundle.getSerializable("TransferInfo");
		String maxMoney = getIntent().getStringExtra("MaxMoney");
		maxMoneyView.setText(maxMoney);
		payerAccountView.setText(transferInfo.getPayerAccountNo());
		payeeAccountView.setText(transferInfo.getPayeeAccountNo());
		amountView.setText(StringFormatUtils.formatMoneyWithCurrency(transferInfo.getTrsAmount()));
		
		confirmButton.setOnClickListener(new OutFinishCloseListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transfer_out_finish_main);
		
		initHeader(this);
		showTitle("资金转出结果");
		setBtnBackVisibility(false);
		
		bindViews();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// setResult must come before finish for the caller to receive 100.
			setResult(100);
			this.finish();
			ActivityTransitionUtils.applyTransition(this, 0, 1);
		} else {
			// Keys other than back keep the default handling and its return value.
			result = super.onKeyDown(keyCode, event);
		}
		
		return result;
	}
}
