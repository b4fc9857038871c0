/*
 * Shows MessageInfo entries as message_item rows with a title, a pull date and an image requested
 * from the mall's image query endpoint by the entry's seq. Image loading uses
 * ImageOptions.plainOptions, while the other image adapters in this package use defaultOptions.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.braretro.entity.MessageInfo;
import cn.com.braretro.util.ImageOptions;
import cn.com.lordavio.market.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected DisplayImageOptions imageOptions;
    /**
     * Holds the entry bound most recently; it is overwritten on every getView call.
     */
    private MessageInfo currentMessage;
    
	public MessageAdapter(Context context,ArrayList items){
		this.context = context;
		this.items = items;
        imageOptions = ImageOptions.plainOptions();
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
		
		MessageViewHolder messageViewHolder = null;
		if(convertView == null){

			convertView = LayoutInflater.from(context).inflate(R.layout.message_item, parent,false);

			messageViewHolder = new MessageViewHolder(this);
			messageViewHolder.titleView = (TextView) convertView.findViewById(R.id.messageItem_titleView);
			messageViewHolder.dateView = (TextView) convertView.findViewById(R.id.messageItem_dateView);
			messageViewHolder.imageView = (ImageView) convertView.findViewById(R.id.messageItem_imageView);
				    
        	convertView.setTag(messageViewHolder);
		}else{
			messageViewHolder = (MessageViewHolder)convertView.getTag();
		}

		currentMessage = (MessageInfo) items.get(position);

		// Each bind first resets the image to the local default drawable, so a reused row does not
		// show the previous message's image while the new one loads.
		messageViewHolder.imageView.setImageResource(R.drawable.message_image_default);
		messageViewHolder.titleView.setText(currentMessage.getTitle());
		messageViewHolder.dateView.setText(currentMessage.getPullDate());

    	// The seq is sent as a query parameter; a null seq yields the literal text null in the
    	// URL.
    	String url = "https://mall.example/portal/MarketInfoImageQry.do?MarketInfoSeq=" + currentMessage.getMarketInfoSeq();
    	imageLoader.displayImage(url, messageViewHolder.imageView, imageOptions);
		
		
		return convertView;  
	} 
}
