/*
 * Shows the purchase result from the ProdName, Amount, IncBeginDate and IncArriveDate string
 * extras, with the header back button hidden. The back key finishes with result 100, the code that
 * FundBuyConfirmActivity's onActivityResult passes on before finishing.
 */
package cn.com.lordavio.ui.baobaofund;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * 基金购买完成页面
 *
 */
public class FundBuyFinishActivity extends BaseActivity {
	private TextView prodNameText, amountText, incBeginDateText, incArriveDateText;

	private Button finishButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_buy_finish);
		initHeader(this);
		setBtnBackVisibility(false);
		showTitle("基金购买结果");
		initView();
	}

	private void initView() {
		prodNameText = (TextView)findViewById(R.id.prodname_text);
		amountText = (TextView)findViewById(R.id.amount_text);
		incBeginDateText = (TextView)findViewById(R.id.inc_begin_date_text);
		incArriveDateText = (TextView)findViewById(R.id.inc_arrive_date_text);
		finishButton = (Button)findViewById(R.id.finish_button);

		// A missing extra gives null, which setText shows as empty text.
		prodNameText.setText(getIntent().getStringExtra("ProdName"));
		amountText.setText(getIntent().getStringExtra("Amount"));
		incBeginDateText.setText(getIntent().getStringExtra("IncBeginDate"));
		incArriveDateText.setText(getIntent().getStringExtra("IncArriveDate"));
		// 购买完成
		finishButton.setOnClickListener(new FundBuyFinishCloseListener(FundBuyFinishActivity.this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key so the activity closes with result 100 instead of the default
		// cancelled result.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(100);
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
