/*
 * Consumes every long click on its view by returning true, so no other long-click handling runs.
 */
package cn.com.lordavio.market.fragment;

import android.view.View;

class GoodsVerticalLongClickListener implements View.OnLongClickListener {
	final GoodsVerticalFragment fragment;
	
	GoodsVerticalLongClickListener(GoodsVerticalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onLongClick(View arg0) {
		
		return true;
	}

}
