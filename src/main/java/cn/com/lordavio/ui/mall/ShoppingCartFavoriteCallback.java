/*
 * Reports the reply to adding a cart item to favorites. The progress dialog closes on both
 * outcomes, and a reply accepted by checkResponse shows one of two toasts.
 */
package cn.com.lordavio.ui.mall;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import cn.com.braretro.util.ToastUtils;
import com.melvitix.http.client.ResultCallback;

/*
 * 商品收藏进入收藏夹
 */
class ShoppingCartFavoriteCallback implements ResultCallback {

	final MallShoppingCartActivity activity;
	ShoppingCartFavoriteCallback(MallShoppingCartActivity activity) {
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
		if (activity.activity.checkResponse(json)) {
			String error = json.getString("error");
			// An accepted reply without an "error" field counts as newly favorited; any error
			// value is shown as already favorited.
			if (error == null) {
				ToastUtils.showToast(activity.activity,
						"收藏商品成功",
						Toast.LENGTH_SHORT);

			} else {
				ToastUtils.showToast(activity.activity,
						"已经收藏", Toast.LENGTH_SHORT);
			}
		}
	}

}
