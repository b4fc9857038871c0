/*
 * Finishes the purchase confirmation screen with result code 100 when the dialog is confirmed;
 * cancelling does nothing.
 */
package cn.com.lordavio.market.activity;

import cn.com.braretro.util.DialogActionCallback;

class ConfirmExitCallback implements DialogActionCallback{
	final GoodBuyConfirmActivity activity;
	
	ConfirmExitCallback(GoodBuyConfirmActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onConfirm() {
		this.activity.setResult(100);
		this.activity.finish();
	}

	@Override
	public void onCancel() {
	}

}
