/*
 * Opens SaveDeposit_QryDetailActivity for the account detail row the user tapped. The
 * DepositDetailInfo found at that row's position is passed inside a Bundle.
 */
package cn.com.lordavio.ui.saveing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.DepositDetailInfo;
import cn.com.braretro.util.ActivityTransitionUtils;

class AccountDetailItemListener implements AdapterView.OnItemClickListener {
	final SaveDeposit_AccountDetail activity;

	AccountDetailItemListener(final SaveDeposit_AccountDetail accountDetail) {
		activity = accountDetail;
	}

	/**
	 * 交易明细列表item点击监听，进入交易明细详情
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The list position indexes detailList directly. This relies on the adapter showing
		// detailList in the same order, which holds here because AccountDetailCallback builds the
		// adapter from that list.
		DepositDetailInfo detailInfo = (DepositDetailInfo) activity.detailList.get(position);
		
		Intent intent = new Intent(activity, SaveDeposit_QryDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("DetailInfo", detailInfo);
		intent.putExtra("bundle", bundle);
		// Request code 101 is the same code every forward navigation in this package uses.
		activity.startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(activity, 0, 0);
	}

}
