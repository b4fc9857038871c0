/*
 * Shows the identity-card details passed in the launching intent and lets the user confirm them,
 * sending the card fields to a modify endpoint. onCreate inflates the layout and calls initViews,
 * which binds the views, fills them from the "ID_info" extra and starts the token request. The
 * confirm button sends only when card info was loaded and the name view is not blank. Network
 * results go to callback objects that receive this activity. When a started child returns result
 * code 100, this activity passes 100 back to its own caller and finishes.
 */
package cn.com.lordavio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.IDCardInfo;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.setting.SettingSeccess;

import java.util.HashMap;
import java.util.Map;

public class ForseModifyInfoConfirmActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView tv_userName;
	/**
	 * Stays null when the intent carries no extras; onClick checks this before InfoModifyConfirm
	 * reads any field from it.
	 */
	private IDCardInfo idcardInfo;
	private TextView tv_idNo;
	private TextView tv_date;
	private Button next;
	/**
	 * Package-private and never assigned inside this class; InfoModifyConfirm only reads it and
	 * sends it as the _tokenName parameter.
	 */
	String tokenName;

	private void initViews() {
		tv_userName = (TextView) findViewById(R.id.idcard_name);
		tv_idNo = (TextView) findViewById(R.id.userid_no);
		tv_date = (TextView) findViewById(R.id.activate_date);
		next = (Button) findViewById(R.id.sure);
		next.setOnClickListener(this);

		// Must run after the findViewById calls above, because initUserInfo writes into those
		// views.
		initUserInfo();
		requestToken();
	}

	private void initUserInfo() {
		if (getIntent().getExtras() != null) {
			idcardInfo = (IDCardInfo) getIntent().getExtras()
					.getSerializable("ID_info");
			tv_userName.setText(idcardInfo.getUserId());
			tv_idNo.setText(idcardInfo.getIdNo());
			tv_date.setText(idcardInfo.getIdentityValidE());
		}

	}

	/**
	 * Shows the progress dialog, then posts with no parameters; the reply is handled by
	 * ForseModifyTokenCallback, which is given this activity.
	 */
	final void requestToken() {
		activity.showDialog();
		activity.requestPost("https://mobile.bank.example/portal/GenToken.do", null,
				new ForseModifyTokenCallback(this));
	}

	/**
	 * Starts SettingSeccess with request code 101 and a bundle of empty texts and Type false; its
	 * result comes back through onActivityResult.
	 */
	final void openSettingSuccess() {
		Intent intent = new Intent(activity, SettingSeccess.class);
		Bundle bundle = new Bundle();
		bundle.putString("Seccess_Text", "");
		bundle.putString("Tittle", "");
		bundle.putBoolean("Type", false);
		intent.putExtras(bundle);
		startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(activity, 0, 0);
	}

	public void InfoModifyConfirm() {
		activity.showDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("UserId", idcardInfo.getUserId());
		params.put("Gender", idcardInfo.getGender());
		params.put("", idcardInfo.getIdNo());
		params.put("Nation", idcardInfo.getNation());
		params.put("Address", idcardInfo.getAddress());
		params.put("License", idcardInfo.getLicense());
		params.put("IdentityValidS", idcardInfo.getIdentityValidS());
		// An empty end date is sent as an empty string, and any other value is sent as it stands.
		if ("".equals(idcardInfo.getIdentityValidE().toString())) {
			params.put("IdentityValidE", "");
		} else {

			params.put("IdentityValidE", idcardInfo.getIdentityValidE());
		}

		params.put("Birthdate", idcardInfo.getBirthdate());
		params.put("_tokenName", tokenName);

		activity.requestPost("https://mobile.bank.example/portal/ForceCustomerModify.do", params,
				new ForseModifyConfirmCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The switch is on resultCode, not requestCode, so any child that returns 100 closes this
		// screen with result 100.
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure:
			// Blank or whitespace-only name text counts as empty and shows the name-required toast
			// instead of sending.
			if (idcardInfo != null
					&& tv_userName.getText().toString().trim().length() > 0) {
				InfoModifyConfirm();
			} else {
				Toast.makeText(activity, "姓名不能为空", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modify_info_confirm);
		initHeader(this);
		showTitle("");

		initViews();
	}

}
