/*
 * Binds SearchInfo results to search_result_item rows showing a name, a price and a network image
 * sized from the screen width. Each bind takes the holder from the row tag when the row is
 * recycled, resets the image height, then sets the text and image.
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
import cn.com.lordavio.market.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SearchResultAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected DisplayImageOptions imageOptions;
    private SearchResultViewHolder currentHolder;
    
	public SearchResultAdapter(Context context,ArrayList items){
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
		// A holder is created on every call but is kept only for a newly inflated row.
		currentHolder = new SearchResultViewHolder(this);

		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.search_result_item, parent,false);

            currentHolder.nameView = (TextView) convertView.findViewById(R.id.searchResultItem_nameView);
			currentHolder.priceView = (TextView) convertView.findViewById(R.id.searchResultItem_priceView);
			currentHolder.extraView = (TextView) convertView.findViewById(R.id.searchResultItem_extraView);
			currentHolder.imageView = (ImageView) convertView.findViewById(R.id.searchResultItem_imageView);
				    
        	convertView.setTag(currentHolder);
		}else{
			currentHolder = (SearchResultViewHolder)convertView.getTag();
		}

		int screenWidth = DeviceInfo.getScreenWidth(context);
    	ViewGroup.LayoutParams params = currentHolder.imageView.getLayoutParams();
    	// Integer division halves the screen width before 10 dp in pixels is subtracted: a 1081 px
    	// screen where dpToPx returns 30 gives 540 - 30 = 510.
    	params.height = screenWidth/2 - DeviceInfo.dpToPx(context, 10.0F);
    	currentHolder.imageView.setLayoutParams(params);
		// extraView is hidden on every bind, so no search row shows it.
		currentHolder.extraView.setVisibility(View.GONE);

		SearchInfo tempInfo = (SearchInfo) items.get(position);
		currentHolder.nameView.setText(tempInfo.getCmname());

		String price = tempInfo.getPrice();
		currentHolder.priceView.setText("¥"+ price);

    	// The result's image path is appended to the fixed mall host and loaded asynchronously
    	// with the default options.
    	String url = "https://mall.example/" + tempInfo.getImgurl();
    	imageLoader.displayImage(url, currentHolder.imageView, imageOptions);
		
		return convertView;  
	} 
}
