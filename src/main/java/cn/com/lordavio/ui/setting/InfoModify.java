/*
 * Edits personal information. On creation it binds the form, fills the duty spinner from a string
 * array and posts a pre-query whose callback receives this activity. Cancel, confirm and spinner
 * selection are handled by separate listener classes that are given the activity, so submitModify
 * and validateReservedInfo are package-private for them. submitModify posts the shown and edited
 * values, with the spinner position as userduty. A result code of 100 from a started activity
 * closes this screen.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;

/**
 * 个人信息修改
 */
public class InfoModify extends BaseActivity{

	TextView mobilePhoneText,
	referrNoText,
	userNameText
	;

	/**
	 * Package-private fields, none assigned inside this class. They are open to the listener and
	 * callback classes in this package.
	 */
	String phoneS,
	tokenName,
	loginName,
	remarkInfo,
	bankCode,
	branchCode,
	identityType,
	dutyCode,
	userSeq,
	userDuty,
	userName, mobilePhone, reservedInfo, referrNo, addr, post, email, phone
	;

	EditText
	phoneEdit,
	addressEdit,
	reservedInfoEdit,
	postEdit,
	emailEdit
	;

	private Button confirmButton;
	private Button cancelButton;

	Spinner dutySpinner;

	/**
	 * 初始化组件
	 */
	private void initViews()
	{
		cancelButton=(Button)this.findViewById(R.id.info_modify_cancel_btn);
		confirmButton=(Button)this.findViewById(R.id.info_modify_confirm_btn);
		
		this.setControlBg(confirmButton);
		
		mobilePhoneText=(TextView)this.findViewById(R.id.info_modify_mobilephone_text);
		userNameText=(TextView)this.findViewById(R.id.info_modify_username_text);

		addressEdit=(EditText)this.findViewById(R.id.info_modify_address_editText);
		reservedInfoEdit=(EditText)this.findViewById(R.id.info_modify_reservedinfo_editText);
		postEdit=(EditText)this.findViewById(R.id.info_modify_post_editText);
		emailEdit=(EditText)this.findViewById(R.id.info_modify_email_editText);

		dutySpinner=(Spinner) this.findViewById(R.id.info_modify_duty_spin);

		referrNoText=(TextView)this.findViewById(R.id.info_modify_referrno_text);
		phoneEdit=(EditText)this.findViewById(R.id.info_modify_phone_editText);

		// The duty choices come from R.array.duty_array, so their positions match that array's
		// order.
		FormatUtils.setupSpinnerAdapter(
				InfoModify.this, 
				dutySpinner, 
				R.array.duty_array);

		dutySpinner.setOnItemSelectedListener(
				new InfoModifySpinnerListener(
						InfoModify.this)
				);

		cancelButton.setOnClickListener(
				new InfoModifyCloseClick(
						InfoModify.this)
				);

		confirmButton.setOnClickListener(
				new InfoModifySubmitClick(
						InfoModify.this)
				);

		// The pre-query is posted last, after every view it could fill has been bound.
		requestInfo();
	}

	/**
	 * 请求信息
	 */
	private void requestInfo(){
		// The dialog is shown before the post, and closing it is left to InfoLoadCallback.
		activity.showDialog();

		activity.requestPost(
				"https://ebank.example/portal/InfoModifyPre.do", 
				null, 
				new InfoLoadCallback(InfoModify.this));
	}

	/**
	 * 提交修改
	 */
	final void submitModify(){
		activity.showDialog();

		HashMap<String, Object> map=new HashMap<String, Object>();

		map.clear();

		map.put("UserSeq", 
				userSeq);
		map.put("MobilePhone", 
				mobilePhoneText.getText().toString().trim());
		map.put("UserName", 
				userNameText.getText().toString().trim());
		map.put("Email", 
				emailEdit.getText().toString().trim());
		map.put("ReferrNo", 
				referrNoText.getText().toString().trim());
		map.put("ReservedInfo", 
				reservedInfoEdit.getText().toString().trim());
		map.put("Post", 
				postEdit.getText().toString().trim());
		map.put("Phone", 
				phoneEdit.getText().toString().trim());
		map.put("Addr", 
				addressEdit.getText().toString().trim());
		// Sends the position, not the label. Choosing the third item sends "2".
		map.put("userduty", 
				dutySpinner.getSelectedItemPosition()+"");

		activity.requestPost(
				"https://ebank.example/portal/InfoModifyConfirm.do", 
				map, 
				new InfoModifyNextCallback(InfoModify.this));
	}

	/**
	 * 验证预留信息
	 */
	final boolean validateReservedInfo(){
		// Only checks that the reserved info is non-empty after trimming, so "   " is rejected.
		boolean yesContinue=false;

		if(reservedInfoEdit.getText().toString().trim().equals(""))
		{
			ToastUtils.showToast(
					InfoModify.this, 
					"预留信息不能为空", 
					Toast.LENGTH_SHORT);
		}//if
		else{
			yesContinue=true;
		}//else

		return yesContinue;
	}

	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){

		// Only result code 100 has an effect: it finishes this screen. Every other code is
		// ignored.
		switch(resultCode){

		case 100:
			finish();
			break;	
		}//switch
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_setting_info_modify);
		this.initHeader(this);
		this.showTitle("个人信息变更");
		this.initViews();
	}
}
