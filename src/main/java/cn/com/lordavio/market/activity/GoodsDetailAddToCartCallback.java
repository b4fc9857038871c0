/*
 * Handles the add-to-cart reply on the goods detail screen. It toasts either the server's error
 * message or a success notice.
 */
package cn.com.lordavio.market.activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.util.ToastUtils;

class GoodsDetailAddToCartCallback implements ResultCallback {

	final GoodsDetailActivity activity;
	
	GoodsDetailAddToCartCallback(GoodsDetailActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFailure(Object val) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object val) {
		activity.activity.dismissDialog();
		JSONObject jo=JSON.parseObject(val.toString());
		// A reply carrying an error key shows that text, and checkResponse is not consulted. Only
		// when there is no error key and the response passes does the success text appear.
		if(jo.containsKey("error")){
			ToastUtils.showToast(activity.activity, jo.getString("error").toString(), Toast.LENGTH_SHORT);
		}else if(activity.activity.checkResponse(jo)){
			ToastUtils.showToast(activity.activity, "加入购物车成功", Toast.LENGTH_SHORT);
		}
	}

}
