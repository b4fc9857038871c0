/*
 * Click listener on the goods detail screen that forwards the user to the mall shopping cart
 * through the activity's startForwardIntent helper.
 */
package cn.com.lordavio.market.activity;

import android.view.View;

import cn.com.lordavio.ui.mall.MallShoppingCartActivity;

class GoodsDetailCartClickListener implements View.OnClickListener {

	final GoodsDetailActivity activity;
	
	GoodsDetailCartClickListener(GoodsDetailActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.startForwardIntent(MallShoppingCartActivity.class);
	}

}
