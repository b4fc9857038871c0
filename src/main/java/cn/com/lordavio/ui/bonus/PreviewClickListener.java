/*
 * Left-button handler of the preview amount dialog; it reloads the owning fragment's reward list.
 */
package cn.com.lordavio.ui.bonus;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {
	final PreviewRequestCallback request;

	PreviewClickListener(PreviewRequestCallback previewRequestCallback) {
		this.request = previewRequestCallback;
	}

	@Override
	public void onClick(View v) {
		this.request.fragment.loadRewardList();
	}
}
