/*
 * Click listener on the second goods detail screen that opens the mall shopping cart through the
 * activity's forward-intent helper.
 */
package cn.com.lordavio.market.activity;

import android.view.View;

import cn.com.lordavio.ui.mall.MallShoppingCartActivity;

class Goods2CartClickListener implements View.OnClickListener {

	final GoodsDetail2Activity activity;
	
	Goods2CartClickListener(GoodsDetail2Activity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startForwardIntent(MallShoppingCartActivity.class);
	}

}
