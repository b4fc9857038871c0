/*
 * Completes a delivery-way choice. It shows the row's check shade, puts the chosen SendTypeInfo
 * into a Bundle under "TypeInfo" and nests that Bundle under "Bundle" in an Intent. It then
 * returns the Intent with result code 1001 and finishes the activity.
 */
package cn.com.lordavio.ui.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.com.braretro.entity.SendTypeInfo;

class DeliverWaySelectRunnable implements Runnable {
	private final ImageView itemView;
	private final int index;
	final DeliverWayItemClickListener listener;
	DeliverWaySelectRunnable(DeliverWayItemClickListener listener,final ImageView itemView,final int index)
	{
		this.listener=listener;
		this.itemView=itemView;
		this.index=index;
	}
	@Override
	public void run()
	{
		itemView.setVisibility(View.VISIBLE);

		final Intent intent = new Intent();
		final SendTypeInfo deliverInfo = listener.activity.sendTypeList.get(index);
		Bundle data = new Bundle();
		data.putSerializable("TypeInfo", deliverInfo);
		intent.putExtra("Bundle", data);
		// To get the choice, the caller checks for result code 1001, then reads the "Bundle" extra
		// and then "TypeInfo" inside it.
		listener.activity.setResult(1001, intent);
		listener.activity.finish();
	}
}
