/*
 * Finishes the capture screen only when the options screen returns an intent whose closeTag extra
 * is 3. A null intent or any other tag leaves the screen open.
 */
package cn.com.brametra.activity;

import android.content.Intent;

import cn.com.lordavio.ui.base.IntentResultListener;

/**
 * 处理页面中止后的抛出意图结果
 * 
 */
class QrOptionResultCallback implements IntentResultListener {
	final QrOptionClickListener owner;

	QrOptionResultCallback(QrOptionClickListener own) {
		owner = own;
	}

	@Override
	public void onResult(Intent data) {
		// getInt returns 0 when closeTag is missing, so such results are ignored too.
		if (data == null || data.getExtras().getInt("closeTag") != 3) {
			return;
		}
		owner.activity.finish();

	}
}
