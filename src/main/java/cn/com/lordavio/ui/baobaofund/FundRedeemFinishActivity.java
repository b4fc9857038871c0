/*
 * Shows the result screen after a fund redemption with the header back button hidden, so this
 * screen is left through the finish button's listener or the hardware back key.
 */
package cn.com.lordavio.ui.baobaofund;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * 基金赎回完成页面
 *
 */
public class FundRedeemFinishActivity extends BaseActivity {
	private TextView resultText;
	
	private Button finishButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_redeem_finish);
		initHeader(this);
		setBtnBackVisibility(false);
		showTitle("基金赎回结果");
		initView();
	}

	private void initView() {
		resultText = (TextView)findViewById(R.id.result_text);
		finishButton = (Button)findViewById(R.id.finish_button);

		getIntent().getBundleExtra("Bundle").getString("ProdName");
		// 赎回完成
		finishButton.setOnClickListener(new RedeemFinishClickListener(FundRedeemFinishActivity.this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets result code 100 before closing; the redemption, fund detail and fund list
		// screens here each pass 100 up and close when they receive it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(100);
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
