/*
 * Edits an existing delivery address. fillFields looks up the views and reads the
 * DeliverAddressInfo passed under Add_Bundle / add_info. It copies that record into the form, the
 * province, city and district names, and the default-address radio state. After listeners are
 * bound it requests the province list through AddressListCallback2. The area text opens the
 * province picker under request code 1013, and the three names are replaced on return. Submit
 * posts the form plus AddrSeq if the tap is not rejected as too fast and validation passes;
 * AddressSelectCallback receives the reply.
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

import cn.com.braretro.entity.DeliverAddressInfo;
import cn.com.braretro.util.ClickDebounce;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This activity edits an existing delivery address
 *
 */
public class DeliveryAddressAlterActivity extends BaseActivity implements View.OnClickListener
{
    private Button submitButton;
    EditText consigneeEdit, detailAddrEdit;
    private Intent intent;
    /**
     * Seeded from the stored address in fillFields, so an unchanged area still submits its
     * original names.
     */
    private String provName, cityName, distName, areaName;

    /**
     * Supplies both the initial form values and the AddrSeq sent with the update.
     */
    private DeliverAddressInfo addressInfo;
    private RadioButton defaultYesRadio, defaultNoRadio;
    private RadioGroup defaultGroup;
    private EditText mobileEdit, postCodeEdit;
    /**
     * Handed to the province picker as it stands at tap time and may be null. The province screen
     * then uses an empty list.
     */
    ArrayList provinceList, cityList;
    private TextView  areaText;

    Boolean isDefault = false;
    /**
     * Replaced in fillFields by the stored address's default flag. The radio group's listener,
     * built with this activity, can change it afterwards.
     */
    String isDefaultValue = "0";
    TextWatcher firstWatcher = new AddressLengthWatcher(this);
    TextWatcher secondWatcher = new NameLengthWatcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deliver_address_alter);
        initHeader(this);
        showTitle("修改收货地址");
        // Must run before bindListeners, which attaches listeners to the views this method looks
        // up.
        fillFields();
        bindListeners();
        loadProvinces();
    }

    private void bindListeners()
    {
        areaText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        defaultGroup.setOnCheckedChangeListener(new DefaultAddressCheckListener(this));
    }

    private void fillFields()
    {
        consigneeEdit = (EditText) findViewById(R.id.add_name);
        mobileEdit = (EditText) findViewById(R.id.add_mobile);
        detailAddrEdit = (EditText) findViewById(R.id.add_detail_addr);
        postCodeEdit = (EditText) findViewById(R.id.add_post_code);
        submitButton = (Button) findViewById(R.id.add_submit);
        defaultGroup = (RadioGroup) findViewById(R.id.add_default_group);
        defaultYesRadio = (RadioButton) findViewById(R.id.add_default_yes);
        defaultNoRadio = (RadioButton) findViewById(R.id.add_default_no);
        areaText = (TextView) findViewById(R.id.add_addr_text);

        // 获取待修改的地址信息
        addressInfo = (DeliverAddressInfo) getIntent().getBundleExtra("Add_Bundle").getSerializable("add_info");

        // The launching intent must carry the Add_Bundle extra with a non-null add_info, because
        // its getters are called right away.
        consigneeEdit.setText(addressInfo.getConsignee());
        mobileEdit.setText(addressInfo.getMobile());
        // String.valueOf and append turn a null part into the text "null". Province "A", city "B"
        // and district "C" show as "ABC", with no separator.
        areaText.setText(new StringBuilder(String.valueOf(addressInfo.getProv())).append(addressInfo.getCity()).append(addressInfo.getDist()).toString());
        postCodeEdit.setText(addressInfo.getPostCode());
        detailAddrEdit.setText(addressInfo.getDetailAddr());
        String def = addressInfo.getIsDefault();
        provName = addressInfo.getProv();
        cityName = addressInfo.getCity();
        distName = addressInfo.getDist();
        // Only the exact string "1" counts as default. null, "0" or any other value selects No.
        if ("1".equals(def))
        {
            // Both radios are set explicitly so the group shows exactly one checked button
            // matching isDefaultValue.
            defaultYesRadio.setChecked(true);
            defaultNoRadio.setChecked(false);
            isDefaultValue = "1";
        }
        else
        {
            defaultNoRadio.setChecked(true);
            defaultYesRadio.setChecked(false);
            isDefaultValue = "0";
        }
    }

    /**
     * 提交地址信息
     */
    private void submitUpdate()
    {
        // No loading dialog is shown before this request.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("Prov", provName);
        params.put("City", cityName);
        params.put("Dist", distName);
        params.put("Mobile", mobileEdit.getText().toString());
        params.put("DetailAddr", detailAddrEdit.getText().toString());
        params.put("PostCode", postCodeEdit.getText().toString());
        params.put("Consignee", consigneeEdit.getText().toString());
        params.put("IsDefaultVal", isDefaultValue);
        // Identifies the stored record; every other field is sent with its current edited value.
        params.put("AddrSeq", addressInfo.getAddrSeq());
        activity.requestPost("https://mall.example/portal/MemberUpdAddress.do", params, new AddressSelectCallback(this));
    }

    // Load provinces
    private void loadProvinces()
    {
        HashMap<String, String> params = new HashMap<String, String>();
        activity.requestPost("https://mall.example/portal/MallProvinceQry.do", params, new AddressListCallback2(this));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.add_addr_text:
                intent = new Intent(this, DeliverAddressProvinceActivity.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("provinceList", provinceList);

                intent.putExtra("Bundle", bundle);
                // Same request code as the add screen uses, so onActivityResult below handles the
                // picker's reply.
                startActivityForResult(intent, 1013);
                break;

            case R.id.add_city_text:
                intent = new Intent();
                intent.setClass(activity, DeliveryAddressCityActivity.class);
                startActivityForResult(intent, 1013);
                break;
            case R.id.add_submit:
                // 点击过快判断
                if(!ClickDebounce.isFastClick())
                {
                    // Checks stop at the first empty field, so only one toast appears and nothing
                    // is posted.
                    if (validateInput()) submitUpdate();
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
        // Order decides which toast appears when several fields are empty: consignee, mobile,
        // area, post code, then detail address. trim() makes input that is only whitespace count
        // as empty.
        if ("".equals(consigneeEdit.getText().toString().trim()))
        {
            ToastUtils.showToast(this, "收货人未填写", Toast.LENGTH_SHORT);
            return false;
        }
        if ("".equals(mobileEdit.getText().toString().trim()))
        {
            ToastUtils.showToast(this, "手机号码为空", Toast.LENGTH_SHORT);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not read; only the request code selects the branch.
        switch (requestCode)
        {
            case 1013:
                // A null data, as after backing out of the picker, keeps the names loaded from the
                // stored address.
                if (data != null)
                {
                    provName = data.getBundleExtra("Bundle").getString("provinceName");
                    cityName = data.getBundleExtra("Bundle").getString("cityName");
                    distName = data.getBundleExtra("Bundle").getString("distName");
                    // Concatenated with no separator, matching how fillFields builds the same
                    // text.
                    areaName = provName + cityName + distName;
                    areaText.setText(areaName);
                }
                break;

            default:
                break;
        }

    }
}
