/*
 * Collects a new delivery address and posts it to the server. On creation it binds views and
 * listeners and requests the province list, handled by AddressLoadCallback2 built with this
 * activity. Tapping the area text opens the province picker under request code 1013. The returned
 * province, city and district names fill provName, cityName, distName and the area text. Tapping
 * submit posts the form fields plus isDefaultValue, if the tap is not rejected as too fast and
 * validateInput passes; AddAddressCallback receives the reply.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.util.ClickDebounce;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This activity adds a new delivery address
 *
 */
public class DeliverAddressAddActivity extends BaseActivity implements View.OnClickListener
{
    private Button submitButton;
    EditText consigneeEdit, detailAddrEdit;
    private Intent intent;
    /**
     * Set only in onActivityResult from the picker's result. They stay null until a choice comes
     * back.
     */
    private String provName, cityName, distName, areaName;
    private RadioGroup defaultGroup;
    private RadioButton defaultYesRadio, defaultNoRadio;
    private EditText mobileEdit, postCodeEdit;
    /**
     * Handed to the province picker as it stands at tap time; it is null if nothing has assigned
     * it.
     */
    ArrayList provinceList, distList;
    private TextView areaText;

    Boolean isDefaultFlag = false;
    /**
     * Sent as IsDefaultVal. It stays "0" unless the radio group's listener, built with this
     * activity, changes it.
     */
    String isDefaultValue = "0";
    TextWatcher firstWatcher = new AddressDetailLengthWatcher(this);
    TextWatcher secondWatcher = new ReceiverNameLengthWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deliver_address_add);
        initHeader(this);
        showTitle("增加收货地址");
        findViews();
        // Must run after findViews, because it attaches listeners to the views that method looks
        // up.
        bindListeners();
        // Unlike submitAddress, this request does not call showDialog first.
        loadProvinces();
    }

    private void findViews()
    {
        areaText = (TextView) findViewById(R.id.add_addr_text);
        consigneeEdit = (EditText) findViewById(R.id.add_name);
        mobileEdit = (EditText) findViewById(R.id.add_mobile);
        detailAddrEdit = (EditText) findViewById(R.id.add_detail_addr);
        postCodeEdit = (EditText) findViewById(R.id.add_post_code);
        submitButton = (Button) findViewById(R.id.add_submit);
        defaultGroup = (RadioGroup) findViewById(R.id.add_default_group);
        defaultYesRadio = (RadioButton) findViewById(R.id.add_default_yes);
        defaultNoRadio = (RadioButton) findViewById(R.id.add_default_no);

    }

    private void bindListeners()
    {
        areaText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        defaultGroup.setOnCheckedChangeListener(new DefaultAddressCheckListener2(this));
    }

    /**
     * 提交地址信息
     */
    private void submitAddress()
    {
        activity.showDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        // The three names come from the picker. validateInput requires the area text, which
        // onActivityResult fills together with these names, to be non-empty.
        params.put("Prov", provName);
        params.put("City", cityName);
        params.put("Dist", distName);
        // Sent as typed; this screen's validateInput does not examine the mobile field.
        params.put("Mobile", mobileEdit.getText().toString());
        params.put("DetailAddr", detailAddrEdit.getText().toString());
        params.put("PostCode", postCodeEdit.getText().toString());
        params.put("Consignee", consigneeEdit.getText().toString());
        params.put("IsDefaultVal", isDefaultValue);
        activity.requestPost("https://mall.example/portal/MemberAddNewAddress.do", params, new AddAddressCallback(this));
    }

    // Load provinces
    private void loadProvinces()
    {
        HashMap<String, String> params = new HashMap<String, String>();
        activity.requestPost("https://mall.example/portal/MallProvinceQry.do", params, new AddressLoadCallback2(this));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.add_addr_text:
                intent = new Intent(this, DeliverAddressProvinceActivity.class);

                Bundle bundle = new Bundle();
                // May be null. The province screen substitutes an empty list in that case.
                bundle.putSerializable("provinceList", provinceList);

                intent.putExtra("Bundle", bundle);
                // 1013 is the request code onActivityResult switches on. The picker chain passes
                // its result back under it.
                startActivityForResult(intent, 1013);
                break;

            case R.id.add_submit:
                // 点击过快判断
                if(!ClickDebounce.isFastClick())
                {
                    // Checks stop at the first empty field, so only one toast appears and nothing
                    // is posted.
                    if (validateInput()) submitAddress();
                }

                break;
        }
    }

    /**
     * 方法描述：输入信息验证
     *
     * @return boolean false 输入信息不合规
     */
    private boolean validateInput()
    {
        // trim() makes input that is only whitespace count as empty. Order of checks: consignee,
        // area, post code, then detail address.
        if ("".equals(consigneeEdit.getText().toString().trim()))
        {
            ToastUtils.showToast(this, "收货人未填写", Toast.LENGTH_SHORT);
            return false;
        }
        if ("".equals(areaText.getText().toString().trim()))
        {
            ToastUtils.showToast(this, "地址为空", Toast.LENGTH_SHORT);
            return false;
        }
        if ("".equals(postCodeEdit.getText().toString().trim()))
        {
            ToastUtils.showToast(this, "邮政编码为空", Toast.LENGTH_SHORT);
            return false;
        }
        if ("".equals(detailAddrEdit.getText().toString().trim()))
        {
            ToastUtils.showToast(this, "详细地址为空", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read; only the request code selects the branch.
        switch (requestCode)
        {
            case 1013:
                // data is null when the picker closes without setting a result, for example on
                // back. The earlier choice then stays in place.
                if (data != null)
                {
                    provName = data.getBundleExtra("Bundle").getString("provinceName");
                    cityName = data.getBundleExtra("Bundle").getString("cityName");
                    distName = data.getBundleExtra("Bundle").getString("distName");
                    // Plain concatenation with no separator: "A" + "B" + "C" gives "ABC". A null
                    // part would appear as the text "null".
                    areaName = provName + cityName + distName;
                    areaText.setText(areaName);
                }
                break;

            default:
                break;
        }

    }
}
