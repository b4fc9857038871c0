/*
 * Handles a tap on an income list row by looking up the DepositDetailInfo at that position in the
 * activity's detailList.
 */
package cn.com.lordavio.ui.saveing;

import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.DepositDetailInfo;

class IncomeListItemClickListener implements AdapterView.OnItemClickListener {

	final SaveIncome_QryListActivity activity;

	IncomeListItemClickListener(final SaveIncome_QryListActivity saveIncome_QryListActivity) {

		activity = saveIncome_QryListActivity;
	}

	/**
	 * @see AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView,
	 *      android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The position indexes detailList directly, so the row order shown must match that list.
		DepositDetailInfo detailInfo = (DepositDetailInfo) activity.detailList.get(position);
	}
}
