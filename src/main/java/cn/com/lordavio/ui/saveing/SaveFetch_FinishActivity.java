/*
 * Shows the final screen of a transfer out: the transfer amount from the DepositInfo passed in the
 * nested "bundle" extra, with the header back button hidden. The done button gets a listener
 * holding this activity. The Back key sets result 100 and finishes, and earlier screens forward
 * 100 and finish in turn.
 */
package cn.com.lordavio.ui.saveing;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.entity.DepositInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class SaveFetch_FinishActivity extends BaseActivity
{
	private Button doneButton;
	private TextView amountView;
	private DepositInfo depositInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_save_fetch_finish);
		initHeader(this);
		showTitle("日盈存支取结果");
		setBtnBackVisibility(false);
		
		initViews();
	}
	
	private void initViews()
	{
		amountView = (TextView)findViewById(R.id.tv_save_fetch_finish_amount);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		depositInfo = (DepositInfo) bundle.getSerializable("DepositInfo");
		
		// The amount is shown with formatMoneyWithCurrency only, without formatTwoDecimals, so it
		// keeps the precision DepositInfo holds.
		amountView.setText(StringFormatUtils.formatMoneyWithCurrency(depositInfo.getTrsferAmount()));
		doneButton = (Button)findViewById(R.id.btn_save_fetch_finish_done);
		setControlBg(doneButton);
		doneButton.setOnClickListener(new FetchFinishClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed: result 100, finish, then the 0/1 transition is applied, and true is
		// returned. Every other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			setResult(100);
			finish();
			ActivityTransitionUtils.applyTransition(this, 0, 1);
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
}
