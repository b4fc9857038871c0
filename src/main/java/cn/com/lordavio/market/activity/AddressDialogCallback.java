/*
 * Handles the two buttons of the missing-address dialog. Confirm opens DeliveryAddressActivity for
 * a result, and cancel closes the purchase screen with a transition.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;

import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.util.DialogActionCallback;

class AddressDialogCallback implements DialogActionCallback {

	final AddressLoadCallback address;
	
	AddressDialogCallback(AddressLoadCallback address){
		this.address=address;
	}
	
	@Override
	public void onConfirm() {
		Intent intent = new Intent(address.activity.activity,
				DeliveryAddressActivity.class);
		// The chosen address comes back to the purchase activity under request code 1003.
		address.activity.startActivityForResult(intent,
				1003);
	}

	@Override
	public void onCancel() {
		address.activity.finish();
		ActivityTransitionUtils.applyTransition(address.activity.activity, 0, 1);
	}

}
