/*
 * Forwards every click on its view to the fragment's addFavorite.
 */
package cn.com.lordavio.market.fragment;

import android.view.View;

class StoreDetailClickListener implements View.OnClickListener {
	final StoreDetail_Fragment fragment;
	
	StoreDetailClickListener(StoreDetail_Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.addFavorite();
	}

}
