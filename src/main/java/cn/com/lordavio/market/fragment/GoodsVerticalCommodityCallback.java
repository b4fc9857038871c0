/*
 * Handles the reply to the comment request for the goods view. On success it parses the JSON and,
 * if the activity's response check passes, either shows the first parsed comment with a masked
 * user name or switches the page to the empty view when the "List" array has no entries.
 */
package cn.com.lordavio.market.fragment;

import android.view.View;

import cn.com.braretro.entity.CommodityInfo;
import cn.com.braretro.parser.GoodsParser;
import cn.com.braretro.util.FormatUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class GoodsVerticalCommodityCallback implements ResultCallback {
	final GoodsVerticalFragment fragment;
	
	GoodsVerticalCommodityCallback(GoodsVerticalFragment fragment) {
		this.fragment = fragment;
		
	}

	@Override
	public void onFailure(Object arg0) {}


	@Override
	public void onSuccess(Object arg0) {
		
		fragment.activity.dismissDialog();
		
		JSONObject json = JSON.parseObject(arg0.toString());
		
		
		// Nothing changes when checkResponse rejects the reply, apart from the dialog that was
		// dismissed above.
		if(fragment.activity.checkResponse(json)) {
			JSONArray array = json.getJSONArray("List");
			
			if(array.size() > 0){
				fragment.contentLayout.setVisibility(View.VISIBLE);
				fragment.emptyView.setVisibility(View.GONE);
				fragment.commentLayout.setVisibility(View.VISIBLE);
				
				GoodsParser parser = new GoodsParser();
				ArrayList<CommodityInfo> list = parser.parseComments(array);
				
				// Only the first parsed comment is shown, even if the array holds several.
				CommodityInfo data = list.get(0);
				
				fragment.userNameText.setText(FormatUtils.maskAllButLast(data.getUserName()) );
				fragment.createTimeText.setText(data.getCreateTime());
				fragment.reviewText.setText(data.getCustomerReview());
			}else{
				//空白页
				fragment.contentLayout.setVisibility(View.GONE);
				fragment.emptyView.setVisibility(View.VISIBLE);
				fragment.commentLayout.setVisibility(View.GONE);
			}	
		}
		
	}

}
