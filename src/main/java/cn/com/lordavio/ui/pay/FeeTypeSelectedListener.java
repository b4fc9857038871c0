/*
 * Reacts to the fee type spinner by setting the activity's feeType, billType and usrTyp codes,
 * then shows either the phone panel or the shared water and electricity panel. For water and
 * electricity it reloads the region spinner with that fee's list of regions. Only the water branch
 * attaches a region listener, which later sets waterLocalized and areaCod. A label that is not
 * listed changes nothing.
 */
package cn.com.lordavio.ui.pay;

import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.util.FormatUtils;
import cn.com.lordavio.R;

/** 费用类别变更监听器 */
class FeeTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final PaymentMainActivity activity;

    FeeTypeSelectedListener(PaymentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        String selectedItem = (String)parent.getSelectedItem();
        // The phone branch leaves areaCod alone; CarrierSelectedListener sets it when a carrier is
        // picked.
        if (selectedItem.equals("话费")) {
            activity.feeType = "0";
            activity.billType = "M";
            activity.usrTyp = "I1";
            activity.phoneLayout.setVisibility(View.VISIBLE);
            activity.waterLayout.setVisibility(View.GONE);
        } else if (selectedItem.equals("水费")) {
            activity.feeType = "1";
            activity.billType = "W";
            activity.usrTyp = "D4";
            FormatUtils.setupSpinnerAdapter(activity, activity.localizedSpinner, R.array.water_localized);
            activity.phoneLayout.setVisibility(View.GONE);
            activity.waterLayout.setVisibility(View.VISIBLE);
            // 设置地区变更监听器
            activity.localizedSpinner.setOnItemSelectedListener(new RegionSelectedListener(this));
        } else if (selectedItem.equals("电费")) {
            activity.feeType = "2";
            activity.billType = "E";
            activity.usrTyp = "D1";
            // Electricity sets areaCod and electLocalized directly here, and this branch attaches
            // no region listener of its own.
            activity.areaCod = "52000000";
            FormatUtils.setupSpinnerAdapter(activity, activity.localizedSpinner, R.array.elect_localized);
            activity.electLocalized = "0000";
            activity.phoneLayout.setVisibility(View.GONE);
            activity.waterLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
