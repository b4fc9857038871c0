/*
 * Final screen after a comment is submitted, with the header's back button hidden and a done
 * button wired to a FinishClickListener. Pressing the device back key sets result 100 and
 * finishes. The other screens here answer that code by finishing too.
 */
package cn.com.lordavio.ui.mall;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class FinishActivity extends BaseActivity {

	private TextView resultText;

	private Button doneButton;

	private void initView() {
		resultText = (TextView) findViewById(R.id.finish_comment_result_text);
		doneButton = (Button) findViewById(R.id.finish_done_btn);

		doneButton.setOnClickListener(new FinishClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.finish_activity_s);
		initHeader(this);
		showTitle("评价成功");
		setBtnBackVisibility(false);

		initView();

	}

	/**
	 * 拦截返回按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Only the back key is consumed; every other key goes to the base handler.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			this.setResult(100);
			this.finish();
			flag = true;
			break;
		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}

		return flag;
	}
}
