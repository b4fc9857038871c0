/*
 * Tag click handler for the SKU dialog. It records the clicked position as selectedIndex,
 * refreshes the price for it, and reports the click as handled.
 */
package cn.com.lordavio.market.activity;

import android.view.View;

import cn.com.braretro.view.FlowLayout;
import cn.com.braretro.view.TagClickListener;

class SkuClickListener implements TagClickListener {

	final SkuSelectDialog dialog;
	
	SkuClickListener(SkuSelectDialog dialog){
		this.dialog=dialog;
	}
	
	@Override
	public boolean onTagClick(View view,int position, FlowLayout parent) {
		dialog.selectedIndex=position;
		dialog.updateSkuPrice(position);
		return true;
	}

}
