/*
 * Toggles the detail's DateLabel between shown and gone on each tap, and swaps the arrow icon to
 * point down when the label hides and up when it shows.
 */
package cn.com.lordavio.ui.baobaofund;

import android.view.View;

import cn.com.lordavio.R;

class FundDetailToggleListener implements View.OnClickListener {
	final FundProductDetailActivity activity;

	FundDetailToggleListener(FundProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// isShown is also false when an ancestor is hidden, so a tap in that state makes the label
		// visible.
		boolean isShown = activity.DateLabel.isShown();
		if (isShown) {
			activity.rateArrow.setImageResource(R.drawable.arrow_down);
			activity.DateLabel.setVisibility(View.GONE);
		} else {
			activity.rateArrow.setImageResource(R.drawable.arrow_up);
			activity.DateLabel.setVisibility(View.VISIBLE);
		}
	}
}
