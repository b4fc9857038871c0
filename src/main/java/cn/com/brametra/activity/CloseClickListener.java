/*
 * Finishes the capture screen with close tag 1 on click, the same result the back button produces.
 */
package cn.com.brametra.activity;

import android.view.View;

/**
 * activity的关闭按钮
 *
 */
class CloseClickListener implements View.OnClickListener {
	
	final CaptureActivity activity;
	
	CloseClickListener(CaptureActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.finishWithCloseTag(1);
		
	}
	
}
