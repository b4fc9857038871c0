/*
 * Binds ShopGoodsCollectionInfo items to collection_item rows for MineCollectActivity, each with a
 * name, price, image from the mall host and a delete button. The context, items and activity
 * fields are read by CollectionDeleteListener and DeleteResponseCallback, which post the delete
 * through the activity and, on success, remove the entry here and refresh the list. Selection
 * state lives in selectedMap, keyed by position; setAllSelected fills or clears it and then
 * redraws.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.entity.ShopGoodsCollectionInfo;
import cn.com.braretro.util.DeviceInfo;
import cn.com.braretro.util.ImageOptions;
import cn.com.lordavio.market.R;
import cn.com.lordavio.market.activity.MineCollectActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CollectionAdapter extends BaseAdapter {
	Context context;
	/**
	 * Each element must be a ShopGoodsCollectionInfo, since getView and the delete listener both
	 * cast to it.
	 */
	ArrayList items;
	MineCollectActivity activity;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions imageOptions;
	private CollectionViewHolder currentHolder;
	/**
	 * Maps an Integer position to a Boolean; when the map is empty, every bound row hides its
	 * selected layout.
	 */
	private Map selectedMap = new HashMap();
	
	public CollectionAdapter(Context context, ArrayList items, MineCollectActivity activity){
		this.context = context;
		this.items = items;
		this.activity = activity;
        imageOptions = ImageOptions.defaultOptions();
	}
	
	/**
	 * Selecting all stores TRUE under each index, so 3 items give keys 0, 1 and 2; deselecting
	 * clears the map. notifyDataSetChanged then makes the list rebind its visible rows.
	 */
	public void setAllSelected(boolean isAllSelected) {
        if (isAllSelected) {
        	for (int i = 0; i < items.size(); i++) {
				selectedMap.put(i, isAllSelected);
			}      
        } else {
        	selectedMap.clear();
        }
        notifyDataSetChanged();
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
		
		// For a recycled row, this new holder is replaced by the one stored in the row's tag.
		currentHolder = new CollectionViewHolder(this);

		if(convertView == null){

			convertView = LayoutInflater.from(context).inflate(R.layout.collection_item, parent,false);
				
			// 获取控件对象
			currentHolder.checkLayout = (LinearLayout) convertView.findViewById(R.id.layoutCheckbox);
			currentHolder.imageView = (ImageView) convertView.findViewById(R.id.collectionItem_imageView);
			currentHolder.deleteButton = (ImageView) convertView.findViewById(R.id.collectionItem_deleteButton);
			currentHolder.nameView = (TextView) convertView.findViewById(R.id.collectionItem_nameView);
			currentHolder.priceView = (TextView) convertView.findViewById(R.id.collectionItem_priceView);
			currentHolder.selectedLayout = (LinearLayout) convertView.findViewById(R.id.collectionItem_selectedLayout);
			currentHolder.actionLayout = (LinearLayout) convertView.findViewById(R.id.collectionItem_actionLayout);
				    
        	convertView.setTag(currentHolder);
		}else{
			currentHolder = (CollectionViewHolder)convertView.getTag();
		}
		
		int screenWidth = DeviceInfo.getScreenWidth(context);
    	ViewGroup.LayoutParams params = currentHolder.imageView.getLayoutParams();
    	// The division is integer division: on a 1080 px screen where dpToPx returns 30, the
    	// height is 540 - 30 = 510 px.
    	params.height = screenWidth/2 - DeviceInfo.dpToPx(context, 10.0F);
    	currentHolder.imageView.setLayoutParams(params);
    	
    	currentHolder.deleteButton.setTag(position);
        // The listener captures this position and looks the item up again when it is clicked.
        currentHolder.deleteButton.setOnClickListener(new CollectionDeleteListener(this,position));
        
        ///decide to visible or gone;
        if(!selectedMap.isEmpty()){  //有数据时
        	// A position with no entry counts as not selected.
        	if (Boolean.TRUE.equals(selectedMap.get(position))) {
        		currentHolder.selectedLayout.setVisibility(View.VISIBLE);
              } 
        } else{   //无数据时
        	currentHolder.selectedLayout.setVisibility(View.GONE);
        }
        
        ShopGoodsCollectionInfo currentGoods = (ShopGoodsCollectionInfo) items.get(position);
        currentHolder.nameView.setText(currentGoods.getProductName());
        currentHolder.priceView.setText("￥"+currentGoods.getPrice());
        
    	// A null image path becomes the text null after the host.
    	String url = "https://mall.example/" + currentGoods.getImgUrl();
    	imageLoader.displayImage(url, currentHolder.imageView, imageOptions);
		
		return convertView;  
	} 
}
