/*
 * First step of the loan signing form. The three text fields must be non-empty after trimming
 * before the values are posted with the 1-based repayment type. Cancel finishes the screen without
 * a result. A result of 100 from a later step is passed back up.
 */
package cn.com.lordavio.ui.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * First step of signing: amount, term, purpose and repayment type. The reply carries these with
 * the applicant's name, ID number, birthday and mobile, and SignInfoCallback opens the personal
 * info step.
 */
public class LoanSignInfoActivity extends BaseActivity implements View.OnClickListener {

	private EditText amountEdit;
	private EditText loanDateEdit;
	private EditText loanNameEdit;
	private Spinner backTypeSpinner;
	private Button cancelButton;
	private Button confirmButton;

	private void initViews() {
		amountEdit = (EditText) findViewById(R.id.loan_info_amount);
		loanDateEdit = (EditText) findViewById(R.id.loan_info_date);
		loanNameEdit = (EditText) findViewById(R.id.loan_info_name);
		backTypeSpinner = (Spinner) findViewById(R.id.loan_info_back_type);
		// Fills the repayment-type spinner from the loan_back_type string array, whose order sets
		// the number sent in submitInfo.
		FormatUtils.setupSpinnerAdapter(this, backTypeSpinner, R.array.loan_back_type);

		cancelButton = (Button) findViewById(R.id.loan_sign_info_back);
		confirmButton = (Button) findViewById(R.id.loan_sign_info_submit);
		setControlBg(cancelButton);
		setControlBg(confirmButton);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * Fields are checked in screen order (amount, term, purpose), and only the first empty one
	 * gets a toast; only emptiness is checked here.
	 */
	private boolean validateInputs() {
		if (amountEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "贷款金额不能为空", Toast.LENGTH_SHORT);
		} else if (loanDateEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "贷款期限不能为空", Toast.LENGTH_SHORT);
		} else if (loanNameEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "贷款用途不能为空", Toast.LENGTH_SHORT);
		} else {
			return true;
		}
		return false;
	}

	/**
	 * Opens the progress dialog and posts the trimmed amount, term and purpose with the repayment
	 * type.
	 */
	private void submitInfo() {
		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("Amount", amountEdit.getText().toString().trim());
		params.put("LoanDate", loanDateEdit.getText().toString().trim());
		params.put("LoanName", loanNameEdit.getText().toString().trim());
		// Repayment type is sent 1-based: "1" is the first entry, 等额本息.
		params.put("LoanBackType", (backTypeSpinner.getSelectedItemPosition() + 1) + "");
		activity.requestPost("https://loan.example/portal/LoanSignPerInfo.do", params,
				new SignInfoCallback(this));
	}

	/**
	 * Result 100 is passed up and this screen closes, so a finished flow unwinds every screen.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The requestCode is not checked; results other than 100 leave this step open so the user
		// can go on.
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.loan_sign_info_submit:
			if (validateInputs()) {
				submitInfo();
			}
			break;
		case R.id.loan_sign_info_back:
			// Closing without setResult gives the caller RESULT_CANCELED (0), which is not 100, so
			// LoanPreActivity stays open.
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_sign_info);
		initHeader(this);
		showTitle("贷款信息");
		initViews();
	}
}
