/*
 * Click handler that hides moreLayout of MyInvestFragment with INVISIBLE, which keeps its space in
 * the layout, unlike GONE.
 */
package cn.com.lordavio.ui;

import android.view.View;

class MyInvestHintHideListener implements View.OnClickListener {
	final MyInvestFragment fragment;
	MyInvestHintHideListener(MyInvestFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		this.fragment.moreLayout.setVisibility(View.INVISIBLE);
	}
}
