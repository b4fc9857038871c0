package cn.com.lordavio.ui.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Third step of signing: the repayment card. "查询" looks the card's bank up (BackAcNoCallback);
 * once the bank is supported the button reads "下一步" and opens the upload step with the signing
 * fields of the "bundle" extra plus AcNo, PayerBankId and PayerBankName.
 */
public class LoanSignBackAcNoActivity extends BaseActivity implements View.OnClickListener,
		View.OnFocusChangeListener {

	EditText acNoEdit;
	TextView bankNameView;
	Button nextButton;
	String[] contentParts;
	String bankId;
	String bankName;
	boolean bankSupported = false;

	private void initViews() {
		acNoEdit = (EditText) findViewById(R.id.loan_backacno_input);
		bankNameView = (TextView) findViewById(R.id.loan_backacno_bank);
		nextButton = (Button) findViewById(R.id.loan_backacno_next);
		setControlBg(nextButton);
		nextButton.setText("查询");
		nextButton.setOnClickListener(this);
		acNoEdit.setOnFocusChangeListener(this);
	}

	/** 查询开户行 */
	private void queryBank() {
		acNoEdit.setEnabled(false);
		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("AcNo", acNoEdit.getText().toString().trim());
		activity.requestPost("https://loan.example/portal/LoanBankInfoQry.do", params,
				new BackAcNoCallback(this));
	}

	private void openUpload() {
		Intent intent = new Intent(this, LoanSignUploadStuActivity.class);
		Bundle bundle = new Bundle(getIntent().getBundleExtra("bundle"));
		bundle.putString("AcNo", acNoEdit.getText().toString().trim());
		bundle.putString("PayerBankId", bankId);
		bundle.putString("PayerBankName", bankName);
		intent.putExtra("bundle", bundle);
		startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(this, 0, 0);
	}

	@Override
	public void onClick(View v) {
		if (acNoEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "还款卡号不能为空", Toast.LENGTH_SHORT);
		} else if (bankSupported) {
			openUpload();
		} else {
			queryBank();
		}
	}

	/**
	 * Editing the card number again drops the bank found for the old one.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			bankSupported = false;
			bankNameView.setText("");
			nextButton.setText("查询");
		}
	}

	/**
	 * Result 100 is passed up and this screen closes, so a finished flow unwinds every screen.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_sign_backacno);
		initHeader(this);
		showTitle("还款卡信息");
		initViews();
	}
}
