/*
 * Shows product search results, one row per SearchInfo: a title, a price after a fullwidth yuan
 * sign, and a picture that the Universal Image Loader singleton loads asynchronously. On each bind
 * the picture's height is set from the screen width and the badge is hidden.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.entity.SearchInfo;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.ImageOptions;
import cn.com.lordavio.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 搜索商品的结果列表
 * */
public class SearchResultAdapter2 extends BaseAdapter{

	private ArrayList items;
	private Context context;
	/**
	 * Shared across calls; each getView overwrites it, so it only refers to the row bound last.
	 */
	private SearchResultHolder holder;
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions displayOptions;
	
	public SearchResultAdapter2(Context context, ArrayList items){
		this.context = context;
		this.items = items;
		
		displayOptions = ImageOptions.defaultOptions();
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
		// A new holder is made on every call, but for a recycled row it is replaced by the one
		// stored in the tag.
		holder = new SearchResultHolder(this);
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.search_result2_item, parent, false);
			holder.titleView = (TextView) convertView.findViewById(R.id.search_result2_title_view);
			holder.priceView = (TextView) convertView.findViewById(R.id.search_result2_price_view);
			holder.badgeView = (TextView) convertView.findViewById(R.id.search_result2_badge_view);
			holder.imageView = (ImageView) convertView.findViewById(R.id.search_result2_image_view);
			convertView.setTag(holder);
		}else{
			holder = (SearchResultHolder) convertView.getTag();
		}
		
		int width = DeviceInfo.getScreenWidth(context);
		
		ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
		// Height is half the screen width minus 65 dp in pixels, using integer division. For
		// example, a screen 1080 pixels wide where 65 dp is 195 px gives 540 − 195 = 345.
		params.height = width / 2 - DeviceInfo.dpToPx(context, 65.0F);
		holder.imageView.setLayoutParams(params);
		
		holder.badgeView.setVisibility(View.GONE);
		
		SearchInfo info = (SearchInfo) items.get(position);
		holder.titleView.setText(info.getCmname());
		holder.priceView.setText("\uffe5" + info.getPrice());
		
		// The item's image path is appended to a fixed base address.
		String url = "https://bank.example/" + info.getImgurl();
		imageLoader.displayImage(url, holder.imageView,displayOptions);
		
		return convertView;
	}
}
