/*
 * Handles the city-list reply for DeliverAddressProvinceActivity. After the dialog is dismissed
 * and checkResponse passes, a non-empty "list" array is parsed into cityList.
 * DeliveryAddressCityActivity is then started for a result with the cities and the chosen province
 * name.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.com.braretro.parser.RegionParser;
import com.melvitix.http.client.ResultCallback;

/**
 * @ClassName: ProvinceLoadCallback
 */
class ProvinceLoadCallback implements ResultCallback {
    final DeliverAddressProvinceActivity activity;

    ProvinceLoadCallback(DeliverAddressProvinceActivity provinceActivity) {
        activity = provinceActivity;
    }

    @Override
    public void onFailure(Object obj) {
        activity.activity.dismissDialog();
    }

    @Override
    public void onSuccess(Object obj) {

        activity.activity.dismissDialog();

        JSONObject body = JSON.parseObject(obj.toString());

        if (!activity.activity.checkResponse(body)) {
            return;
        }

        JSONArray array = body.getJSONArray("list");

        // An empty city list starts nothing, so the user stays on the province screen.
        if (array.size() > 0) {

            activity.cityList = new RegionParser().parseCities(array);

            Intent intent = new Intent(activity, DeliveryAddressCityActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cityList", activity.cityList);
            bundle.putString("provinceName", activity.selectedProvince);
            intent.putExtra("Bundle", bundle);
            // Request code 1013 equals the result code that DistrictItemClickListener returns.
            activity.startActivityForResult(intent, 1013);
        }

    }
}
