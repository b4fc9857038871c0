/*
 * Mirrors a check box into the evaluate activity's reviewText field, storing the string "1" when
 * it is checked and "0" when it is not.
 */
package cn.com.lordavio.ui.mall;

import android.widget.CompoundButton;

class EvaluateCheckListener implements CompoundButton.OnCheckedChangeListener {
	final OrderEvaluateActivity activity;
	EvaluateCheckListener(OrderEvaluateActivity activity)
	{
		super();
		this.activity=activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if(isChecked){
			activity.reviewText = "1";
		}else{
			activity.reviewText = "0";
		}
	}

}
