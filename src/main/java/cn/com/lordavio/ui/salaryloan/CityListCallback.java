/*
 * Fills the city spinner of the salary loan confirm screen from a city query reply. The dialog is
 * dismissed on both outcomes. When checkResponse accepts the reply, its list array is converted to
 * CityInfo objects and bound to citySpinner, whose selection listener in that activity then
 * records cityCode and cityName.
 */
package cn.com.lordavio.ui.salaryloan;

import android.widget.ArrayAdapter;

import cn.com.braretro.entity.CityInfo;
import cn.com.braretro.parser.BasicInfoConverter;
import cn.com.lordavio.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class CityListCallback implements ResultCallback
{
    final SalaryLoanConfrimActivity activity;
    
    CityListCallback(SalaryLoanConfrimActivity activity)
    {
        this.activity = activity;
    }
    
    @SuppressWarnings("rawtypes")
    @Override
    public void onFailure(Object error)
    {
        activity.activity.dismissDialog();
    }
    
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void onSuccess(Object result)
    {
        activity.activity.dismissDialog();
        JSONObject json = JSON.parseObject(result.toString());
        if (activity.activity.checkResponse(json)) {
            JSONArray jsonCity = json.getJSONArray("list");
            BasicInfoConverter infoConverter = new BasicInfoConverter();
            // The cast needs parseCityList to return an ArrayList. ArrayAdapter shows each
            // CityInfo through its toString, using the spinner_list_item layout for the closed
            // spinner.
            ArrayList<CityInfo> cityList = (ArrayList<CityInfo>) infoConverter.parseCityList(jsonCity);
            ArrayAdapter<CityInfo> adapter = new ArrayAdapter<CityInfo>(activity, R.layout.spinner_list_item, cityList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            activity.citySpinner.setAdapter(adapter);
        }
    }
}
