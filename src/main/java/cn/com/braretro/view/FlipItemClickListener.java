package cn.com.braretro.view;

import android.view.View;

/**
 * FlipTextView条目点击
 */
class FlipItemClickListener implements View.OnClickListener {
	final FlipTextView flipTextView;
	final int position;

	FlipItemClickListener(FlipTextView flipTextView, int position) {
		this.flipTextView = flipTextView;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (flipTextView.itemClickListener != null) {
			flipTextView.itemClickListener.onItemClick(position);
		}
	}
}
