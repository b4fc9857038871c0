/*
 * ViewCallback for the second goods detail screen. It holds the activity, but its onCallback does
 * nothing.
 */
package cn.com.lordavio.market.activity;

import cn.com.braretro.view.ViewCallback;

class Goods2EmptyCallback implements ViewCallback {

	final GoodsDetail2Activity activity;
	
	Goods2EmptyCallback(GoodsDetail2Activity activity){
		this.activity=activity;
	}
	
	@Override
	public void onCallback() {
	}

}
