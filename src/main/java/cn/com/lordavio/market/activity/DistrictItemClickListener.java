/*
 * Finishes the district pick. It stores the tapped district's name and returns the province, city
 * and district names in a "Bundle" extra with result code 1013. It then finishes the activity and,
 * 300 ms later, shows the row's select_address image through ShowViewRunnable2.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.com.braretro.entity.ShopDeliverAddressInfo;

/**
 * @ClassName: DistrictItemClickListener
 */
class DistrictItemClickListener implements AdapterView.OnItemClickListener {
    final DeliverAddressDistActivity activity;

    DistrictItemClickListener(DeliverAddressDistActivity distActivity) {
        activity = distActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        activity.distName = ((ShopDeliverAddressInfo) activity.distList.get(position)).getDistName();

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("provinceName", activity.provinceName);
        bundle.putString("cityName", activity.cityName);
        bundle.putString("distName", activity.distName);
        intent.putExtra("Bundle", bundle);
        // This is the same code, 1013, that ProvinceLoadCallback uses as its request code for the
        // city screen.
        activity.setResult(1013, intent);
        activity.finish();

        ImageView imageView = (ImageView) view.findViewById(R.id.select_address);
        long delayTime = 300;
        // postDelayed runs the runnable on the view's thread after the delay.
        imageView.postDelayed(new ShowViewRunnable2(this, imageView), delayTime);
    }
}
