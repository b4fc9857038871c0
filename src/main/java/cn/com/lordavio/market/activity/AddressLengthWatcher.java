/*
 * Keeps the delivery-address detail field within 70 as measured by FormatUtils.getByteLength,
 * cutting characters from just before the caret after each edit and writing the trimmed text back.
 */
package cn.com.lordavio.market.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.com.braretro.util.FormatUtils;
import cn.com.braretro.util.StringFormatUtils;

class AddressLengthWatcher implements TextWatcher {
	private int selectionStart;
	private int selectionEnd;
	private int maxLength;
	final DeliveryAddressAlterActivity activity;
	
	AddressLengthWatcher(DeliveryAddressAlterActivity activity){
		this.activity = activity;
		maxLength=70;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		selectionStart = activity.detailAddrEdit.getSelectionStart();
		selectionEnd = activity.detailAddrEdit.getSelectionEnd();
		// The activity's firstWatcher is detached while setText below rewrites the field, so that
		// rewrite does not call it, and it is reattached at the end.
		activity.detailAddrEdit.removeTextChangedListener(activity.firstWatcher);
		if(!StringFormatUtils.isEmpty(activity.detailAddrEdit.getText())){
			while(FormatUtils.getByteLength(s.toString())>maxLength){
				// Each pass deletes from one before the caret to the selection end and steps the
				// caret back, so the newest typed characters go first.
				s.delete(selectionStart-1, selectionEnd);
				selectionStart--;
				selectionEnd--;
			}
		}
		activity.detailAddrEdit.setText(s);
		activity.detailAddrEdit.setSelection(selectionStart);
		activity.detailAddrEdit.addTextChangedListener(activity.firstWatcher);
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
