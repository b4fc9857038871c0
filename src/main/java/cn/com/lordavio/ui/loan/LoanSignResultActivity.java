/*
 * Last screen of the signing flow, with the header back button hidden. Both the confirm button and
 * the hardware back key set result 100, finish the screen and apply the 0,1 transition. Earlier
 * screens such as LoanSignRelationActivity and LoanSignUploadStuActivity react to 100 by finishing
 * with 100 themselves.
 */
package cn.com.lordavio.ui.loan;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class LoanSignResultActivity extends BaseActivity implements
		View.OnClickListener {

	private Button confirmButton;

	@Override
	public void onClick(View v) {

		// The clicked view is not checked; confirmButton is the only view given this listener
		// here.
		setResult(100);
		finish();
		ActivityTransitionUtils.applyTransition(this, 0, 1);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_result);

		initHeader(this);
		showTitle("申请结果");
		setBtnBackVisibility(false);

		confirmButton = (Button) findViewById(R.id.sign_result_confirm);
		setControlBg(confirmButton);
		confirmButton.setOnClickListener(this);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		// Returning true consumes the back key, so the framework's default finish, which sets no
		// result of 100, does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			setResult(100);
			finish();
			ActivityTransitionUtils.applyTransition(this, 0, 1);

			result = true;

		} else {

			result = super.onKeyDown(keyCode, event);

		}

		return result;
	}

}
