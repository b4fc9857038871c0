/*
 * Lets the user pick a province and relays the final province, city and district names back to its
 * caller. It reads provinceList from the launching intent, falling back to an empty list, and
 * shows it through a ProvinceAdapter. A ProvinceItemClickListener is built with this activity.
 * loadCities posts a city query whose reply goes to ProvinceLoadCallback. Any result arriving
 * under request code 1013 is repacked, returned with result code 1013, and the activity finishes.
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
 * This activity lets the user choose a province
 *
 */
public class DeliverAddressProvinceActivity extends BaseActivity
{
    String selectedProvince;
    private ListView provinceListView;
    private ProvinceAdapter provinceAdapter;
    ArrayList provinceList, cityList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deliver_address_province);
        initHeader(this);
        showTitle("选择省份");
        initViews();
    }

    @SuppressWarnings("unchecked")
    private void initViews()
    {
        // 获取转递的数据信息
        provinceList = (ArrayList) getIntent().getBundleExtra("Bundle").getSerializable("provinceList");
        // Callers can pass a null list, for example when their own province reply has not arrived.
        // The empty list keeps size() and the adapter from receiving null.
        if (provinceList == null)
        {
            provinceList = new ArrayList();
        }
        Log.i("AAAAA", provinceList.size() + "");

        provinceListView = (ListView) findViewById(R.id.province_list);
        provinceAdapter = new ProvinceAdapter(this);
        provinceListView.setAdapter(provinceAdapter);

        // Set listener
        provinceListView.setOnItemClickListener(new ProvinceItemClickListener(this));
    }

    /**
     * 方法描述：获取省份下的城市数据
     */
    final void loadCities(String proviceId)
    {
        // proviceId is sent unchanged as ProvinceId. No loading dialog is shown for this request.
        HashMap<String, String> params = new HashMap<>();
        params.put("ProvinceId", proviceId);
        activity.requestPost("https://mall.example/portal/MallCityQry.do", params, new ProvinceLoadCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case 1013:
                // With no data, nothing is returned and this screen stays open for another pick.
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

                    sendIntent.putExtra("Bundle", bundle);
                    // The names go back under the same keys the callers read, so the choice passes
                    // up the chain unchanged.
                    setResult(1013, sendIntent);
                    // Finishing here returns straight to the caller without the user pressing
                    // back.
                    finish();
                }
                break;

            default:
                break;
        }

    }
}
