/*
 * Handles the checkout reply for MallShoppingCartActivity. The progress dialog closes on both
 * outcomes. A reply that passes checkResponse is parsed into an OrderFormInfo and passed to
 * GoodsBuyEnterActivity under the key "OrderFormInfo".
 */
package cn.com.lordavio.ui.mall;

import android.os.Bundle;

import cn.com.braretro.entity.OrderFormInfo;
import cn.com.braretro.parser.OrderJsonParser;
import cn.com.lordavio.market.activity.GoodsBuyEnterActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

/*
 * 结算购买事件回调
 */
class ShoppingCartBuyCallback implements ResultCallback {

	final MallShoppingCartActivity activity;
	ShoppingCartBuyCallback(MallShoppingCartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Object errmsg) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object content) {
		activity.activity.dismissDialog();
		JSONObject json = JSON.parseObject(content.toString());
		// A reply that fails checkResponse leaves the user on the cart with nothing parsed.
		if (activity.activity.checkResponse(json)) {
			OrderFormInfo orderForm = new OrderJsonParser().parseOrderForm(json);
			Bundle bundle = new Bundle();
			bundle.putSerializable("OrderFormInfo", orderForm);
			activity.startForwardIntent(GoodsBuyEnterActivity.class, bundle);
		}
	}

}
