/*
 * Opens the face-to-face scan screen through activity.activity.startAcForResult and registers a
 * PeopleResultCallback for the returned intent. This listener passes itself in as that callback's
 * owner.
 */
package cn.com.brametra.activity;

import android.content.Intent;
import android.view.View;

import cn.com.lordavio.ui.qrpay.PeopleToPeopleActivity;

/**
 * 面对面扫描
 *
 */
class PeopleToPeopleClickListener implements View.OnClickListener {
	
	final CaptureActivity activity;
	
	PeopleToPeopleClickListener(CaptureActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PeopleToPeopleActivity.class);
		activity.activity.startAcForResult(intent, new PeopleResultCallback(this));
	}
	
}
