/*
 * Routes a tap on the deposit main menu to one of four screens.
 */
package cn.com.lordavio.ui.saveing;

import android.view.View;
import android.widget.AdapterView;

class DepositMenuItemClickListener implements AdapterView.OnItemClickListener {

	final SaveDeposit_MainActivity activity;

	DepositMenuItemClickListener(final SaveDeposit_MainActivity depositActivity) {

		activity = depositActivity;
	}

	/**
	 * 点击item跳转到不同界面
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

		// Positions 0 to 3 must follow the order of the menu items. Any other position does
		// nothing.
		switch (position) {
		case 0: // 账户详情
			activity.startForwardIntent(SaveDeposit_AccountDetail.class);
			break;

		case 1: // 交易明细
			activity.startForwardIntent(SaveDeposit_QryActivity.class);
			break;

		case 2: // 收益查询
			activity.startForwardIntent(SaveIncome_QryActivity.class);
			break;

		case 3: // 收益测算
			activity.startForwardIntent(SaveIncome_CalculateActivity.class);
			break;

		default:
			break;
		}
	}
}
