/*
 * Shows the districts of one city for picking. It reads distList plus the chosen province and city
 * names from the launching intent's Bundle extra. It then attaches a DistrictAdapter and a
 * DistrictItemClickListener, both built with this activity, which handle drawing and taps.
 */
package cn.com.lordavio.market.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * This activity lets the user choose a district
 *
 */
public class DeliverAddressDistActivity extends BaseActivity
{
    String provinceName, cityName, distName;
    private ListView distListView;
    private DistrictAdapter distAdapter;
    ArrayList distList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deliver_address_dist);
        initHeader(this);
        showTitle("选择区域");
        initViews();
    }

    @SuppressWarnings("unchecked")
    private void initViews()
    {
        // The launching intent must carry a Bundle extra with a non-null distList, since size() is
        // called on it next.
        distList = (ArrayList) getIntent().getBundleExtra("Bundle").getSerializable("distList");
        Log.i("AAAAA", distList.size() + "");
        provinceName = getIntent().getBundleExtra("Bundle").getString("provinceName");
        // Kept so the tap handler can return the province and city together with the district.
        cityName = getIntent().getBundleExtra("Bundle").getString("cityName");

        distListView = (ListView) findViewById(R.id.dist_list);
        distAdapter = new DistrictAdapter(this);
        distListView.setAdapter(distAdapter);
        // Set listener
        distListView.setOnItemClickListener(new DistrictItemClickListener(this));
    }
}
