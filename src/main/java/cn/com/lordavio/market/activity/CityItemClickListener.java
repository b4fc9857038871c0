/*
 * On a tap on a city row, records the city name and passes the city id to activity.loadDistricts.
 */
package cn.com.lordavio.market.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.com.braretro.entity.ShopDeliverAddressInfo;
import cn.com.lordavio.market.R;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	final DeliveryAddressCityActivity activity;
	
	CityItemClickListener(DeliveryAddressCityActivity activity){
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedCity=((ShopDeliverAddressInfo) activity.cityList.get(position)).getCityName();
		activity.loadDistricts(((ShopDeliverAddressInfo) activity.cityList.get(position)).getCityId());
		ImageView checkdImg=(ImageView)view.findViewById(R.id.img_city_checked);
		// ShowViewRunnable makes the check mark visible once this 300 ms post fires.
		checkdImg.postDelayed(new ShowViewRunnable(this,checkdImg), 300);
	}
}
