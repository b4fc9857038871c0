/*
 * Shows a success screen whose message and title come from the launching intent's Seccess_Text and
 * Tittle extras. onCreate finds the message view and confirm button, reads the extras, and then
 * builds the rest of the screen. That last step needs the title already read. Pressing back
 * returns result code 100 and finishes.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class SettingSeccess extends BaseActivity {

	private TextView messageView;
	private Button confirmButton;
	
	private TextView titleView;
	private ImageView successIcon,closeButton;
	private RelativeLayout rootLayout;
	private String title;
	private void initViews() {

		closeButton = (ImageView) findViewById(R.id.close_button);
		successIcon = (ImageView) findViewById(R.id.success_icon);
		titleView = (TextView) findViewById(R.id.tittle_text);
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		rootLayout.setBackgroundColor(getResources().getColor(R.color.EA));
		
		successIcon.setVisibility(View.GONE);
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
		
		// The close button is hidden but still gets a listener, so making it visible is enough for
		// it to work.
		closeButton.setVisibility(View.GONE);
		closeButton.setOnClickListener(new SettingSuccessDoneListener(this));
	}

	private void readExtras() {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// The intent must carry extras; without a bundle, extras is null and this call throws.
		messageView.setText(extras.getString("Seccess_Text"));
		title = extras.getString("Tittle");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_seccess_layout);
		messageView = (TextView) findViewById(R.id.seccess_text_view);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(new SettingSuccessCloseListener(this));
		readExtras();
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handled = true;
			setResult(100);
			finish();
		}

		return handled;
	}

}
