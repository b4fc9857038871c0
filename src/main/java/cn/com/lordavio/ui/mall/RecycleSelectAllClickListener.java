/*
 * Flips the recycle screen's editing flag, mirrors it onto the select-all check box and then calls
 * onSelectAllChanged.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;

class RecycleSelectAllClickListener implements View.OnClickListener {
	final OrderRecycleActivity activity;
	RecycleSelectAllClickListener(OrderRecycleActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View arg0) {
		
		activity.editing = !activity.editing;
		// The flag is toggled first, so both the check box and onSelectAllChanged see the new
		// value.
		activity.selectAllCheckBox.setChecked(activity.editing);
		activity.onSelectAllChanged();
		
	}
	
}
