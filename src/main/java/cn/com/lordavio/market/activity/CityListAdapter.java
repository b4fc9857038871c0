/*
 * Feeds the activity's cityList to a list view, with one row per entry showing its city name.
 * Recycled rows are reused through a CityViewHolder kept in the view tag.
 */
package cn.com.lordavio.market.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.braretro.entity.ShopDeliverAddressInfo;
import cn.com.lordavio.market.R;

class CityListAdapter extends BaseAdapter {
	final DeliveryAddressCityActivity activity;
	
	CityListAdapter(DeliveryAddressCityActivity activity){
		this.activity=activity;
	}

	@Override
	public int getCount() {
		return activity.cityList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.cityList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so an id follows whatever entry sits at that index.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder;
		// A new row is inflated and its TextView looked up once. Recycled rows get the holder back
		// from the tag, so the tag must be set whenever a row is created.
		if(convertView == null){
			holder = new CityViewHolder(this);
			convertView = LayoutInflater.from(activity.activity).inflate(R.layout.city_list_item2, parent,false);
			holder.cityText=(TextView)convertView.findViewById(R.id.text_addrcity);
			convertView.setTag(holder);
		}else{
			holder = (CityViewHolder) convertView.getTag();
		}
		holder.cityText.setText(((ShopDeliverAddressInfo) activity.cityList.get(position)).getCityName());
		return convertView;
	}
}
