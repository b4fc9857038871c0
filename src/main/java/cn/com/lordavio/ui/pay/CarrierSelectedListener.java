package cn.com.lordavio.ui.pay;

import android.view.View;
import android.widget.AdapterView;

/** 运营商选取监听器 */
class CarrierSelectedListener implements AdapterView.OnItemSelectedListener {
    final PaymentMainActivity activity;

    CarrierSelectedListener(PaymentMainActivity activity) {
        this.activity = activity;
    }

    /**
     * phoneType is sent as PhoneType in the recharge request, and areaCod goes to the confirm
     * screen, so both change together. An unlisted label leaves both unchanged.
     */
    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        String selectedItem = (String)parent.getSelectedItem();
        if (selectedItem.equals("移动")) {
            activity.phoneType = "0";
            activity.areaCod = "5200014201";
        } else if (selectedItem.equals("联通")) {
            activity.phoneType = "1";
            activity.areaCod = "5200024201";
        } else if (selectedItem.equals("电信")) {
            activity.phoneType = "2";
            activity.areaCod = "5200034201";
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
