/*
 * Confirms personal-information changes. It shows the values passed in the launching Intent, sends
 * an SMS dynamic code to the displayed mobile number and posts everything with that code. onCreate
 * binds and fills the views, then requests a token; both the SMS request and the submit send
 * tokenName as _tokenName. Confirm posts only when the code field is non-empty. When a started
 * activity returns 100, this screen sets 100 as its own result and finishes, passing the code on
 * to its caller.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.SmsCodeCountDownTimer;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.HashMap;

/**
 * 个人信息变更确认页
 */
public class InfoModifyConfirm extends BaseActivity implements View.OnClickListener{

	private TextView 
	userNameText,
	mobilePhoneText,
	addrText,
	reservedInfoText,
	postText,
	emailText,
	referrNoText,
	userDutyText,
	phoneSText
	;

	private String 
	userSeq,
	userDuty
	;

	/**
	 * Never assigned inside this class. sendSmsCode and InfoModifyConfirm() both read it.
	 */
	String tokenName;

	private Button
	confirmButton,
	sendCodeButton;

	private EditText
	dynamicCodeEdit;

	/**
	 * Replaced by a new timer on each send-code tap.
	 */
	SmsCodeCountDownTimer smsTimer;

	/**
	 * 初始化组件
	 */
	private void initViews()
	{
		userNameText=(TextView)this.findViewById(R.id.info_confirm_username_text);
		mobilePhoneText=(TextView)this.findViewById(R.id.info_confirm_mobilephone_text);
		addrText=(TextView)this.findViewById(R.id.info_confirm_address_text);
		reservedInfoText=(TextView)this.findViewById(R.id.info_confirm_reservedinfo_text);
		postText=(TextView)this.findViewById(R.id.info_confirm_post_text);
		emailText=(TextView)this.findViewById(R.id.info_confirm_email_text);
		referrNoText=(TextView)this.findViewById(R.id.info_confirm_referrno_text);
		userDutyText=(TextView)this.findViewById(R.id.info_confirm_duty_spin);
		phoneSText=(TextView)this.findViewById(R.id.info_confirm_phone_text);

		confirmButton=(Button)this.findViewById(R.id.info_confirm_commit_btn);
		sendCodeButton=(Button)this.findViewById(R.id.info_confirm_sendcode_btn);
		dynamicCodeEdit=(EditText)this.findViewById(R.id.info_confirm_dynamic_editText);

		sendCodeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		// Runs only after every view it writes to has been looked up.
		fillFromIntent();
	}

	/**
	 * 获取token
	 */
	final void requestToken(){
		activity.showDialog();

		activity.requestPost(
				"https://ebank.example/portal/GenToken.do", 
				null, 
				new InfoConfirmTokenCallback(InfoModifyConfirm.this));
	}

	/**
	 * 发送短信验证码
	 */
	private void sendSmsCode(){
		activity.showDialog();

		HashMap<String, Object> map=new HashMap<String, Object>();
		map.clear();

		map.put("MobilePhone", 
				mobilePhoneText.getText().toString().trim());
		map.put("_tokenName", 
				tokenName);
		map.put("TokenIndex", 
				"1");
		map.put("TokenMessage", 
				"sms.UpdateInfo.U");

		activity.requestPost(
				"https://ebank.example/portal/GenPhoneToken.do", 
				map, 
				new InfoConfirmResultCallback(InfoModifyConfirm.this));
	}

	/**
	 * 从Intent中获取数据
	 */
	private void fillFromIntent(){
		// Requires the launching Intent to carry extras. Keys are case-sensitive: "UserDuty" is
		// only displayed, while "userduty" is stored in userDuty and submitted.
		Bundle bundle=this.getIntent().getExtras();

		userNameText.setText(bundle.getString("UserName"));
		postText.setText(bundle.getString("Post"));
		emailText.setText(bundle.getString("Email"));
		// The PhoneS extra is displayed here and later submitted under the key "Phone".
		phoneSText.setText(bundle.getString("PhoneS"));
		mobilePhoneText.setText(bundle.getString("MobilePhone"));
		reservedInfoText.setText(bundle.getString("ReservedInfo"));
		addrText.setText(bundle.getString("Addr"));
		referrNoText.setText(bundle.getString("ReferrNo"));
		userDutyText.setText(bundle.getString("UserDuty"));

		userSeq=bundle.getString("UserSeq");
		userDuty=bundle.getString("userduty");
	}

	/**
	 * 校验短信验证码
	 */
	private boolean validateCode(){
		// Only rejects an empty or blank code. No length is enforced here.
		boolean verified=false;

		if(dynamicCodeEdit.getText().toString().trim().equals(""))
		{
			ToastUtils.showToast(
					InfoModifyConfirm.this, 
					"动态密码不能为空", 
					Toast.LENGTH_SHORT);
		}//if
		else 
		{
			verified=true;
		}//else

		return verified;
	}

	/**
	 * 跳转到成功页
	 */
	final void navigateToSuccess(){
		// Type true and a non-empty MidText separate this success page from the password-reset
		// one. Request code 101.
		Intent intent=new Intent(InfoModifyConfirm.this,SettingSeccess.class);
		Bundle bundle=new Bundle();

		bundle.putString(
				"Seccess_Text", 
				"变更个人信息成功！");
		bundle.putString(
				"Tittle", 
				"变更个人信息");
		bundle.putBoolean(
				"Type", 
				true);
		bundle.putString(
				"RightText", 
				"修改结果");
		bundle.putString(
				"LeftText",
				"变更个人信息");
		bundle.putString(
				"MidText",
				"确认信息");
		intent.putExtras(bundle);

		startActivityForResult(
				intent, 
				101);
		ActivityTransitionUtils.applyTransition
		(InfoModifyConfirm.this,0,0);
	}

	/**
	 * 信息提交
	 */
	public void InfoModifyConfirm(){

		// Although it shares the class name, this is an ordinary void method that onClick runs
		// after validateCode passes. It sends the displayed text values, userDuty from the extras,
		// the code and tokenName.
		activity.showDialog();

		HashMap<String, Object> map=new HashMap<String, Object>();
		map.clear();

		//用户序列号
		map.put("UserSeq", 
				userSeq);
		//手机号码
		map.put("MobilePhone", 
				mobilePhoneText.getText().toString().trim());
		//用户名称
		map.put("UserName", 
				userNameText.getText().toString().trim());
		//邮箱
		map.put("Email", 
				emailText.getText().toString().trim());
		//号码
		map.put("ReferrNo", 
				referrNoText.getText().toString().trim());
		//预留信息
		map.put("ReservedInfo", 
				reservedInfoText.getText().toString().trim());
		//邮编
		map.put("Post", 
				postText.getText().toString().trim());
		//电话
		map.put("Phone", 
				phoneSText.getText().toString().trim());
		//地址
		map.put("Addr", 
				addrText.getText().toString().trim());
		//职业
		map.put("UserDuty", 
				userDuty);
		//动态密码
		map.put("_pTokenName", 
				dynamicCodeEdit.getText().toString().trim());
		//tokenName
		map.put("_tokenName", 
				tokenName);

		// The response is handed to ResetVerifyCallback with this activity.
		activity.requestPost(
				"https://ebank.example/portal/InfoModify.do", 
				map, 
				new ResetVerifyCallback(InfoModifyConfirm.this));
	}

	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){

		switch(resultCode){
		case 100:
			// Setting 100 before finishing lets the screen below see the same code.
			this.setResult(100);
			finish();
			break;
		}//switch
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// The 60-second countdown starts before the SMS request is posted.
		case R.id.info_confirm_sendcode_btn:
			//实例化验证码倒计时类
			smsTimer=new SmsCodeCountDownTimer(
					60000L, 
					1000L,
					sendCodeButton);
			//启动短信验证码倒计时
			smsTimer.start();
			sendSmsCode();
			break;

		case R.id.info_confirm_commit_btn:
			if(validateCode()==true){
				InfoModifyConfirm();
			}//if
			break;
		}//switch
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_setting_info_modify_confirm);
		this.initHeader(this);
		this.showTitle("个人信息变更");
		this.initViews();

		// The token request runs after initViews, once the views are bound and filled.
		requestToken();
	}
}
