/*
 * Stores the SKU dialog's tag selection as text in sourceTag. Choosing a tag resets the quantity
 * to 1 and enables both quantity buttons.
 */
package cn.com.lordavio.market.activity;

import cn.com.braretro.view.TagSelectListener;

import java.util.Set;

class SkuSelectionListener implements TagSelectListener {

	final SkuSelectDialog dialog;
	
	SkuSelectionListener(SkuSelectDialog dialog){
		this.dialog=dialog;
	}
	
	@Override
	public void onSelected(Set set) {
		// Stripping the brackets from the set's text gives "" for an empty set and "2" for the set
		// {2}.
		dialog.sourceTag=set.toString().replace("[", "").replaceAll("]", "");
		
		if("".equals(dialog.sourceTag)){
			dialog.hasSku=false;
		}else{
			dialog.quantityInput.setText("1");
			dialog.hasSku=true;
			dialog.plusButton.setEnabled(true);
			dialog.minusButton.setEnabled(true);
		}
	}

}
