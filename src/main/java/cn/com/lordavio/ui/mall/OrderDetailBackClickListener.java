/*
 * Back button handler for the order-detail screen; it only delegates to the activity's
 * FinishActivity method.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

class OrderDetailBackClickListener  implements View.OnClickListener{
	final OrderDetailAvtivity activity;
	OrderDetailBackClickListener(OrderDetailAvtivity activity)
	{
		super();
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.FinishActivity();
	}

}
