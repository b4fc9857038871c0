/*
 * Callback for the closed-feature notice that FundStateCallback shows; confirm and cancel both do
 * nothing.
 */
package cn.com.lordavio.ui;

import cn.com.braretro.util.DialogActionCallback;

class FundClosedNoticeListener implements DialogActionCallback{
	final FundStateCallback owner;
	
	FundClosedNoticeListener(FundStateCallback owner){
		this.owner = owner;
	}
	
	@Override
	public void onConfirm() {}

	@Override
	public void onCancel() {}
}
