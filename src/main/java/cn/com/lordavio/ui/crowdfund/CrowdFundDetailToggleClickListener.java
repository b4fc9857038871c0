/*
 * Toggles the detail activity's secondPanel between GONE and VISIBLE and swaps the arrow drawable
 * on imageView to match.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

import cn.com.lordavio.R;

/**
 * 详情面板展开/收起的点击事件监听器<br>
 */
class CrowdFundDetailToggleClickListener implements View.OnClickListener {

	final CrowdFund_QryDetailActivity activity;

	CrowdFundDetailToggleClickListener(CrowdFund_QryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		// Only GONE counts as hidden, so an INVISIBLE panel is treated as shown and collapses to
		// GONE on click.
		boolean isHidden = (this.activity.secondPanel.getVisibility() == View.GONE);
		
		// 收起时就展开
		if (isHidden) {

			this.activity.secondPanel.setVisibility(View.VISIBLE);

			this.activity.imageView.setBackgroundResource(R.drawable.iv_up_arrow);
		}

		// 展开时就收起
		else {

			this.activity.secondPanel.setVisibility(View.GONE);

			this.activity.imageView.setBackgroundResource(R.drawable.iv_down_arrow);
		}
	}
}
