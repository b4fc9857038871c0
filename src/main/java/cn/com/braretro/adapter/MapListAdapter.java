/*
 * Renders a list of plain maps as map_list_item rows, each showing the text and icon stored under
 * the map's text and icon keys.
 */
package cn.com.braretro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lordavio.market.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hides the unchecked warnings raised by assigning a raw ArrayList to the HashMap-typed field and
 * reading each element as HashMap<String, Object>.
 */
@SuppressWarnings("unchecked")
public class MapListAdapter extends BaseAdapter{
	
	private Context context;
	private ArrayList<HashMap> items;
	
	public MapListAdapter(Context context,ArrayList items){
		this.context = context;
		this.items = items;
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
		
		MapListViewHolder viewHolder = null;
		if(convertView == null){

			convertView = LayoutInflater.from(context).inflate(R.layout.map_list_item, parent,false);

			viewHolder = new MapListViewHolder(this);

			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.mapListItem_iconView);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.mapListItem_textView);
				    
        	convertView.setTag(viewHolder);
		}else{
			viewHolder = (MapListViewHolder)convertView.getTag();
		}

		HashMap<String, Object> tempMap = items.get(position);
		// The text value must be a String or absent. The icon must be an Integer drawable resource
		// id, since a missing icon makes the unboxing throw NullPointerException.
		viewHolder.textView.setText((String) tempMap.get("text"));
		viewHolder.iconView.setImageResource((Integer) tempMap.get("icon"));

		return convertView;  
	}

}
