/*
 * Sends a detail query for one deposit on click: it opens the progress dialog, copies the fields
 * of the activity's depositDetail and the name from accountInfo into a form map, and posts it with
 * a DepositDetailResponseCallback that handles the reply.
 */
package cn.com.lordavio.ui.saveing;

import android.view.View;

import java.util.HashMap;

/**
 * 查询记录
 * Class File Name:DepositDetailQueryClickListener.java
 */
class DepositDetailQueryClickListener implements View.OnClickListener {
	final SaveDeposit_QryDetailActivity activity;

	DepositDetailQueryClickListener(SaveDeposit_QryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The dialog is opened before posting, and both the failure and the success path of the
		// callback dismiss it.
		activity.activity.showDialog();

		HashMap<String, String> params = new HashMap<String, String>();
		// SignAcNo and acctNbr both carry the same account number.
		params.put("SignAcNo", activity.depositDetail.getAcctNbr());
		params.put("StartIntDate", activity.depositDetail.getStartIntDate());
		params.put("EndIntDate", activity.depositDetail.getEndIntDate());
		// AcNo is filled from the account's name, not from a number.
		params.put("AcNo", activity.accountInfo.getName());
		params.put("acctNbr", activity.depositDetail.getAcctNbr());
		params.put("CloseAcctDate", activity.depositDetail.getCloseAcctDate());
		params.put("LeftAmt", activity.depositDetail.getLeftAmt());
		params.put("PayAmount", activity.depositDetail.getPayAmount());
		params.put("AcctBal", activity.depositDetail.getAcctBal());
		params.put("TotalInterest", activity.depositDetail.getTotalInterest());
		params.put("ExpIncome", activity.depositDetail.getExpIncome());
		params.put("AcctStatus", activity.depositDetail.getAcctStatus());

		activity.activity.requestPost("https://bank.example/portal/IntelgtDetailsQry.do",
				params, new DepositDetailResponseCallback(this));
	}

}
