/*
 * Lists the member's delivery addresses and returns the chosen one. At creation it requests the
 * address list through AddressListCallback built with this activity. It also wires back, add and
 * item-choose listeners that receive this activity. The hardware back key packs chosenAddress into
 * the result and finishes. Results from request codes 1011 and 1012 carry a replacement list that
 * becomes both addressList and displayList and gets a new DeliverAddressAdapter.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.braretro.adapter.DeliverAddressAdapter;
import cn.com.braretro.entity.DeliverAddressInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This activity lists the member's delivery addresses
 *
 */
public class DeliveryAddressActivity extends BaseActivity
{
    private TextView titleText;

    private ArrayList addressList;
    /**
     * After each result this is the same list object as addressList, not a copy.
     */
    ArrayList displayList;
    ListView addressListView;
    private Button addButton;
    // The chosen address
    DeliverAddressInfo chosenAddress;

    DeliverAddressAdapter addressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delivery_address_activity);
        initHeader(this);

        initViews();
        loadAddresses();
    }

    private void initViews()
    {
        addressListView = (ListView) findViewById(R.id.address_list);
        addButton = (Button) findViewById(R.id.address_add_button);
        titleText = (TextView) findViewById(R.id.title_text);
        titleText.setText("收货地址");
        findViewById(R.id.back_img_view).setOnClickListener(new AddressBackClickListener(this));
        addButton.setOnClickListener(new AddAddressClickListener(this));
        addressListView.setOnItemClickListener(new AddressChooseListener(this));

    }

    /**
     * 方法描述：加载本页面需要数据
     */
    private void loadAddresses()
    {
        HashMap<String, String> params = new HashMap<String, String>();
        // The dialog is shown before the request is posted.
        activity.showDialog();
        activity.requestPost("https://mall.example/portal/QueryMemberAddress.do", params, new AddressListCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the back key takes this path; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            Intent i = new Intent();
            Bundle bundle = new Bundle();

            bundle.putSerializable("Choose_addr", chosenAddress);

            i.putExtra("Bundle", bundle);

            // The caller receives result code 1003. Returning true after finish() keeps the
            // default back handling from also running.
            setResult(1003, i);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case 1011:
                if (data != null)
                {
                    // changedAddr holds the whole updated list, which replaces the current one
                    // rather than being merged into it.
                    addressList = (ArrayList) data.getBundleExtra("Bundle").getSerializable("changedAddr");
                    displayList = addressList;
                    // A fresh adapter is set instead of updating the old one, so the list redraws
                    // entirely from the returned data.
                    addressAdapter = new DeliverAddressAdapter(this, displayList, this);
                    addressListView.setAdapter(addressAdapter);

                }

                break;
            case 1012:
                if (data != null)
                {
                    // Same refresh as for 1011, but the list arrives under add_Addr.
                    addressList = (ArrayList) data.getBundleExtra("Bundle").getSerializable("add_Addr");
                    displayList = addressList;
                    addressAdapter = new DeliverAddressAdapter(this, displayList, this);
                    addressListView.setAdapter(addressAdapter);
                }

                break;

            default:
                break;
        }

    }
}
