/*
 * Shows the outcome of a crowdfund cancellation from a CrowdFundInfo passed in the intent: product
 * name, the two formatted amounts and a status line. The header back button is hidden. The device
 * back key returns result code 100 and finishes, and the earlier screens' onActivityResult
 * handlers pass that code up in turn.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.entity.CrowdFundInfo;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * 我的众筹_撤销完成界面
 */

public class MyCrowdFund_FinishActivity extends BaseActivity {
	private TextView nameView, crowdMoneyView, totalMoneyView, statusView;
	private Button actionButton;
	private CrowdFundInfo info;
	private String isInitiator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycrowdfund_execute_finish);
		
		initHeader(this);
		showTitle("众筹撤销");
		initViews();
		
		setBtnBackVisibility(false);
	}
	
	/**
	 * 初始化前端控件
	 */
	private void initViews() {
		nameView = (TextView) findViewById(R.id.crowd_finish_name);
		crowdMoneyView = (TextView) findViewById(R.id.crowd_finish_money);
		totalMoneyView = (TextView) findViewById(R.id.crowd_finish_total_money);
		statusView = (TextView) findViewById(R.id.crowd_finish_status);
		actionButton = (Button) findViewById(R.id.crowd_execute_done_btn);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		// The caller must supply a Bundle under "bundle" with a CrowdFundInfo under "Info"; a
		// missing one makes the getter calls below throw.
		info = (CrowdFundInfo) bundle.getSerializable("Info");
		
		nameView.setText(info.getProductName());
		// Both amounts are passed to formatMoneyWithCurrency as CrowdFundInfo returns them.
		crowdMoneyView.setText(StringFormatUtils.formatMoneyWithCurrency(info.getCrowdMoney()));
		totalMoneyView.setText(StringFormatUtils.formatMoneyWithCurrency(info.getTotalMoney()));
		isInitiator = info.getIsInitiator();
		if ("Y".equals(isInitiator)) {
			statusView.setText("众筹撤销");
		} else {
			statusView.setText("众筹撤销");
		}
		
		actionButton.setOnClickListener(new FinishCloseClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Other keys fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) //拦截返回按钮     
		{
			//设置返回码
			setResult(100);
			//结束当前Activity
			finish();
			// Returning true consumes the back key, so the default back handling does not also
			// run.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
