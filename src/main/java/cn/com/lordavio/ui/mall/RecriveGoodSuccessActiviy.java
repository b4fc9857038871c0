/*
 * Shows the screen that confirms goods were received. onCreate sets up the layout and header with
 * the header back button hidden, then wires the two buttons to listener classes. The hardware back
 * key finishes with result code 100.
 */
package cn.com.lordavio.ui.mall;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

/**
 * 商城-确认收货成功
 */
public class RecriveGoodSuccessActiviy extends BaseActivity {

	private Button backButton8;
	private Button confirmButton;

	/**
	 * 按键监听
	 */
	private void initButtons() {
		backButton8 = (Button) this.findViewById(R.id.button_back8);
		confirmButton = (Button) findViewById(R.id.img_btn_tab2);
		backButton8.setOnClickListener(new ReceiveSuccessBackClickListener(this));
		confirmButton.setOnClickListener(new ReceiveSuccessOrdersClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recreive_success);
		initHeader(RecriveGoodSuccessActiviy.this);
		// With the header back button hidden, the layout's own back button and the back key are
		// the ways out.
		setBtnBackVisibility(false);
		showTitle("确认收货");
		initButtons();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 100 is the result code that OrdersFragment and ReturnGoodsDetailActivity handle in
			// onActivityResult, by reloading orders or by closing.
			setResult(100);
			 this.finish();
			 // The transition is applied right after finish so this screen leaves with the chosen
			 // animation instead of the default.
			 ActivityTransitionUtils.applyTransition(RecriveGoodSuccessActiviy.this, 0, 1);
		} else {
			return super.onKeyDown(keyCode, event);
		}
		// Returning true marks the back key as handled, so the default back behaviour does not run
		// as well.
		return true;
	}
}
