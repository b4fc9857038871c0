/*
 * Runs the first step of a transfer out. It shows the session account, queries its balance and
 * takes an amount whose written-out form appears in a second view. initViews binds the amount
 * field to that view, posts the balance query and gives the next button a listener that holds this
 * activity. validateAmount and confirmTransfer are package-visible for such listeners and
 * callbacks. confirmTransfer posts the displayed balance and the typed amount for server
 * confirmation, and a result 100 from later screens is forwarded and closes this screen.
 */
package cn.com.lordavio.ui.saveing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.DepositInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;

public class SaveFetch_EnterActivity extends BaseActivity {

	TextView accountNameView;
	TextView balanceView;
	TextView amountCapsView;
	EditText amountInput;
	private Button nextButton;
	String pendingValue;
	DepositInfo depositInfo;
	private RecordInfo accountInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_save_fetch);
		initHeader(this);
		showTitle("日盈存支取");

		initViews();
	}

	private void initViews() {
		accountNameView = (TextView) findViewById(R.id.tv_save_fetch_accountname);
		balanceView = (TextView) findViewById(R.id.tv_save_fetch_acountbalance);
		amountCapsView = (TextView) findViewById(R.id.tv_save_fetch_amountcaps);
		amountInput = (EditText) findViewById(R.id.et_save_fetch_amountinput);
		nextButton = (Button) findViewById(R.id.btn_save_fetch_next);
		// The account comes from the session record, constant.getSessionInfo(). It must be set
		// before this screen opens, or queryBalance throws.
		accountInfo = constant.getSessionInfo();
		
		
		// validateAmount reads the caps view's text, so this binding must be in place before any
		// check runs.
		StringFormatUtils.bindAmountInput(amountInput, amountCapsView);
		queryBalance();

		nextButton.setOnClickListener(new FetchEnterClickListener(this));

	}

	private void queryBalance() {
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();

		params.put("SignAcNo", accountInfo.getName());
		params.put("SignAcName", accountInfo.getCode());

		activity.requestPost("https://bank.example/portal/IntelgtActBalanceQry.do", params, new FetchEnterBalanceCallback(this));
	}

	final void confirmTransfer() {
		activity.showDialog();
		HashMap<String, String> params = new HashMap<String, String>();
		// The balance is read back from the view text, so it is whatever the balance callback
		// displayed there.
		params.put("Balance", balanceView.getText().toString());
		params.put("TrsferAmount", amountInput.getText().toString());

		activity.requestPost("https://bank.example/portal/IntelgtTrsferOutConfirm.do", params, new FetchEnterResultCallback(this));
	}
	
	/**
	 * Checks run in order: an amount equal to "0" after trimTrailingZeros, caps text reading zero
	 * yuan, then empty input. The first failure shows its toast and returns false. The empty-input
	 * message appears only when an empty string passes both earlier checks.
	 */
	final boolean validateAmount() {
		boolean isValid = true;
		if (StringFormatUtils2.trimTrailingZeros(amountInput.getText().toString()).equals("0")) {
			ToastUtils.showToast(this, "请录入有效金额", Toast.LENGTH_SHORT);
			isValid = false;
		} else if (amountCapsView.getText().toString().equals("零元整")) {
			ToastUtils.showToast(this, "请录入有效金额", Toast.LENGTH_SHORT);
			isValid = false;
		} else if(amountInput.getText().toString().length()<=0){
			ToastUtils.showToast(this, "支取不能为空", Toast.LENGTH_SHORT);
			isValid = false;
		}
		
		return isValid;
	}

	/**
	 * Switches on resultCode. A 100 is forwarded to the caller and this screen finishes.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			break;

		default:
			break;
		}
	}
}
