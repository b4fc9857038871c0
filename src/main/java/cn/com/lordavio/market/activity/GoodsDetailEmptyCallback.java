/*
 * ViewCallback for the goods detail screen that keeps a reference to the activity, but whose
 * onCallback has no effect.
 */
package cn.com.lordavio.market.activity;

import cn.com.braretro.view.ViewCallback;

class GoodsDetailEmptyCallback implements ViewCallback {

	final GoodsDetailActivity activity;
	
	GoodsDetailEmptyCallback(GoodsDetailActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onCallback() {
	}

}
