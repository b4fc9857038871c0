/*
 * Shows the result of a join: the fund code, the amount joined, and the product's total money and
 * rate, taken from a CrowdFundInfo passed under "Info". The header back button is hidden. The
 * hardware back key sets result 100 and finishes, which makes each earlier crowdfunding screen
 * that handles code 100 finish as well.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.entity.CrowdFundInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class PartCrowdFund_FinishActivity extends BaseActivity {

	private CrowdFundInfo fundInfo;

	private TextView codeView;
	private TextView crowdMoneyView;
	private TextView totalMoneyView;
	private TextView rateView;
	private Button backButton5;

	private void initViews() {
		// 获得众筹信息
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		// The key here is "Info", not the "FundInfo" used by the other screens.
		fundInfo = (CrowdFundInfo) bundle.getSerializable("Info");

		// 绑定控件
		codeView = (TextView) findViewById(R.id.tv_code);
		crowdMoneyView = (TextView) findViewById(R.id.tv_crowdfundmoney);
		totalMoneyView = (TextView) findViewById(R.id.tv_totalmoney);
		rateView = (TextView) findViewById(R.id.tv_rate);
		backButton5 = (Button) findViewById(R.id.btn_back5);

		// 填充内容
		codeView.setText(fundInfo.getCrowdFundCode());// 众筹代码
		crowdMoneyView.setText(StringFormatUtils
				.formatMoneyWithCurrency(fundInfo.getCrowdMoney()));// 本次参与金额
		totalMoneyView.setText(StringFormatUtils
				.formatMoneyWithCurrency(fundInfo.getTotalMoney()));// 产品总金额
		rateView.setText(FormatUtils.formatTwoDecimals(fundInfo.getProductRate())+"%");// 参考年化收益率

		// 事件监听
		backButton5.setOnClickListener(new PartCrowdFundFinishCloseListener(
				this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_partcrowdfund_finishview);
		initHeader(this);
		showTitle("参与众筹结果");
		// The header back button is hidden, so leaving goes through the back key or backButton5.
		setBtnBackVisibility(false);
		initViews();
	}

	// ---------------- event listeners ----------------
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the default finish without a result never runs.
		// Every other key goes to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(100);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
