/*
 * Starts a withdrawal on click, but only when the activity's validateAmount returns true;
 * otherwise confirmTransfer is not called.
 */
package cn.com.lordavio.ui.saveing;

import android.view.View;

/**
 * 取款触发事件
 * Class File Name:FetchEnterClickListener.java 
 */
class FetchEnterClickListener implements View.OnClickListener {
	final SaveFetch_EnterActivity activity;

	FetchEnterClickListener(SaveFetch_EnterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateAmount()) {
			activity.confirmTransfer();
		}
	}

}
