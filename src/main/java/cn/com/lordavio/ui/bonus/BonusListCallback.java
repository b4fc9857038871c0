/*
 * Handles the bonus list response for BonusRaiseingActivity and dismisses the progress dialog on
 * both outcomes. A response that passes checkResponse has its "List" array parsed into the
 * activity's items, which are shown through a new BonusListAdapter.
 */
package cn.com.lordavio.ui.bonus;

import cn.com.braretro.adapter.BonusListAdapter;
import cn.com.braretro.parser.BonusParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class BonusListCallback implements ResultCallback {
	final BonusRaiseingActivity activity;

	BonusListCallback(BonusRaiseingActivity bonusRaiseingActivity) {
		this.activity = bonusRaiseingActivity;
	}

	@Override
	public void onFailure(Object result) {
		this.activity.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object result) {
		this.activity.activity.dismissDialog();
		JSONObject resultObj = JSON.parseObject(result.toString());
		if (!this.activity.activity.checkResponse(resultObj)) {
			return;
		}
		JSONArray bonusArray = resultObj.getJSONArray("List");
		// An empty array leaves the current items and adapter untouched, so the previous list
		// stays on screen.
		if (bonusArray.size() > 0) {
			this.activity.items = new BonusParser()
					.parseActiveBonusInfos(bonusArray);
			this.activity.adapter = new BonusListAdapter(this.activity,
					this.activity.items);
			this.activity.listView.setAdapter(this.activity.adapter);
		}
	}

}
