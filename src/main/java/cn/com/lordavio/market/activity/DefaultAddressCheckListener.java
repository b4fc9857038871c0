/*
 * Maps the default-address radio choice to the string flag isDefaultValue: "1" for yes and "0" for
 * no. Any other checked id leaves the flag as it was.
 */
package cn.com.lordavio.market.activity;

import android.widget.RadioGroup;

import cn.com.lordavio.market.R;

class DefaultAddressCheckListener implements RadioGroup.OnCheckedChangeListener {

	final DeliveryAddressAlterActivity activity;
	
	DefaultAddressCheckListener(DeliveryAddressAlterActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId){
		case R.id.add_default_yes:
			activity.isDefaultValue="1";
			break;
		case R.id.add_default_no:
			activity.isDefaultValue="0";
			break;
		}
	}

}
