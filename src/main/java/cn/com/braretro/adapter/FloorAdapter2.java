/*
 * Shows floor entries as floor_item2 rows, each with a name and an image loaded from the mall host
 * by the shared ImageLoader with default options. A recycled row reuses the holder kept in its
 * tag, so only new rows look up their views.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.entity.FloorInfo;
import cn.com.braretro.util.ImageOptions;
import cn.com.lordavio.market.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class FloorAdapter2 extends BaseAdapter {
	private Context context;
	private ArrayList items;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected DisplayImageOptions imageOptions;
    /**
     * Holds the entry bound most recently; it is replaced on every getView call and read only
     * within it.
     */
    private FloorInfo currentFloor;
    
	public FloorAdapter2(Context context,ArrayList items){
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
		
		FloorViewHolder2 floorViewHolder = null;
		if(convertView == null){

			convertView = LayoutInflater.from(context).inflate(R.layout.floor_item2, parent,false);

            floorViewHolder = new FloorViewHolder2(this);
			floorViewHolder.nameView = (TextView) convertView.findViewById(R.id.floorItem_nameView);
			floorViewHolder.imageView = (ImageView) convertView.findViewById(R.id.floorItem_imageView);
				    
        	convertView.setTag(floorViewHolder);
		}else{
			floorViewHolder = (FloorViewHolder2)convertView.getTag();
		}

		// Every item must be a FloorInfo, or the cast throws.
		currentFloor = (FloorInfo) items.get(position);
		floorViewHolder.nameView.setText(currentFloor.getFloorName());

    	// The floor's url is appended as-is to the fixed host, so a relative path is expected; a
    	// null url becomes the text null in the address.
    	String url = "https://mall.example/" + currentFloor.getUrl();
    	imageLoader.displayImage(url, floorViewHolder.imageView, imageOptions);
		
		return convertView;  
	} 
}
