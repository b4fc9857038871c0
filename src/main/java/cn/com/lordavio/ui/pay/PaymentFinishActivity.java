/*
 * Shows the end page of a payment with a button back to the home screen. Back is consumed: it sets
 * result 100, which the other payment screens answer by closing themselves, and then finishes with
 * a transition.
 */
package cn.com.lordavio.ui.pay;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class PaymentFinishActivity extends BaseActivity {

	private Button homeButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.page_payment_finish);
		
		//标题栏
		this.initHeader(this);
		this.showTitle("");
		
		homeButton = (Button) findViewById(R.id.return_home_button);
		//设置背景色
        this.setControlBg(homeButton);
		homeButton.setOnClickListener(new PaymentFinishHomeClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Any key other than back gets the default handling, and that handling's return value is
		// passed on.
		boolean result = true;
		
		if(keyCode == KeyEvent.KEYCODE_BACK){
			this.setResult(100);

			finish();

			//应用动画
			ActivityTransitionUtils.applyTransition(this, 0, 1);
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		
		return result;
	}

}
