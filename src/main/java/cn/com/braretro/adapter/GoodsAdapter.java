/*
 * Binds GoodsInfo items to goods_item rows showing name, price, sales count and a network image
 * whose height is set from the screen width. The items field is package-private, so other classes
 * in this package can reach the same list the adapter reads.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.entity.GoodsInfo;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.ImageOptions;
import cn.com.lordavio.market.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GoodsAdapter extends BaseAdapter {
	private Context context;
	ArrayList items;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected DisplayImageOptions imageOptions;
    private GoodsViewHolder currentHolder;
    
	public GoodsAdapter(Context context,ArrayList items){
		this.context = context;
		this.items = items;
        imageOptions = ImageOptions.defaultOptions();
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
		
		// A holder is built on every call; for a recycled row it is at once replaced by the one in
		// the row's tag.
		currentHolder = new GoodsViewHolder(this);

		if(convertView == null){

			convertView = LayoutInflater.from(context).inflate(R.layout.goods_item, parent,false);

			currentHolder.nameView = (TextView) convertView.findViewById(R.id.goodsItem_nameView);
			currentHolder.priceView = (TextView) convertView.findViewById(R.id.goodsItem_priceView);
			currentHolder.saleNumView = (TextView) convertView.findViewById(R.id.goodsItem_saleNumView);
			currentHolder.imageView = (ImageView) convertView.findViewById(R.id.goodsItem_imageView);
				    
        	convertView.setTag(currentHolder);
		}else{
			currentHolder = (GoodsViewHolder)convertView.getTag();
		}

		int screenWidth = DeviceInfo.getScreenWidth(context);
		ViewGroup.LayoutParams params = currentHolder.imageView.getLayoutParams();
		// The height is screenWidth/2 minus 10 dp in pixels, using integer division: on a 720 px
		// screen where dpToPx gives 20, that is 360 - 20 = 340. Setting the params again makes the
		// change take effect.
		params.height = screenWidth/2 - DeviceInfo.dpToPx(context, 10.0F);
		currentHolder.imageView.setLayoutParams(params);

		GoodsInfo tempInfo = (GoodsInfo) items.get(position);
		currentHolder.nameView.setText(tempInfo.getName());

		String price = tempInfo.getPrice();
		currentHolder.priceView.setText("¥" + price);

		// The empty-string prefix turns the sale count into text whatever its type, before the
		// fixed suffix is appended.
		currentHolder.saleNumView.setText("" + tempInfo.getSaleNum() + "人已买");

    	String url = "https://mall.example/" + tempInfo.getImage();
    	imageLoader.displayImage(url, currentHolder.imageView, imageOptions);
		
		return convertView;  
	} 
}
