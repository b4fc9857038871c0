/*
 * Makes one list row the selected option. The clicked position is stored in selectedIndex. Each
 * check image in optionItems is shown only if its tag equals that position and hidden with GONE
 * otherwise.
 */
package cn.com.lordavio.ui.qrpay;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * optionItems holds each row's check ImageView once, tagged with its list position.
 */
class QrOptionItemClickListener implements AdapterView.OnItemClickListener {
	final QrOptionActivity activity;

	QrOptionItemClickListener(QrOptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedIndex = position;
		for (int i = 0; i < activity.optionItems.size(); i++) {
			ImageView selectView = (ImageView)activity.optionItems.get(i);
			// The tag is compared with the boxed int, so only an Integer tag can match; for
			// example, clicking row 2 shows only the image tagged 2.
			if (selectView.getTag().equals(position)) {
				selectView.setVisibility(View.VISIBLE);
			} else {
				selectView.setVisibility(View.GONE);
			}
		}
	}
}
