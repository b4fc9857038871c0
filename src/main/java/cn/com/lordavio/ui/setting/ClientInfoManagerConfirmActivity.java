/*
 * Confirmation screen for updating customer details. It fills the name, ID validity dates and
 * reserved info from an IDCardInfo passed as the ID_info extra, and preselects the occupation
 * spinner from that record. It then submits the change with a transaction token and an SMS code.
 * In initViews, loadUserInfo has to run before initDutySpinner, which reads idCardInfo; the token
 * request follows. dutyValue starts as the record's occupation name, is package-visible to the
 * listener objects built with this activity, and is converted back to a code on submit.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.IDCardInfo;
import cn.com.braretro.entity.RecordInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;

/**
 * 个人资料维护确认页面
 * 
 */
public class ClientInfoManagerConfirmActivity extends BaseActivity implements OnClickListener {

	private EditText userIdEdit;
	private TextView validStartText;
	private TextView validEndText;
	private Button confirmButton;
	private Spinner dutySpinner;
	private EditText reservedInfoEdit;
	private IDCardInfo idCardInfo;
	private TextView mobileText;
	Button sendCodeButton;
	private EditText smsCodeEdit;
	String tokenName;
	String dutyValue;
	SmsCodeCountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.client_info_manager_confirm);
		initHeader(this);
		showTitle("客户信息维护");
		initViews();
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		userIdEdit = (EditText) findViewById(R.id.client_info_manager_confirm_name);
		validStartText = (TextView) findViewById(R.id.client_info_manager_confirm_valid_start);
		validEndText = (TextView) findViewById(R.id.client_info_manager_confirm_valid_end);
		confirmButton = (Button) findViewById(R.id.client_info_manager_confirm_next_btn);
		dutySpinner = (Spinner) findViewById(R.id.client_info_sel_user_duty);
		reservedInfoEdit = (EditText) findViewById(R.id.client_info_manager_confirm_reserved_info);
		mobileText = (TextView) findViewById(R.id.client_info_manager_confirm_mobile);
		sendCodeButton = (Button) findViewById(R.id.client_info_manager_confirm_send_code);
		smsCodeEdit = (EditText) findViewById(R.id.client_info_manager_confirm_sms_code);
		confirmButton.setOnClickListener(this);
		loadUserInfo();
		initDutySpinner();
		requestToken();
		sendCodeButton.setOnClickListener(new ClientInfoSendCodeListener(this));
	}

	/**
	 * 初始化职业下拉
	 */
	private void initDutySpinner() {
		// The adapter is filled from the duty_str array. The record's stored duty code is mapped
		// to its display name, and the matching entry is selected.
		FormatUtils.setupSpinnerAdapter(this, dutySpinner, R.array.duty_str);
		ClientInfoManagerConfirmActivity.setSpinnerItemSelectedByValue(dutySpinner,
				FormatUtils.getIndustryName(idCardInfo.getUserDuty()));
		dutyValue = FormatUtils.getIndustryName(idCardInfo.getUserDuty());
		dutySpinner.setOnItemSelectedListener(new ClientInfoSpinnerListener(this));
	}

	/**
	 * 请求交易令牌
	 */
	final void requestToken() {
		activity.showDialog();
		activity.requestPost("https://www.bank.example/portal/GenToken.do", null,
				new ClientInfoTokenCallback(ClientInfoManagerConfirmActivity.this));
	}
	
	/**
	 * 发送短信验证码
	 */
	final void requestSmsCode() {
		activity.showDialog();
		HashMap<String, String> map = new HashMap<String, String>();
		map.clear();
		map.put("_tokenName", tokenName);
		map.put("TokenIndex", "1");
		// Unlike the phone-change screens, no phone number is sent here; only the token,
		// TokenIndex and the message key.
		map.put("TokenMessage", "sms.UpdateInfo.U");
		activity.requestPost("https://www.bank.example/portal/GenPhoneToken.do", map,
				new ClientInfoResponseCallback(ClientInfoManagerConfirmActivity.this));
	}

	/**
	 * 获取上一个页面传过来的用户信息
	 */
	private void loadUserInfo() {
		// Without extras, idCardInfo stays null. Both initDutySpinner and the submit dereference
		// it, so the launching intent must carry ID_info.
		if(getIntent().getExtras() != null){
			idCardInfo = (IDCardInfo) getIntent().getExtras().getSerializable("ID_info");
			userIdEdit.setText(idCardInfo.getUserId());
			validStartText.setText(idCardInfo.getIdentityValidS());
			validEndText.setText(idCardInfo.getIdentityValidE());
			reservedInfoEdit.setText(idCardInfo.getReservedInfo());
			RecordInfo recordInfo = activity.constant.getSessionInfo();
			// The mobile label is filled from the session record's memo, but only when a session
			// record exists.
			if (recordInfo != null)
				mobileText.setText(recordInfo.getMemo());
		}
	}

	/**
	 * 打开修改成功页面
	 */
	final void openSuccessPage() {
		Intent intent = new Intent(activity, SettingSeccess.class);
		Bundle bundle = new Bundle();
		bundle.putString("Seccess_Text", "修改客户信息成功！");
		bundle.putString("Tittle", "客户信息维护");
		bundle.putBoolean("Type", false);
		intent.putExtras(bundle);
		// Type is false here, and no Left/Mid/Right labels are passed, unlike the phone-change
		// success page.
		startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(activity, 0, 0);
	}

	/**
	 * 为spinner设置默认值
	 */
	public static void setSpinnerItemSelectedByValue(Spinner spinner,
			String value) {
		// A linear scan compares each item's toString with value and selects the first match, with
		// animation. For example, items [A, B, C] with value "B" select index 1. No match leaves
		// the current selection, and value must be non-null.
		SpinnerAdapter mAdapter = spinner.getAdapter();
		int k = mAdapter.getCount();
		for (int i = 0; i < k; i++) {
			if (value.equals(mAdapter.getItem(i).toString())) {
				spinner.setSelection(i, true);
				break;
			}
		}
	}

	/**
	 * 进行客户信息变更
	 */
	public void InfoModifyConfirm() {
		activity.showDialog();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("UserId", userIdEdit.getText().toString().trim());
		map.put("Gender", idCardInfo.getGender());
		map.put("IdNo", idCardInfo.getIdNo());
		map.put("Nation", idCardInfo.getNation());
		map.put("Address", idCardInfo.getAddress());
		map.put("License", idCardInfo.getLicense());
		map.put("IdentityValidS", idCardInfo.getIdentityValidS());
		// Requires a non-null end date because of the toString call. 长期 is replaced by a fixed
		// date string, and other values pass through.
		if ("长期".equals(idCardInfo.getIdentityValidE().toString())) {
			map.put("IdentityValidE", "9999-01-01");
		} else {
			map.put("IdentityValidE", idCardInfo.getIdentityValidE());
		}
		map.put("Birthdate", idCardInfo.getBirthdate());
		map.put("UserName", idCardInfo.getUserName());
		// The occupation is sent as a code, converted back from the display name held in
		// dutyValue.
		map.put("UserDuty", FormatUtils.getIndustryCode(dutyValue));
		map.put("ReservedInfo", reservedInfoEdit.getText().toString().trim());
		map.put("_tokenName", tokenName);
		// The SMS code is sent as typed, without the trim applied to the other text fields.
		map.put("_pTokenName", smsCodeEdit.getText().toString());
		activity.requestPost("https://www.bank.example/portal/CustomerInfoModify.do", map,
				new ClientInfoConfirmCallback(ClientInfoManagerConfirmActivity.this));
	}

	/**
	 * 检查用户输入是否合法
	 * 
	 * @return 用户输入是否合法
	 */
	public boolean checkInput() {
		// The name check applies only when idCardInfo is present. The SMS code is checked only for
		// emptiness, with no length rule. The first failure shows a toast and returns false.
		if (idCardInfo != null && userIdEdit.getText().toString().trim().length() == 0) {
			ToastUtils.showToast(ClientInfoManagerConfirmActivity.this, "姓名不能为空", Toast.LENGTH_SHORT);
		} else if (TextUtils.isEmpty(smsCodeEdit.getText().toString())) {
			ToastUtils.showToast(ClientInfoManagerConfirmActivity.this, "短信验证码不能为空", Toast.LENGTH_SHORT);
		} else {
			return true;
		}
		return false;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 100 from the success page is passed to this screen's caller before
		// finishing; other codes are ignored.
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
		case R.id.client_info_manager_confirm_next_btn:
			if (checkInput()) {
				InfoModifyConfirm();
			}
			break;
		}
	}
}
