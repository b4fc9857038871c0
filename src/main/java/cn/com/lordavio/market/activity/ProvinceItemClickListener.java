/*
 * Reacts to a province tap. It records the province name, asks the activity to load that
 * province's cities by id, and 300 ms later reveals the row's select_address image via
 * ProvinceShowViewRunnable.
 */
package cn.com.lordavio.market.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.com.braretro.entity.ShopDeliverAddressInfo;

/**
 * @ClassName: ProvinceItemClickListener
 */
class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
    final DeliverAddressProvinceActivity activity;

    ProvinceItemClickListener(DeliverAddressProvinceActivity provinceActivity) {
        activity = provinceActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // ProvinceLoadCallback passes selectedProvince on as "provinceName", so it is set before
        // the city request.
        activity.selectedProvince = ((ShopDeliverAddressInfo) activity.provinceList.get(position)).getProvinceName();
        activity.loadCities(((ShopDeliverAddressInfo) activity.provinceList.get(position)).getProvinceId());

        ImageView imageView = (ImageView) view.findViewById(R.id.select_address);
        long delayTime = 300;
        imageView.postDelayed(new ProvinceShowViewRunnable(this, imageView), delayTime);
    }
}
