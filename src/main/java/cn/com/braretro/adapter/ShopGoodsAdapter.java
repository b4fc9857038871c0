/*
 * Lists goods (ShopQryInfo) with brand, name, price, state, upload date and a thumbnail.
 * Thumbnails come from an in-memory BitmapLruCache keyed by the item's wareImage value. On a cache
 * miss the adapter posts that value through the activity, and WareImageCallback decodes the reply,
 * fills the cache and sets the image on the row's holder.
 */
package cn.com.braretro.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.entity.ShopQryInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的商城
 */
public class ShopGoodsAdapter extends BaseAdapter {

	/**
	 * items, activity and imageCache are set by the constructor. activity must be a BaseActivity
	 * for the image request.
	 */
	private ArrayList items;

	Activity activity;

	BitmapLruCache imageCache;

	public ShopGoodsAdapter(Activity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
		// Holds at most 20 bitmaps, since BitmapLruCache counts entries.
		this.imageCache = new BitmapLruCache(20);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ShopGoodsViewHolder viewHolder;

		if (convertView == null) {
			// Passing parent with false lets the row take its layout parameters from the list
			// without being attached here.
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.shop_goods_item, parent, false);
			viewHolder = new ShopGoodsViewHolder(this);
			viewHolder.brandView = (TextView) convertView.findViewById(R.id.goods_brand);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.goods_name);
			viewHolder.priceView = (TextView) convertView.findViewById(R.id.goods_price);
			viewHolder.stateView = (TextView) convertView.findViewById(R.id.goods_state);
			viewHolder.dateView = (TextView) convertView.findViewById(R.id.cash_reason);
			viewHolder.dateView = (TextView) convertView.findViewById(R.id.mydate);
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.goods_thumbnail);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ShopGoodsViewHolder) convertView.getTag();
		}

		viewHolder.imageView.setTag(position);

		final ShopQryInfo qryInfo = (ShopQryInfo) items.get(position);
		// An item without wareImage gets no image request, and its ImageView is left unchanged.
		if (qryInfo.getWareImage()!=null) {
			// 请求参数
			HashMap paramMap = new HashMap();
			paramMap.put("wareImage", qryInfo.getWareImage());

			// On a miss, a new request is posted every time the row is bound until some reply has
			// stored the bitmap, so scrolling back to the row before then repeats the request.
			Bitmap bitmap = imageCache.getBitmap(qryInfo.getWareImage());
			if (bitmap != null) {
				viewHolder.imageView.setImageBitmap(bitmap);
			} else {
				// 请求网络
				((BaseActivity) activity).requestPost("https://shop.example/portal/PrdImageQry.do", paramMap,
						new WareImageCallback(this, qryInfo, viewHolder));
			}
		}

		// 商品品牌
		viewHolder.brandView.setText(qryInfo.getWareBrand());

		// 商品名称
		viewHolder.nameView.setText(qryInfo.getWareName());

		// 商品价格
		viewHolder.priceView.setText(qryInfo.getWarePrice());

		// 商品状态
		viewHolder.stateView.setText(qryInfo.getWareState());

		//上架时间
		viewHolder.dateView.setText(qryInfo.getUploadDate());

		return convertView;
	}

}
