/*
 * Shows the quick-loan product page. Its single button starts the signing flow for a result, and
 * the screen closes when that flow reports it finished.
 */
package cn.com.lordavio.ui.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * 极速贷：产品说明，"立即申请"进入签约第一步。
 */
public class LoanPreActivity extends BaseActivity implements View.OnClickListener {

	private Button applyButton;

	@Override
	public void onClick(View v) {
		// Request code 101, as every step of the signing flow uses.
		startActivityForResult(new Intent(this, LoanSignInfoActivity.class), 101);
		// Passes 0 for both animations of the screen change.
		ActivityTransitionUtils.applyTransition(this, 0, 0);
	}

	/**
	 * Result 100 means the signing flow finished, so this screen closes too.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked; requestCode is ignored, and any code other than 100
		// leaves this screen open.
		switch (resultCode) {
		case 100:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_pre);
		initHeader(this);
		showTitle("极速贷");
		applyButton = (Button) findViewById(R.id.loan_pre_apply);
		setControlBg(applyButton);
		applyButton.setOnClickListener(this);
	}
}
