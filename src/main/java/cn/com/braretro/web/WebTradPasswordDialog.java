/*
 * Shows a password entry dialog whose title, hint, input rules and key depend on the password_type
 * and password_title intent extras. On OK the input is checked by validatePassword and encrypted
 * by PEEditText.getValue, with the server time as the random value. The result goes back to the
 * caller in a "Password" extra through finishActForResult, while Cancel simply closes. The input
 * widget is released in onDestroy before the superclass teardown.
 */
package cn.com.braretro.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.util.PasswordAttrs;
import cn.com.braretro.util.SelectorDrawableFactory;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.powerenter.PEEditText;

public class WebTradPasswordDialog extends BaseActivity implements View.OnClickListener {
	
	private TextView titleView;
	private PEEditText passwordInput;
	private String passwordType;
	private String passwordTitle;

	/*
	 * 输入框非空等输入有效性验证
	 */
	private boolean validatePassword () {
		// Maps validity_check codes to messages: -1 empty, -2 wrong length, -3 wrong character
		// mix, and any other code passes. A null input returns false without a toast.
		boolean initCheck = false;
		if (null != passwordInput) {
			if (passwordInput.validity_check() == -1) 
				ToastUtils.showToast(activity, "登录密码不能为空！", Toast.LENGTH_SHORT);
			else if(passwordInput.validity_check() == -2)
				ToastUtils.showToast(activity, "登录密码输入长度不符！", Toast.LENGTH_SHORT);
			else if(passwordInput.validity_check() == -3)
				ToastUtils.showToast(activity, "登录密码只支持8-20位数字+字母或全为字母", Toast.LENGTH_SHORT);
			else 
				initCheck = true;
		}
		return initCheck;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pwd_button_ok:{
			if (validatePassword()) {
				// The server time, turned into a string, is the random value handed to getValue
				// for encryption.
				String randomNumber = constant.getServerTime()+"";
				String encryptedPwd=passwordInput.getValue(randomNumber);
				Bundle b=new Bundle();
				b.putString("Password", encryptedPwd);
				// The extras are added to the launching intent itself, so its earlier extras
				// travel back to the caller as well.
				Intent data = getIntent().putExtras(b);
				finishActForResult(data);
			}
			
			break;
		}
		case R.id.pwd_button_cancel:{
			FinishActivity();
		break;
		}	

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pwd_dialog_layout);
		Button passwordVerifyButtonOk = (Button)findViewById(R.id.pwd_button_ok);
		Button passwordVerifyButtonCancel = (Button)findViewById(R.id.pwd_button_cancel);
		titleView = (TextView)findViewById(R.id.set_pwd_title_txt);

		// Each button's current background is wrapped in a selector built by
		// SelectorDrawableFactory.
		passwordVerifyButtonOk.setBackgroundDrawable(SelectorDrawableFactory.getInstance()
				.createSelector(passwordVerifyButtonOk.getBackground()));
		passwordVerifyButtonCancel.setBackgroundDrawable(SelectorDrawableFactory.getInstance()
				.createSelector(passwordVerifyButtonCancel.getBackground()));
		if(this.getIntent().getExtras()!=null){
			passwordType=getIntent().getStringExtra("password_type");
			passwordTitle=getIntent().getStringExtra("password_title");
		}
		
		passwordInput= (PEEditText)findViewById(R.id.id_pwd_et);
		passwordInput.setVisibility(View.VISIBLE);
		
		// Only type "0" selects login mode. Null, missing extras or any other value fall to trade
		// mode, titled by password_title when it is non-empty.
		if (passwordType!= null && "0".equals(passwordType)) {
			titleView.setText("登录密码");
			passwordInput.setHint("请输入登录密码");
			passwordInput.initialize(PasswordAttrs.passwordLoginAttrs());
			// Both branches set the same public key; they differ only in title, hint and the
			// PasswordAttrs set.
			passwordInput.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
			
		} else {
			if(passwordTitle != null && !"".equals(passwordTitle)){
				titleView.setText(passwordTitle);
			} else {
				titleView.setText("交易密码");
			}
			
			passwordInput.setHint("请输入交易密码");
			passwordInput.initialize(PasswordAttrs.tradePasswordAttrs());
			passwordInput.setPublicKey("B90CF9C0D4B5DED509ED2CF526B40EB520E00FE864E9229F8D9AA3ECB70D635DE4FEB487793C98FDEFEE41320EF076447606CA7C717285C7C78FC0FF4527D8EDF0F70962EE80CBBDB526E1DFCBFD6AC7E82DD4E14E8FA9E34FC43455E5CEBB88176D227F1DA3B449B27F9A937E844F5F64B00400942CB84C093CE55E6A723BF7");
		}
		
		passwordVerifyButtonOk.setOnClickListener(this);
		passwordVerifyButtonCancel.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		passwordInput.onDestroy();
		super.onDestroy();
	}

}
