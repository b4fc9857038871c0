/*
 * Entry screen where the user types a crowdfunding code and queries it. The query button passes
 * through validateCode, then queryFund posts the code, and PartCrowdFundQryListResponseListener
 * handles the reply. queryDetail is package-visible; it posts the account number, code and
 * initiator of a chosen CrowdFundInfo to a detail query with its own listener. A child result code
 * of 100 is passed up and closes this screen.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.entity.CrowdFundInfo;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class PartCrowdFund_QryActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText codeInput;
	private TextView noticeView;
	private Button queryButton;

	ArrayList fundList;

	String minBuyAmt;

	private void initViews() {
		codeInput = (EditText) findViewById(R.id.et_crowdfundcode);
		queryButton = (Button) findViewById(R.id.btn_getcode); // 查询按钮
		queryButton.setOnClickListener(this);
		noticeView = (TextView) findViewById(R.id.tv_propertycontact); // 温馨提示

		// Fixed help text, set once when the views are created.
		noticeView.setText("1、“云众筹—我的众筹”可查看实时众筹进度及个人出资金额。其中<众筹完成>代表该笔众筹已满额，正发起自动认购交易，<众筹完成>当日24:00系统清算后仍显示该状态，则代表该笔众筹成功；若状态消失，则自动认购失败，系统自动解冻出资人金额。");
	}

	/**
	 * info must be non-null; only its AccountNo, CrowdFundCode and InitiatorName are sent.
	 */
	void queryDetail(CrowdFundInfo info) {
		activity.showDialog();

		HashMap params = new HashMap();
		params.put("AccountNo", info.getAccountNo());
		params.put("CrowdFundCode", info.getCrowdFundCode());
		params.put("InitiatorName", info.getInitiatorName());

		activity.requestPost(
				"https://service.example/portal/JoinCrowdFundDetailInfoQry.do",
				params, new PartCrowdFundQryDetailResponseListener(this));
	}

	private void queryFund() {
		activity.showDialog();

		HashMap params = new HashMap();
		params.put("CrowdFundCode", codeInput.getText().toString());

		activity.requestPost("https://service.example/portal/JoinCrowdFundQry.do",
				params, new PartCrowdFundQryListResponseListener(this));
	}

	/**
	 * Only the exact empty string is rejected, so input made only of spaces passes.
	 */
	private boolean validateCode() {
		boolean result = false;
		if (codeInput.getText().toString().equals("")) {
			ToastUtils.showToast(this, "请输入众筹码", Toast.LENGTH_SHORT);
		} else {
			result = true;
		}

		return result;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 100 from a child sets 100 here and finishes; other codes leave the screen open.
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
		setContentView(R.layout.activity_partcrowdfund_qryview);
		initHeader(this);
		showTitle("参与众筹");
		initViews();
	}

	@Override
	public void onClick(View v) {
		// Only the query button registers this listener, so other ids fall through.
		switch (v.getId()) {
		case R.id.btn_getcode:
			if (validateCode())
				queryFund();
			break;
		}
	}
}
