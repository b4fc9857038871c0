/*
 * When a row is tapped, finds that row's check_status_shade_view image and schedules
 * DeliverWaySelectRunnable on it. The runnable receives the tapped position and runs after 300 ms.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import cn.com.lordavio.R;

class DeliverWayItemClickListener implements AdapterView.OnItemClickListener {
	final OrderDeliverWayActivity activity;
	DeliverWayItemClickListener(OrderDeliverWayActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, final int arg2,
			long arg3) {
				ImageView statusSign = (ImageView) arg1
						.findViewById(R.id.check_status_shade_view);
				// postDelayed runs the runnable on the view's UI thread, and arg2 becomes its
				// index into sendTypeList.
				statusSign.postDelayed(new DeliverWaySelectRunnable(this,statusSign,arg2), 300);
	}
}
