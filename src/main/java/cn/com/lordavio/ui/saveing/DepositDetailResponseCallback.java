/*
 * Handles the reply to the deposit detail query: it closes the dialog on either outcome, and on a
 * response that passes checkResponse it turns the List array into detail entries, stores them on
 * the query activity and opens SaveFetch_QryListActivity with them.
 */
package cn.com.lordavio.ui.saveing;

import android.content.Intent;
import android.os.Bundle;

import cn.com.braretro.parser.DepositDetailConverter;
import cn.com.braretro.util.ActivityTransitionUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class DepositDetailResponseCallback implements ResultCallback {
	final DepositDetailQueryClickListener listener;

	DepositDetailResponseCallback(DepositDetailQueryClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFailure(Object exception) {
		listener.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object response) {
		listener.activity.activity.dismissDialog();

		// 解析数据
		JSONObject jsonObject = JSON.parseObject(response.toString());

		// 检查返回数据
		if (listener.activity.activity.checkResponse(jsonObject)) {
			JSONArray jlist = jsonObject.getJSONArray("List");

			// The parsed list is kept on the activity as well as sent on, so the activity still
			// holds the list that was passed to the next screen.
			listener.activity.detailList = new DepositDetailConverter()
					.parseDepositDetailList(jlist);

			Intent intent = new Intent(listener.activity,
					SaveFetch_QryListActivity.class);

			// 传递信息
			Bundle bundle = new Bundle();
			bundle.putSerializable("DepositDetailInfos",
					listener.activity.detailList);
			intent.putExtra("bundle", bundle);

			// Request code 101 is the one used by every screen launch in these classes.
			listener.activity.startActivityForResult(intent, 101);
			ActivityTransitionUtils.applyTransition(listener.activity, 0, 0);

		}
	}

}
