/*
 * Last step of starting a crowdfund. It shows the crowdfund code, product name, total amount, rate
 * and term of the product passed under "Info", with close and share buttons. The header back
 * button is hidden. The hardware back key returns result 100, which the entry and confirm screens
 * pass on when they receive it.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.entity.CrowdFinancialInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;

/**
 * 发起众筹_结果界面
 */
public class CrowdFund_FinishActivity extends BaseActivity {

	CrowdFinancialInfo financialInfo;

	private TextView codeView;
	private TextView prdNameView;
	private TextView amountView;
	private TextView incomeView;
	private TextView prdDayView;
	private Button closeButton;
	private Button shareButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crowdfund_finishview);
		initHeader(this);
		showTitle("发起众筹结果");
		// With the header back button hidden, the back key handled in onKeyDown is the only back
		// path that sets a result.
		setBtnBackVisibility(false);
		initViews();
	}

	private void initViews() {
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		financialInfo = (CrowdFinancialInfo) bundle.getSerializable("Info");

		codeView = (TextView) findViewById(R.id.crowd_finish_code);
		prdNameView = (TextView) findViewById(R.id.crowd_finish_prd_name);
		amountView = (TextView) findViewById(R.id.crowd_finish_amount);
		incomeView = (TextView) findViewById(R.id.crowd_finish_income);
		prdDayView = (TextView) findViewById(R.id.crowd_finish_prd_day);
		closeButton = (Button) findViewById(R.id.crowd_finish_close_btn);
		shareButton = (Button) findViewById(R.id.crowd_finish_share_btn);

		codeView.setText(financialInfo.getCrowdFundCode());// 众筹代码
		prdNameView.setText(financialInfo.getPrdName());// 产品名称
		// This shows getAllAmount, the crowdfund total, not the single amount entered earlier.
		amountView.setText(StringFormatUtils.formatMoneyWithCurrency(financialInfo.getAllAmount()));// 众筹总金额
		incomeView.setText(FormatUtils.formatTwoDecimals(financialInfo.getIncome()) + "%");// 参考年化收益率
		prdDayView.setText(financialInfo.getPrdDay());// 产品期限

		closeButton.setOnClickListener(new CrowdFundFinishCloseClickListener(this));
		shareButton.setOnClickListener(new CrowdFundFinishShareClickListener(this));
	}

	/**
	 * 查询分享地址，回调中打开分享对话框
	 */
	final void showShare() {
		activity.showDialog();
		HashMap params = new HashMap();
		// Only the crowdfund code is sent.
		params.put("CrowdFundCode", financialInfo.getCrowdFundCode());
		activity.requestPost("https://bank.example/portal/CrowdFundShareAddressQry.do", params,
				new CrowdFundFinishAgreementResponseListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed: it sets result 100 and finishes instead of the default back
		// handling. Every other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(100);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
