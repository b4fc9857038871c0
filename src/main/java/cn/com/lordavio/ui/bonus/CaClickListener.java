/*
 * Acts on MyBonusFragment's currentBonus, which must be set. CaState "2" submits the ran option at
 * once, any other non-null state shows RecAmt in a status "2" BonusAmountDialog, and a null state
 * does nothing.
 */
package cn.com.lordavio.ui.bonus;

import android.view.View;

class CaClickListener implements View.OnClickListener {
	final MyBonusFragment fragment;

	CaClickListener(MyBonusFragment myBonusFragment) {
		this.fragment = myBonusFragment;
	}

	@Override
	public void onClick(View v) {
		String caState = this.fragment.currentBonus.getCaState();
		if (caState != null) {
			if (caState.equals("2")) {
				this.fragment.submitRanOption();
			} else {
				String amount = this.fragment.currentBonus.getRecAmt();
				BonusAmountDialog dialog = new BonusAmountDialog(
						this.fragment.getActivity(), amount, "2",
						new StateConfirmCallback(this),
						new CaCancelClickListener(this));
				dialog.show();
			}
		}
	}
}
