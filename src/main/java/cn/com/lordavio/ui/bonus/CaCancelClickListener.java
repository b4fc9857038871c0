/*
 * Left-button handler of the amount dialog that CaClickListener opens; it reloads
 * MyBonusFragment's reward list.
 */
package cn.com.lordavio.ui.bonus;

import android.view.View;

class CaCancelClickListener implements View.OnClickListener {
	final CaClickListener clickListener;

	CaCancelClickListener(CaClickListener caClickListener) {
		this.clickListener = caClickListener;
	}

	@Override
	public void onClick(View v) {
		this.clickListener.fragment.loadRewardList();
	}
}
