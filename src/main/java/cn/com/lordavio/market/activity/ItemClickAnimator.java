/*
 * Item click listener for FilterPopupWindow. It reports the chosen position at once, and 200 ms
 * later it shows the row's selected mark and dismisses the popup.
 */
package cn.com.lordavio.market.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class ItemClickAnimator implements AdapterView.OnItemClickListener {

	final FilterPopupWindow popup;
	
	ItemClickAnimator(FilterPopupWindow popup){
		this.popup=popup;
	}

	@Override
	public void onItemClick(AdapterView parent, View view,
							int position, long id) {
		popup.itemListener.onItemSelected(position);
		ImageView imageView = (ImageView) view.findViewById(R.id.selected_view);
		imageView.postDelayed(new ItemDismissRunnable(this, imageView), 200);
	}
	
}
