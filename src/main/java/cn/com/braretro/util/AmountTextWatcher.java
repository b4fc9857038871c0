/*
 * Keeps a text view in step with an amount field: after each edit, the field's text is turned into
 * the Chinese capital amount by FormatUtils.getIntegerPart and shown.
 */
package cn.com.braretro.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入金额时同步显示中文大写金额, 金额为零时为"零元整"
 */
public class AmountTextWatcher implements TextWatcher {
	final TextView capitalView;
	final EditText amountEdit;
	
	public AmountTextWatcher(TextView capitalView, EditText amountEdit) {
		this.capitalView = capitalView;
		this.amountEdit = amountEdit;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		String amount = s.toString();
		// Neither an empty field nor a lone "." is a number, so both clear the view; any other
		// unreadable text gets "" from getIntegerPart.
		if (amount.length() == 0 || ".".equals(amount)) {
			capitalView.setText("");
		} else {
			capitalView.setText(FormatUtils.getIntegerPart(amount));
		}
	}
}
