/*
 * Screen for sending a bonus to a chosen number of people. On create and on every resume it posts
 * a pre-check, and the answer (SendRewardPreCallback) stores the mobile phone and may lock the
 * screen into share mode. Typing a count updates the amount through PepCountWatcher.
 * SubmitClickListener validates the count and calls submitReward, and a successful reply leads to
 * the share dialog. The helper classes reach the views through package-private fields.
 */
package cn.com.lordavio.ui.bonus;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.braretro.entity.RecordInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.dialog.ShareDialog;

import java.util.HashMap;

public class StartBobusActivity extends BaseActivity {
	EditText pepCountInput;
	TextView amountText, tipText;
	Button shareButton2, submitButton;
	private RecordInfo userInfo;
	String mobilePhone;

	private void initViews() {
		pepCountInput = (EditText) findViewById(R.id.input1);
		amountText = (TextView) findViewById(R.id.input2);
		tipText = (TextView) findViewById(R.id.text);
		shareButton2 = (Button) findViewById(R.id.button2);
		submitButton = (Button) findViewById(R.id.button1);
		// userInfo is read from the session once here, and submitReward uses it only for the
		// UserName field.
		userInfo = constant.getSessionInfo();
		pepCountInput.addTextChangedListener(new PepCountWatcher(this));
		submitButton.setOnClickListener(new SubmitClickListener(this));
		shareButton2.setOnClickListener(new ShareClickListener(this));
		requestPreReward();
	}

	@Override
	protected void onResume() {
		super.onResume();
		requestPreReward();
		shareButton2.setClickable(true);
	}

	/**
	 * mobilePhone comes from the last pre-check answer and stays null until one arrives. PepCount
	 * is sent as typed, without the trim that SubmitClickListener applied when it validated.
	 */
	final void submitReward() {
		this.activity.showDialog();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("UserName", this.userInfo.getCode().toString());
		map.put("MobilePhone", this.mobilePhone);
		map.put("PepCount", this.pepCountInput.getText().toString());
		activity.requestPost("https://bank.example/portal/SendReward.do", map,
				new SendRewardCallback(this));
	}

	/**
	 * The request body is empty. SendRewardPreCallback dismisses the progress dialog shown here on
	 * either outcome.
	 */
	final void requestPreReward() {
		this.activity.showDialog();
		HashMap<String, String> map = new HashMap<String, String>();
		activity.requestPost("https://bank.example/portal/SendRewardPre.do", map,
				new SendRewardPreCallback(this));
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_start_bonus);
		this.initHeader(this);
		this.showTitle("");
		initViews();
	}

	public void showShare() {
		ShareDialog dialog = new ShareDialog(this, getString(R.string.invite),
				"", "", new ShareDismissListener(this));
		dialog.show();
	}
}
