/*
 * Runs the transfer-out entry screen. onCreate binds the views, requests the transfer pre-info and
 * wires the submit button, and the pre-info then decides whether the inner-account block is shown.
 * The province, city and bank spinners form a chain in which each selection requests the next
 * list, and the callbacks in this package write their results back into the package-visible fields
 * here. Submitting checks the amount, then sends the confirm request with a payee branch chosen by
 * amount, and a child result code of 100 closes this screen as well.
 */
package cn.com.lordavio.ui.funds;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.BankInfo;
import cn.com.braretro.entity.CityInfo;
import cn.com.braretro.entity.ListInfo;
import cn.com.braretro.entity.ProvinceInfo;
import cn.com.braretro.entity.TransferPreInfo;
import cn.com.braretro.util.StringFormatUtils2;
import cn.com.braretro.util.StringFormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.base.MenuData;

import java.util.ArrayList;
import java.util.HashMap;

public class FundsTransOut_EnterActivity extends BaseActivity implements AdapterView.OnItemSelectedListener{
	
	/**
	 * Must be set before bindPreInfo, submitTransfer, queryAccountInfo or loadBanks run, because
	 * each reads it without a null check.
	 */
	TransferPreInfo preInfo;
	private TextView payerAccountView;
	private TextView payeeAccountView;
	private TextView openBankNameView;
	EditText amountEdit;
	TextView amountChineseView;
	LinearLayout bankInfoLayout;
	private LinearLayout innerAccountLayout;
	private ListInfo session;
	private Button submitButton;
	Spinner provinceSpinner;
	Spinner citySpinner;
	Spinner bankSpinner;
	private TextView noticeView;
	
	ArrayList provinceList;
	private ProvinceInfo selectedProvince;
	private String provinceCode;
	TextView balanceView;	
	/**
	 * Raw available-balance string from AccountInfoCallback; inputChecked parses it when innerFlag
	 * is "1".
	 */
	String balance;

	ArrayList cityList;
	private CityInfo selectedCity;
	private String cityCode;
	
	ArrayList bankList;
	private BankInfo selectedBank;
	/**
	 * Set only when a bank is picked in the bank spinner, so it is null before that; it is sent as
	 * PayeeDeptId for amounts above 50000.
	 */
	private String bankCode;
	String bankName;
	
	/**
	 * Copied from preInfo in bindPreInfo. The value "0" shows the inner-account block, and "1"
	 * turns on the balance check and sends SavePayeeFlag "0".
	 */
	String innerFlag;
	boolean firstLoad=true;

	private void loadPreInfo() {
		session = constant.getAccountInfo();
		activity.showDialog();
		HashMap<String,String> params = new HashMap<String,String>();
		// The request carries no parameters, and TransOutEnterDataHandler handles its reply.
		activity.requestPost("https://mbank.example/portal/TransferOutPre.do", params, 
				new TransOutEnterDataHandler(this));
	}

	private void initViews() {
		
		payerAccountView = (TextView)findViewById(R.id.funds_trans_out_payerAccount);
		payeeAccountView = (TextView)findViewById(R.id.funds_trans_out_payeeAccount);
		balanceView= (TextView)findViewById(R.id.funds_trans_out_balance);
		openBankNameView = (TextView)findViewById(R.id.funds_trans_out_bankname);
		amountEdit = (EditText)findViewById(R.id.funds_trans_out_amount_input);
		amountChineseView = (TextView)findViewById(R.id.funds_trans_out_amount_cn);
		submitButton = (Button)findViewById(R.id.funds_trans_out_btn_submit);
		bankInfoLayout = (LinearLayout)findViewById(R.id.funds_trans_out_bank_info_layout);
		innerAccountLayout = (LinearLayout)findViewById(R.id.funds_trans_out_inner_account_layout);
		noticeView = (TextView)findViewById(R.id.funds_trans_out_notice_tv);
		
		// The link spans below are placed by counting back from the end of this text (length-13 to
		// length-6). Editing the wording near the end moves them, and both spans must keep the
		// same range.
		SpannableString spanableInfo = new SpannableString("4、如果您的绑定卡状态不正常或已销户，转出资金将会自动回到您的电子账户，请及时进行变更绑定卡交易，进行操作。");
		
		// Clickable blue link over the "变更绑定卡交易" part of the notice
		spanableInfo.setSpan(new BindBdkModifyClickableSpan(this), 
				spanableInfo.length()-13, spanableInfo.length()-6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE),  
				spanableInfo.length()-13, spanableInfo.length()-6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		noticeView.setText(spanableInfo);
		noticeView.setMovementMethod(LinkMovementMethod.getInstance());
		
		bankInfoLayout.setVisibility(View.GONE);
		
		provinceSpinner = (Spinner)findViewById(R.id.funds_trans_out_province_sp);
		citySpinner = (Spinner)findViewById(R.id.funds_trans_out_city_sp);
		bankSpinner = (Spinner)findViewById(R.id.funds_trans_out_bank_sp);
		
		// One listener serves all three spinners, and onItemSelected tells them apart by view id.
		provinceSpinner.setOnItemSelectedListener(this);
		citySpinner.setOnItemSelectedListener(this);
		bankSpinner.setOnItemSelectedListener(this);
		setControlBg(submitButton);
		StringFormatUtils.bindAmountInput(amountEdit, amountChineseView);
	}
	
	private void loadCities(String provinceCode) {
		activity.showDialog();
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("ProvinceCode", provinceCode);
		activity.requestPost("https://mbank.example/portal/DefaultCitySelectedQuery.do", params, new CityListCallback(this));
	}
		
	final void bindPreInfo() {
		innerFlag = preInfo.getInnerFlag();
		payeeAccountView.setText(preInfo.getEceAcctNo());
		payerAccountView.setText(preInfo.getEAcct());
		// Only "0" shows the inner-account block and attaches the amount watcher; null, "1" or any
		// other value hides both blocks.
		if(innerFlag!=null && innerFlag.equals("0")){
			innerAccountLayout.setVisibility(View.VISIBLE);
			openBankNameView.setText(preInfo.getOpenBankName());
			amountEdit.addTextChangedListener(new AmountTextWatcher(this));
		}
		else{
			innerAccountLayout.setVisibility(View.GONE);
			bankInfoLayout.setVisibility(View.GONE);
		}
	}
	
	private void bindListeners() {
		submitButton.setOnClickListener(new SubmitClickListener(this));
	}
	
	final void submitTransfer() {
		activity.showDialog();
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("PayerAccountNo", preInfo.getEAcct());
		params.put("PayerAccountName", preInfo.getPayerName());
		params.put("PayerCurrencyCode", preInfo.getPayerCurrencyCode());
		params.put("PayeeAccountNo", preInfo.getEceAcctNo());
		params.put("PayeeAccountName", preInfo.getPayeeName());
		// The text is sent as typed; it is parsed separately below only to choose the payee
		// branch.
		params.put("TrsAmount", amountEdit.getText().toString());
		params.put("PayeeAccountinnerFlag", innerFlag);
		params.put("innerFlag", innerFlag);
		double amount = Double.parseDouble(amountEdit.getText().toString());
		// Amounts above 50000 go to the bank chosen in the spinners
		if(amount>50000)
			params.put("PayeeDeptId", bankCode);
		else
			params.put("PayeeDeptId", preInfo.getOpenBankId());
		params.put("PayeeDeptName", preInfo.getOpenBankName());
		// When innerFlag is "1", SavePayeeFlag is "0"; for "0", null or any other value it is "1".
		if("1".equals(innerFlag))
			params.put("SavePayeeFlag", "0");
		else
			params.put("SavePayeeFlag", "1");
		activity.requestPost("https://mbank.example/portal/TransferOutConfirm.do", 
				params, new TransferConfirmCallback(this));
	}
	
	final void queryAccountInfo() {
		activity.showDialog();
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("EAcct", preInfo.getEAcct());
		params.put("UserSeq", preInfo.getUserSeq());
		activity.requestPost("https://mbank.example/portal/EAcctInfoQry.do", params,
				new AccountInfoCallback(this));
	}
	
	final void loadProvinces() {
		HashMap<String,String> params = new HashMap<String,String>();
		activity.requestPost("https://mbank.example/portal/DefaultProvinceSelectedQuery.do", params, new ProvinceListCallback(this));
	}
	
	private void loadBanks(){
		activity.showDialog();
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("ProvinceCode", provinceCode);
		params.put("CityCode", cityCode);
		params.put("BankCode", preInfo.getOpenBankId());
		// The class code is the first three characters of the open-bank id, so "1021234" gives
		// "102". An id shorter than three characters makes substring throw.
		String clsCode = preInfo.getOpenBankId().substring(0,3);
		params.put("ClsCode", clsCode);
		activity.requestPost("https://mbank.example/portal/DefaultBankSelectedQuery.do", params, new BankListCallback(this));
	}
	
	public boolean inputChecked() {
		boolean passed = false;
		
		// An amount whose text is "0" after StringFormatUtils2.trimTrailingZeros is rejected with
		// a toast and false.
		if(StringFormatUtils2.trimTrailingZeros(amountEdit.getText().toString()).equals("0")){
			ToastUtils.showToast(this, "请录入有效金额", Toast.LENGTH_SHORT);
			return passed;
		}
		
		// Also rejects the amount when amountChineseView holds the zero-amount wording.
		if (amountChineseView.getText().toString().equals("零元整")) {
			ToastUtils.showToast(this, "请录入有效金额", Toast.LENGTH_SHORT);
			return passed;
		}
		
		if(amountEdit.getText().toString().length()>0){
				// The balance check runs only when innerFlag is "1". It skips a lone "." so that
				// parseDouble does not throw, and it needs balance to have been loaded.
				if("1".equals(innerFlag)){
					if(!amountEdit.getText().toString().equals(".")){
						double amount = Double.parseDouble(amountEdit.getText().toString());
						if(amount>Double.parseDouble(balance)){
							ToastUtils.showToast(this, "电子账户可用余额不足!", Toast.LENGTH_SHORT);
							return passed;
						}
					}
				}
			passed = true;
		}
		else{
			ToastUtils.showToast(this, "转出金额不能为空", Toast.LENGTH_SHORT);
		}
		
		return passed;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// Only the result code is read: 100, which FundsTransOut_FinishActivity's back key also
		// sets, is passed up and closes this screen, and other codes leave it open.
		switch(resultCode){
		case 100:
			setResult(100);
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transfer_out_input_main);

		initHeader(this);
		showTitle("资金转出");
		// initViews runs before loadPreInfo and bindListeners, so the view fields that they and
		// the reply callbacks use are already assigned.
		initViews();
		loadPreInfo();
		bindListeners();
	}

	@Override
	public void onItemSelected(AdapterView parent, View arg1, int position,
			long arg3) {
	switch(parent.getId()){

		case R.id.funds_trans_out_province_sp:
			// The selection is read from the spinner, not from the position. The province code is
			// kept for loadBanks, and a new city list is requested.
			selectedProvince = (ProvinceInfo) provinceSpinner.getSelectedItem();
			provinceCode = selectedProvince.getProvinceCode();
				loadCities(selectedProvince.getProvinceCode());
			break;
		case R.id.funds_trans_out_city_sp:
			selectedCity = (CityInfo)citySpinner.getSelectedItem();
			cityCode = selectedCity.getCityCode();
			// loadBanks sends both stored codes, so a province must have been selected first.
			loadBanks();
			break;
		case R.id.funds_trans_out_bank_sp:
			selectedBank = (BankInfo)bankSpinner.getSelectedItem();
			// No request is made here; bankCode and bankName feed submitTransfer and
			// TransferConfirmCallback for amounts above 50000.
			bankCode = selectedBank.getBankCode();
			bankName = selectedBank.getBankName();
			
			break;
	}
	}

	@Override
	public void onNothingSelected(AdapterView arg0) {
		
	}

}
