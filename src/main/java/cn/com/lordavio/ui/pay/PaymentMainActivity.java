/*
 * Entry screen for paying water, electricity and phone fees from the user's electronic account.
 * initViews fills the spinners and posts a balance query for the account held in constant. It
 * hands the spinners and buttons to separate listener classes, which get this activity and work
 * through its package-visible fields and final helpers such as queryWater, queryElect and the
 * validators. Two record screens are opened for a result, and their picks are copied back into the
 * form in onActivityResult. Result code 100 from a child closes this screen and passes 100 on to
 * its own caller.
 */
package cn.com.lordavio.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.ListInfo;
import cn.com.braretro.entity.PaymentInfo;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;

public class PaymentMainActivity extends BaseActivity implements
		OnClickListener {
	TextView balanceView;
	private EditText clientNoEdit;
	EditText phoneEdit;
	CheckBox saveCheckBox;
	Spinner feeTypeSpinner;
	Spinner localizedSpinner;
	Spinner areaSpinner;
	Spinner phoneTypeSpinner;
	EditText remarkEdit;
	TextView tipView;
	LinearLayout waterLayout;
	LinearLayout phoneLayout;
	/**
	 * Account record read in queryEAcctInfo. Its title and remark become the account and
	 * user-sequence fields of the balance request.
	 */
	ListInfo eAcctInfo;
	/**
	 * Available balance as text. validatePhone parses it with Double.parseDouble, so it must hold
	 * a number before a phone payment is validated.
	 */
	String availBal;
	String feeType;
	String rechargeAmount;
	String usrTyp;
	String areaCod;
	String waterLocalized;
	String electLocalized;
	String phoneType;
	PaymentInfo paymentInfo;
	double minAmount;
	String addFlag;
	String billType;
	private Button waterButton;
	private Button electButton;
	private Button phoneButton;
	private Button confirmButton;
	private Button phoneQryButton;
	private Button recordButton;

	private void initViews() {
		feeTypeSpinner = (Spinner) findViewById(R.id.payment_feetype_spinner);
		localizedSpinner = (Spinner) findViewById(R.id.payment_elect_localized_spinner);
		phoneTypeSpinner = (Spinner) findViewById(R.id.payment_phone_type_spinner);
		areaSpinner = (Spinner) findViewById(R.id.payment_phone_area_spinner);
		clientNoEdit = (EditText) findViewById(R.id.payment_clientno_edit);
		phoneEdit = (EditText) findViewById(R.id.payment_phone_edit);
		remarkEdit = (EditText) findViewById(R.id.payment_phone_remark);
		balanceView = (TextView) findViewById(R.id.payment_balance_tv);
		tipView = (TextView) findViewById(R.id.payment_tip_tv);
		recordButton = (Button) findViewById(R.id.payment_recordquery_btn);
		this.setControlBg(recordButton);
		recordButton.setOnClickListener(this);
		waterButton = (Button) findViewById(R.id.payment_water_btn);
		electButton = (Button) findViewById(R.id.payment_elect_btn);
		phoneButton = (Button) findViewById(R.id.payment_phone_btn);
		confirmButton = (Button) findViewById(R.id.payment_phone_submit_btn);
		phoneQryButton = (Button) findViewById(R.id.payment_phone_recordquery_btn);
		this.setControlBg(waterButton);
		this.setControlBg(phoneButton);
		this.setControlBg(phoneQryButton);
		phoneQryButton.setOnClickListener(this);
		
		saveCheckBox = (CheckBox) findViewById(R.id.payment_phone_savecheckBox);
		phoneLayout = (LinearLayout) findViewById(R.id.payment_phone_linearLayout);
		waterLayout = (LinearLayout) findViewById(R.id.payment_water_linearLayout);

		FormatUtils.setupSpinnerAdapter(this, feeTypeSpinner,
				R.array.fee_type_list);
		FormatUtils.setupSpinnerAdapter(this, phoneTypeSpinner,
				R.array.phone_type_list);
		FormatUtils.setupSpinnerAdapter(this, areaSpinner,
				R.array.phone_area_list);
		// The balance request goes out during view setup, before the spinner listeners are
		// registered.
		queryEAcctInfo();
		areaSpinner
				.setOnItemSelectedListener(new RechargeAmountListener(this));
		feeTypeSpinner.setOnItemSelectedListener(new FeeTypeSelectedListener(
				this));
		phoneTypeSpinner
				.setOnItemSelectedListener(new CarrierSelectedListener(this));
		
		// What happens when each payment button is tapped is defined in its own listener class,
		// each built with this activity.
		waterButton.setOnClickListener(new PaymentConfirmClickListener2(this));
		electButton.setOnClickListener(new ActionClickListener(this));
		phoneButton.setOnClickListener(new PhoneRechargeClickListener(this));
		confirmButton.setOnClickListener(new ResetClickListener(this));
		
	}

	
	/**
	 * Posts a water bill query with the current user type, area, fee type, water region, balance
	 * and the typed client number; WaterPaymentCallback handles the reply. queryElect differs only
	 * in sending electLocalized and using ElectricityPaymentCallback.
	 */
	final void queryWater() {
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("UsrTyp", usrTyp);
		param.put("AreaCod", areaCod);
		param.put("FeeType", feeType);
		param.put("Localized", waterLocalized);
		param.put("AvailBal", availBal);
		param.put("ClientNo", clientNoEdit.getText().toString());
		activity.requestPost("https://ebank.example/portal/WaterQuery.do", param,
				new WaterPaymentCallback(this));
	}

	final void queryElect() {
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("UsrTyp", usrTyp);
		param.put("AreaCod", areaCod);
		param.put("FeeType", feeType);
		param.put("Localized", electLocalized);
		param.put("AvailBal", availBal);
		param.put("ClientNo", clientNoEdit.getText().toString());
		activity.requestPost("https://ebank.example/portal/ElectQuery.do", param,
				new ElectricityPaymentCallback(this));
	}

	/**
	 * A blank or whitespace-only client number fails with a long toast; any other text passes.
	 */
	final boolean validateClientNo() {
		boolean valid = true;
		if (clientNoEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "客户编号不能为空",
					Toast.LENGTH_LONG);
			valid = false;
		}
		return valid;
	}

	/**
	 * Checks in order and stops at the first failure: empty number, length not 11, balance below
	 * minAmount. The empty check trims, but the length check counts the raw text. Example:
	 * availBal "30.5" with minAmount 50 passes the first two checks and fails on balance.
	 */
	final boolean validatePhone() {
		boolean valid = false;
		if (phoneEdit.getText().toString().trim().equals("")) {
			ToastUtils.showToast(this, "手机号码不能为空",
					Toast.LENGTH_LONG);
		} else if (!(phoneEdit.getText().toString().length() == 11)) {
			ToastUtils.showToast(this, "手机号码须为11位",
					Toast.LENGTH_SHORT);
		} else if (Double.parseDouble(availBal) < minAmount) {
			ToastUtils.showToast(this, "账户余额不足",
					Toast.LENGTH_SHORT);
		} else {
			valid = true;
		}
		return valid;

	}

	private void queryEAcctInfo() {
		eAcctInfo = constant.getAccountInfo();
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("EAcct", eAcctInfo.getTitle());
		param.put("UserSeq", eAcctInfo.getRemark());
		activity.requestPost("https://ebank.example/portal/EAcctInfoQry.do", param,
				new BalanceQueryCallback(this));
	}

	/**
	 * Resets the client number and moves the region spinner to its first entry; the fee type
	 * spinner is left as it is.
	 */
	protected void clearInputs() {
		clientNoEdit.setText("");
		localizedSpinner.setSelection(0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Branches on the result code, not the request code. The record screens must therefore
		// return 1 or 10 as their result for their pick to be copied.
		switch (resultCode) {
		// without data each case falls through to the next one
		case 1:
			if (data != null) {
				Bundle bundle = data.getBundleExtra("bundle");
				PaymentInfo info =(PaymentInfo) bundle.getSerializable("Info");
				// Phone type "1" selects entry 1, "2" selects entry 2, and anything else selects
				// entry 0.
				if ("1".equals(info.getPhoneType())) {
					phoneTypeSpinner.setSelection(1);
				} else if ("2".equals(info.getPhoneType())) {
					phoneTypeSpinner.setSelection(2);
				} else {
					phoneTypeSpinner.setSelection(0);
				}

				phoneEdit.setText(info.getMobilePhone());
				remarkEdit.setText(info.getRemark());
				break;
			}

		case 10:
			if (data != null) {
				Bundle bundle = data.getBundleExtra("bundle");
				PaymentInfo info = (PaymentInfo) bundle
						.getSerializable("Info");
				// Fee type "1" selects entry 1 and then picks the region by code: "0000" gives
				// entry 0, "0001" entry 1, and any other code entry 2. Fee type "2" selects entry
				// 2 without touching the region. Other values leave both spinners as they were.
				if ("1".equals(info.getFeeType())) {
					feeTypeSpinner.setSelection(1);
					if ("0000".equals(info.getLocalIZed())) {
						localizedSpinner.setSelection(0);
					} else if ("0001".equals(info.getLocalIZed())) {
						localizedSpinner.setSelection(1);
					} else {
						localizedSpinner.setSelection(2);
					}
				} else if ("2".equals(info.getFeeType())) {
					feeTypeSpinner.setSelection(2);
				}
				clientNoEdit.setText(info.getCifNo());
				break;
			}

		// Result 100 is forwarded upward, so each screen in the chain closes in turn.
		case 100:
			setResult(100);
			finish();
			break;
		}

	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		// Request codes 10 and 1 tag the two record screens. onActivityResult matches its cases
		// against result codes with the same values.
		case R.id.payment_recordquery_btn:
			startActivityForResult(new Intent(this,
					PaymentRecordQryActivity.class),
					10);
			break;

		case R.id.payment_phone_recordquery_btn:
			startActivityForResult(new Intent(this,
					PaymentPhoneQryActivity.class),
					1);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.pay_main);
		this.initHeader(this);
		this.showTitle("缴费录入");
		this.initViews();
	}

	
}
