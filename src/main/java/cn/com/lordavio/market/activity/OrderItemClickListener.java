/*
 * On a tap, finishes the purchase-finished screen with result code 100 and opens
 * GoodsDetailActivity for the hotList entry at the tapped position, passing its id as "CMID".
 */
package cn.com.lordavio.market.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.GoodsInfo;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final GoodBuyFinishActivity activity;
	
	OrderItemClickListener(GoodBuyFinishActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.setResult(100);
		activity.finish();
		String cmid = ((GoodsInfo) activity.hotList.get(position)).getCmID();
		Bundle bundle = new Bundle();
		bundle.putSerializable("CMID", cmid);
		activity.startForwardIntent(GoodsDetailActivity.class,bundle);
	}
}
