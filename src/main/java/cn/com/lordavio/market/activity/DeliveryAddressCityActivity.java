/*
 * Lets the user pick a city within a province. It reads cityList and the province name from the
 * launching intent and shows the list through a CityListAdapter. A CityItemClickListener is built
 * with this activity. loadDistricts posts a district query for a city id, with the reply going to
 * DistrictListCallback. A result under request code 1013 is repacked under the same three keys and
 * returned with result code 1013, and this screen finishes.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This activity lets the user choose a city
 *
 */
public class DeliveryAddressCityActivity extends BaseActivity
{
    String selectedCity;
    private ListView cityListView;
    private CityListAdapter cityAdapter;
   ArrayList cityList, distList;
   String provinceName;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deliver_address_city);
        initHeader(this);
        showTitle("选择城市");
        initViews();
    }

    @SuppressWarnings("unchecked")
    private void initViews()
    {
        // The launching intent must carry a Bundle extra with a non-null cityList, since size() is
        // called on it next.
        cityList = (ArrayList) getIntent().getBundleExtra("Bundle").getSerializable("cityList");
        Log.i("AAAAA", cityList.size() + "");
        // Kept so the tap handler can pass the province along with the city.
        provinceName = getIntent().getBundleExtra("Bundle").getString("provinceName");

        cityListView = (ListView) findViewById(R.id.city_list);
        cityAdapter = new CityListAdapter(this);
        cityListView.setAdapter(cityAdapter);
        // Set listener
        cityListView.setOnItemClickListener(new CityItemClickListener(this));
    }

    /**
     * 方法描述：获取城市下的区域数据
     */
    final void loadDistricts(String cityId)
    {
        HashMap<String, String> params = new HashMap<>();
        // cityId is sent unchanged as CityId. No loading dialog is shown for this request.
        params.put("CityId", cityId);
        activity.requestPost("https://mall.example/portal/MallDistQry.do", params, new DistrictListCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case 1013:
                if (data != null)
                {
                    String provName = data.getBundleExtra("Bundle").getString("provinceName");
                    String cityName = data.getBundleExtra("Bundle").getString("cityName");
                    String distName = data.getBundleExtra("Bundle").getString("distName");
                    Intent sendIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("provinceName", provName);
                    bundle.putString("cityName", cityName);
                    bundle.putString("distName", distName);

                    // The names go back under the keys the province screen reads, which repacks
                    // them again for its own caller.
                    sendIntent.putExtra("Bundle", bundle);
                    setResult(1013, sendIntent);
                    finish();
                }
                // Runs whether or not data came back, so this screen closes on any 1013 result,
                // including one with no data.
                finish();
                break;

            default:
                break;
        }

    }
}
