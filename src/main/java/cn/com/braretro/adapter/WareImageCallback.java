/*
 * Receives the reply to one thumbnail request made by ShopGoodsAdapter. On success it parses the
 * reply as JSON and lets the activity's checkResponse reject it. Otherwise it decodes the
 * "Content" string from Base64 into a Bitmap, caches it under the item's wareImage and shows it on
 * the holder captured when the request was made.
 */
package cn.com.braretro.adapter;

import android.graphics.Bitmap;

import cn.com.braretro.entity.ShopQryInfo;
import cn.com.braretro.util.BitmapCodec;
import cn.com.lordavio.ui.base.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class WareImageCallback implements com.melvitix.http.client.ResultCallback {
	final ShopGoodsAdapter host;

	private final ShopQryInfo goods;

	private final ShopGoodsViewHolder holder;

	WareImageCallback(ShopGoodsAdapter host, ShopQryInfo goods,
			ShopGoodsViewHolder holder) {
		this.host = host;
		this.goods = goods;
		this.holder = holder;
	}

	/**
	 * A failed request changes nothing, so the next bind of that row requests the image again.
	 */
	@Override
	public void onFailure(Object response) {

	}

	@Override
	public void onSuccess(Object response) {

		// 校验http状态
		JSONObject jsonHttp = JSON.parseObject(response
				.toString());
		if (!((BaseActivity) host.activity).checkResponse(jsonHttp)) {
			return;
		}

		try {

			// 解析response体
			String data = jsonHttp.getString("Content");

			// 转换图片
			try {
				Bitmap bitmap = BitmapCodec.getInstance().decodeBase64ToBitmap(
						data);

				// Caching before display means that later binds of any row with the same wareImage
				// skip the network.
				host.imageCache.putBitmap(goods.getWareImage(), bitmap);

				holder.imageView.setImageBitmap(bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
