/*
 * Fills the goods detail screen from one product reply. It stores the parsed detail and SKU
 * selections on the activity, chooses the left or right bottom layout from the product and auth
 * states, and finally initialises the fragments.
 */
package cn.com.lordavio.market.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import cn.com.braretro.parser.GoodsParser;

class GoodsDetailProductCallback implements ResultCallback {

	final GoodsDetailActivity activity;
	
	GoodsDetailProductCallback(GoodsDetailActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onFailure(Object val) {
		activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object val) {
		activity.activity.dismissDialog();
		JSONObject jsonObject = JSON.parseObject(val.toString());
		if(activity.activity.checkResponseDialog(jsonObject)){
			
			// The SKUSELECTED value is a string containing a JSON array, so it has to be parsed
			// again on its own.
			JSONArray jsonArray = JSONArray.parseArray(jsonObject
					.getString("SKUSELECTED"));
			activity.detailInfo = new GoodsParser()
					.parseGoodsDetail(jsonObject);
			// selectList is set to null when no SKUs come back, so no previous product's list stays.
			if (jsonArray.size() > 0) {
				activity.selectList = new GoodsParser()
						.parseSkuSelects(jsonArray);
			} else {
				activity.selectList = null;
			}
			
			String productState=activity.detailInfo.getPRODUCTSTATE();
			String authState=activity.detailInfo.getAUTHSTATE();	
			// rightLayout shows for product states 5, 6 and 3, and for state 4 unless the auth
			// state is 3. For example, state 4 with auth 3 shows leftLayout.
			if("5".equals(productState)||"6".equals(productState)||"3".equals(productState)||("4".equals(productState)&&!"3".equals(authState))){
				activity.leftLayout.setVisibility(View.GONE);
				activity.rightLayout.setVisibility(View.VISIBLE);
			}else{
				activity.leftLayout.setVisibility(View.VISIBLE);
				activity.rightLayout.setVisibility(View.GONE);
			}
			// initFragments is called after detailInfo and selectList are assigned, so it sees
			// this product's data.
			activity.initFragments();
		}
	}

}
