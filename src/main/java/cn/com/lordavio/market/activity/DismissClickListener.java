/*
 * Click listener that dismisses its SkuSelectDialog, whichever view was clicked.
 */
package cn.com.lordavio.market.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final SkuSelectDialog dialog;
	
	DismissClickListener(SkuSelectDialog dialog){
		this.dialog=dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
