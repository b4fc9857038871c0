/*
 * Closes the withdrawal finish screen on click, reporting result code 100 to the screen that
 * opened it with request code 101, then applies the transition with arguments 0 and 1.
 */
package cn.com.lordavio.ui.saveing;

import android.view.View;

import cn.com.braretro.util.ActivityTransitionUtils;

/**
 * 完成操作，退出页面事件
 * Class File Name:FetchFinishClickListener.java
 */
class FetchFinishClickListener implements View.OnClickListener {
	final SaveFetch_FinishActivity activity;

	FetchFinishClickListener(SaveFetch_FinishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(100);
		activity.finish();
		ActivityTransitionUtils.applyTransition(activity, 0, 1);
	}

}
