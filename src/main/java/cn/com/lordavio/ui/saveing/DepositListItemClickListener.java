/*
 * Opens the detail screen for a tapped row of the deposit list: the row position indexes
 * detailInfos, and that entry travels to SaveDeposit_QryDetailActivity inside a bundle under the
 * key DetailInfo.
 */
package cn.com.lordavio.ui.saveing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.DepositDetailInfo;
import cn.com.braretro.util.ActivityTransitionUtils;

/**
 * 存款交易流水列表触发事件
 * Class File Name:DepositListItemClickListener.java 
 */
class DepositListItemClickListener implements AdapterView.OnItemClickListener {
	final SaveDeposit_QryListActivity activity;

	DepositListItemClickListener(SaveDeposit_QryListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is used directly as the list index, so detailInfos must be the list the
		// adapter shows, in the same order.
		DepositDetailInfo info = (DepositDetailInfo) activity.detailInfos.get(position);

		Intent intent = new Intent(activity, SaveDeposit_QryDetailActivity.class);

		// 传递信息
		Bundle bundle = new Bundle();
		bundle.putSerializable("DetailInfo", info);
		intent.putExtra("bundle", bundle);

		activity.startActivityForResult(intent, 101);
		ActivityTransitionUtils.applyTransition(activity, 0, 0);
	}
}
