/*
 * Maps the default-address radio buttons of DeliverAddressAddActivity to the string flag
 * isDefaultValue: "1" for yes and "0" for no.
 */
package cn.com.lordavio.market.activity;

import android.widget.RadioGroup;

/**
 * @ClassName: DefaultAddressCheckListener2
 */
class DefaultAddressCheckListener2 implements RadioGroup.OnCheckedChangeListener {
    final DeliverAddressAddActivity activity;

    DefaultAddressCheckListener2(DeliverAddressAddActivity addActivity) {
        activity = addActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.add_default_yes:
                activity.isDefaultValue = "1";
                break;
            case R.id.add_default_no:
                activity.isDefaultValue = "0";
                // Any other checked id leaves isDefaultValue as it was.
                break;
        }
    }
}
