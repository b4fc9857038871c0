/*
 * Keeps the SKU dialog's quantity field within bounds as the user types. It strips a leading zero,
 * moves the cursor to the end, and caps the number at the selected SKU's stock.
 */
package cn.com.lordavio.market.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

import cn.com.braretro.entity.SkuInfo;

class QuantityTextWatcher implements TextWatcher {

	final SkuSelectDialog dialog;
	
	QuantityTextWatcher(SkuSelectDialog dialog){
		this.dialog=dialog;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		String input=s.toString();
		
		// Only one leading zero goes per pass. The setText call fires this watcher again, so "007"
		// becomes "07" and then "7".
		if(input.length()>1){
			String first=input.substring(0, 1);
			
			if("0".equals(first)){
				dialog.quantityInput.setText(input.substring(1));
			}
		}
		
		if (dialog.quantityInput.getText() instanceof Spannable) {
			Spannable spanText = (Spannable) dialog.quantityInput
					.getText();
			Selection.setSelection(spanText, dialog.quantityInput.length());
		}
		if (!s.toString().equals("")) {
			String minus   = "1";
			
			String stock=((SkuInfo) dialog.skuList.get(dialog.selectedIndex)).getStock();
			
			String maxNum=stock;
			
			// A stock of "0" caps the quantity at 1 rather than 0, so typing 5 against stock "0"
			// yields "1".
			if ("0".equals(stock)) {
				maxNum = minus;
			}
			if (Integer.parseInt(s.toString()) > Integer
					.parseInt(maxNum)) {
				dialog.quantityInput.setText(maxNum);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
