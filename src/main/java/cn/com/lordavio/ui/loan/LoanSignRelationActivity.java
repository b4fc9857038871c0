/*
 * Collects two contacts (name, relation, phone) during loan signing, checks the phones, then posts
 * the contacts together with the applicant fields carried in the incoming intent's "bundle" extra.
 * On confirm, validateInputs decides whether buildSignBundle and submitSign run. Both of those
 * read the same extra keys and view values. The reply goes to LoanRelationCallback. A result code
 * of 100 from a child activity is returned again and closes this screen, so finishing the flow
 * unwinds each screen in turn.
 */
package cn.com.lordavio.ui.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import cn.com.braretro.entity.LoanInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class LoanSignRelationActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {

	/**
	 * Package-private, so classes in this package such as LoanRelationCallback can reach it.
	 * buildSignBundle rebuilds it on each confirm.
	 */
	Bundle signBundle;
	LoanInfo loanInfo;

	private Button cancelButton;
	private Button confirmButton;

	private EditText firstNameEdit;
	private EditText secondNameEdit;
	private EditText firstPhoneEdit;
	private EditText secondPhoneEdit;

	private Spinner firstRelationSpinner;
	private Spinner secondRelationSpinner;

	/**
	 * Must run after setContentView because it looks up views in the inflated layout. Both
	 * spinners use the per_relation array, so the same position means the same relation in either
	 * one.
	 */
	private void initViews() {

		firstNameEdit = (EditText) findViewById(R.id.sign_relate_first_name);
		secondNameEdit = (EditText) findViewById(R.id.sign_relate_second_name);
		firstPhoneEdit = (EditText) findViewById(R.id.sign_relate_first_phone);
		secondPhoneEdit = (EditText) findViewById(R.id.sign_relate_second_phone);

		firstRelationSpinner = (Spinner) findViewById(R.id.sign_relate_first_relation);
		secondRelationSpinner = (Spinner) findViewById(R.id.sign_relate_second_relation);

		FormatUtils.setupSpinnerAdapter(this, firstRelationSpinner,
				R.array.per_relation);
		FormatUtils.setupSpinnerAdapter(this, secondRelationSpinner,
				R.array.per_relation);
		firstRelationSpinner.setOnItemSelectedListener(this);

		cancelButton = (Button) findViewById(R.id.sign_relate_cancel);
		confirmButton = (Button) findViewById(R.id.sign_relate_confirm);

		setControlBg(cancelButton);
		setControlBg(confirmButton);

		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

	}

	/**
	 * Builds the POST body from the 17 applicant fields in the intent's "bundle" extra plus the
	 * six contact values. A key missing from that extra gives null from Bundle.getString and is
	 * put as a null value, while a missing extra itself throws a NullPointerException.
	 */
	private void submitSign() {

		activity.showDialog();

		Map<String, String> params = new HashMap<String, String>();

		params.put("Amount",
				getIntent().getBundleExtra("bundle").getString("Amount"));
		params.put("LoanDate",
				getIntent().getBundleExtra("bundle").getString("LoanDate"));
		params.put("LoanName",
				getIntent().getBundleExtra("bundle").getString("LoanName"));
		params.put("LoanBackType",
				getIntent().getBundleExtra("bundle").getString("LoanBackType"));
		params.put("ApplyName",
				getIntent().getBundleExtra("bundle").getString("ApplyName"));
		params.put("IdNo",
				getIntent().getBundleExtra("bundle").getString("IdNo"));
		params.put("Birthday",
				getIntent().getBundleExtra("bundle").getString("Birthday"));
		params.put("MobilePhone", getIntent().getBundleExtra("bundle")
				.getString("MobilePhone"));
		params.put("SexType",
				getIntent().getBundleExtra("bundle").getString("SexType"));
		params.put("FamilyAdd",
				getIntent().getBundleExtra("bundle").getString("FamilyAdd"));
		params.put("SchoolAdd",
				getIntent().getBundleExtra("bundle").getString("SchoolAdd"));
		params.put("BirthAdd",
				getIntent().getBundleExtra("bundle").getString("BirthAdd"));
		params.put("OtherAdd",
				getIntent().getBundleExtra("bundle").getString("OtherAdd"));
		params.put("Email",
				getIntent().getBundleExtra("bundle").getString("Email"));
		params.put("ProvinceName", getIntent().getBundleExtra("bundle")
				.getString("ProvinceName"));
		params.put("CityName",
				getIntent().getBundleExtra("bundle").getString("CityName"));
		params.put("SchoolName",
				getIntent().getBundleExtra("bundle").getString("SchoolName"));

		params.put("FirstName", firstNameEdit.getText().toString());
		// Relations are sent 1-based: the first spinner entry, position 0, is sent as "1", and the
		// third as "3".
		params.put("FirstRelation",
				(firstRelationSpinner.getSelectedItemPosition() + 1) + "");
		params.put("FirstPhone", firstPhoneEdit.getText().toString());

		params.put("SecondName", secondNameEdit.getText().toString());
		params.put("SecondRelation",
				(secondRelationSpinner.getSelectedItemPosition() + 1) + "");
		params.put("SecondPhone", secondPhoneEdit.getText().toString());

		activity.requestPost("https://loan.example/portal/LoanSignBackAcNo.do", params,
				new LoanRelationCallback(this));

	}

	/**
	 * Stores the same keys as submitSign.
	 */
	private void buildSignBundle() {

		// A new Bundle on every call, so values from an earlier confirm never carry over.
		signBundle = new Bundle();

		signBundle.putString("Amount", getIntent().getBundleExtra("bundle")
				.getString("Amount"));
		signBundle.putString("LoanDate", getIntent().getBundleExtra("bundle")
				.getString("LoanDate"));
		signBundle.putString("LoanName", getIntent().getBundleExtra("bundle")
				.getString("LoanName"));
		signBundle.putString("LoanBackType", getIntent()
				.getBundleExtra("bundle").getString("LoanBackType"));
		signBundle.putString("ApplyName", getIntent().getBundleExtra("bundle")
				.getString("ApplyName"));
		signBundle.putString("IdNo", getIntent().getBundleExtra("bundle")
				.getString("IdNo"));
		signBundle.putString("Birthday", getIntent().getBundleExtra("bundle")
				.getString("Birthday"));
		signBundle.putString("MobilePhone", getIntent().getBundleExtra("bundle")
				.getString("MobilePhone"));
		signBundle.putString("SexType", getIntent().getBundleExtra("bundle")
				.getString("SexType"));
		signBundle.putString("FamilyAdd", getIntent().getBundleExtra("bundle")
				.getString("FamilyAdd"));
		signBundle.putString("SchoolAdd", getIntent().getBundleExtra("bundle")
				.getString("SchoolAdd"));
		signBundle.putString("BirthAdd", getIntent().getBundleExtra("bundle")
				.getString("BirthAdd"));
		signBundle.putString("OtherAdd", getIntent().getBundleExtra("bundle")
				.getString("OtherAdd"));
		signBundle.putString("Email", getIntent().getBundleExtra("bundle")
				.getString("Email"));
		signBundle.putString("ProvinceName", getIntent().getBundleExtra(
				"bundle").getString("ProvinceName"));
		signBundle.putString("CityName", getIntent().getBundleExtra("bundle")
				.getString("CityName"));
		signBundle.putString("SchoolName", getIntent().getBundleExtra("bundle")
				.getString("SchoolName"));

		signBundle.putString("FirstName", firstNameEdit.getText().toString());
		signBundle.putString("FirstRelation",
				(firstRelationSpinner.getSelectedItemPosition() + 1) + "");
		signBundle.putString("FirstPhone", firstPhoneEdit.getText().toString());

		signBundle.putString("SecondName", secondNameEdit.getText().toString());
		signBundle.putString("SecondRelation",
				(secondRelationSpinner.getSelectedItemPosition() + 1) + "");
		signBundle.putString("SecondPhone", secondPhoneEdit.getText()
				.toString());

	}

	/**
	 * Only the phones are checked; names may be empty. Returns true only when both phones are
	 * non-blank, both are exactly 11 characters, they differ from each other, and neither equals
	 * the MobilePhone in the intent's extra. Each failed check shows its own toast and leaves the
	 * result false.
	 */
	private boolean validateInputs() {

		boolean result = false;

		if (!firstPhoneEdit.getText().toString().trim().equals("")
				&& !secondPhoneEdit.getText().toString().trim().equals("")) {

			// The blank test trims the text but this length test does not, so any spaces count
			// toward the 11 characters.
			if (firstPhoneEdit.getText().toString().length() == 11
					&& secondPhoneEdit.getText().toString().length() == 11) {

				// The checks run in order, so only the first failing rule shows its toast. For
				// example, two equal phones that also match the bound number only report that they
				// are equal.
				if (firstPhoneEdit.getText().toString()
						.equals(secondPhoneEdit.getText().toString())) {

					ToastUtils.showToast(this, "手机号码须不同", Toast.LENGTH_SHORT);

				} else if (firstPhoneEdit
						.getText()
						.toString()
						.equals(getIntent().getBundleExtra("bundle").getString(
								"MobilePhone"))) {

					ToastUtils.showToast(this, "不能与绑定手机号相同",
							Toast.LENGTH_SHORT);

				} else if (secondPhoneEdit
						.getText()
						.toString()
						.equals(getIntent().getBundleExtra("bundle").getString(
								"MobilePhone"))) {

					ToastUtils.showToast(this, "不能与绑定手机号相同",
							Toast.LENGTH_SHORT);

				} else {
					result = true;
				}

			} else {

				ToastUtils.showToast(this, "手机号码须为11位", Toast.LENGTH_SHORT);

			}

		} else {

			ToastUtils.showToast(this, "手机号码不能为空", Toast.LENGTH_LONG);

		}
		return result;

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// Switches on resultCode, not requestCode. Any child that returns 100 makes this activity
		// return 100 and finish, passing the end of the flow upward; other codes are ignored.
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

		case R.id.sign_relate_confirm:

			if (validateInputs()) {

				// Both the bundle and the request read the same current view values, so the stored
				// bundle matches what is posted.
				buildSignBundle();
				submitSign();

			}
			break;

		case R.id.sign_relate_cancel:

			// Cancel finishes without setting a result, so the caller gets the default result
			// rather than 100.
			finish();
			break;

		default:

			break;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_relation);

		initHeader(this);
		showTitle("常用联系人");
		// initViews comes after setContentView and the header setup so that findViewById can
		// resolve this layout's views.
		initViews();

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
