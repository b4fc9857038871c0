/*
 * Shows FloorInfo items as grid cells with a name, a yen price and an image fetched through the
 * shared Universal Image Loader instance. getView caches cell widgets in a FloorViewHolder tag and
 * sizes the image from the screen width. It then hides the old-price view and loads the image from
 * a fixed base URL joined with the item's path.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.entity.FloorInfo;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.ImageOptions;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class FloorAdapter  extends BaseAdapter{
	private Context context;
	private ArrayList floorList;
	/**
	 * The holder sits in a field shared across calls; each getView overwrites it, so it only
	 * refers to the cell that was bound last.
	 */
	private FloorViewHolder holder;
	protected DisplayImageOptions displayOptions;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public FloorAdapter(Context context, ArrayList floorList){
		this.context = context;
		this.floorList = floorList;
		// Display options are built once here and reused for every image request.
		displayOptions = ImageOptions.defaultOptions();
	}

	@Override
	public int getCount() {
		return floorList.size();
	}

	@Override
	public Object getItem(int position) {
		return floorList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new holder is made on every call; when a view is recycled, the tag's holder replaces
		// it right away.
		holder = new FloorViewHolder(this);
		if (convertView == null) {
			//加载自定义的行布局
			convertView = LayoutInflater.from(context).inflate(R.layout.n_home_floorlist_gridview_item, parent, false);
			//绑定行布局中所包含的控件
			holder.nameView = (TextView) convertView.findViewById(R.id.grid_item_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.grid_item_price);
			holder.oldPriceView = (TextView) convertView.findViewById(R.id.grid_item_oldprice);
			holder.imageView = (ImageView) convertView.findViewById(R.id.grid_item_img);
			//将holder对象与convertView关联
			convertView.setTag(holder);
		} else {
			holder = (FloorViewHolder) convertView.getTag();
		}
		
		//按照屏幕宽度为控件高度赋值
		int width = DeviceInfo.getScreenWidth(context);
		LayoutParams params = holder.imageView.getLayoutParams();
		// The height is half the screen width minus 10 dp in pixels: on a 1080-pixel-wide screen
		// where 10 dp is 30 px, that gives 540 − 30 = 510.
		params.height = width / 2 - DeviceInfo.dpToPx(context, 10.0F);
		holder.imageView.setLayoutParams(params);
		
		// The old-price view is hidden on every bind, even though it is still given the price text
		// and a strike-through below.
		holder.oldPriceView.setVisibility(View.GONE);
		// 绑定数据
		FloorInfo bean = (FloorInfo) floorList.get(position);
		holder.nameView.setText(bean.getReName());
		holder.priceView.setText("¥" + bean.getRePrice());
		holder.oldPriceView.setText(bean.getRePrice());
		//给原价数据添加删除线
		holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		
		// The item's image path is relative and is appended to a fixed shop base URL.
		String imagePath = "https://shop.example/" + bean.getReImgPath();
		imageLoader.displayImage(imagePath, holder.imageView, displayOptions);
		
		return convertView;
	}
	
}
