/*
 * Button callback for the no-holdings dialog from FundQueryCallback: confirm does nothing, while
 * cancel opens FundProductActivity from the owning fragment.
 */
package cn.com.lordavio.ui;

import android.content.Intent;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogActionCallback;
import cn.com.lordavio.ui.baobaofund.FundProductActivity;

class FundProductDialogListener implements DialogActionCallback{
	final FundQueryCallback owner;
	
	FundProductDialogListener(FundQueryCallback owner){
		this.owner = owner;
	}

	@Override
	public void onConfirm() {
		return;
	}

	@Override
	public void onCancel() {
		Intent fundProductIntent = new Intent(owner.fragment.getActivity(), FundProductActivity.class);
		// REORDER_TO_FRONT brings an existing FundProductActivity forward instead of stacking a
		// second copy.
		fundProductIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		owner.fragment.startActivity(fundProductIntent);
		ActivityTransitionUtils.applyTransition(owner.fragment.getActivity(),0, 0);
	}
}
