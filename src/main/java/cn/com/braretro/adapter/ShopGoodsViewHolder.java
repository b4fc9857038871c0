/*
 * Holds the brand, name, price, state, date and thumbnail views of one ShopGoodsAdapter row.
 * WareImageCallback keeps a reference to it, so a downloaded bitmap lands on this row's ImageView.
 */
package cn.com.braretro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ShopGoodsViewHolder {
	final ShopGoodsAdapter host;

	/**
	 * 商品品牌
	 */
	TextView brandView;

	/**
	 * 商品名称
	 */
	TextView nameView;

	/**
	 * 商品价格
	 */
	TextView priceView;

	/**
	 * 商品状态
	 */
	TextView stateView;

	/**
	 * 上架时间
	 */
	TextView dateView;

	/**
	 * 商品缩略图
	 */
	ImageView imageView;

	ShopGoodsViewHolder(ShopGoodsAdapter host) {
		this.host = host;
	}
}
