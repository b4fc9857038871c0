/*
 * Handles the reply to the bonus list request for PieceBonusFragment. Both outcomes dismiss the
 * activity's dialog. On success the text is parsed as JSON and checked with the activity's
 * checkResponse, and processing stops if that check fails. When a "List" array is present, it is
 * parsed into the fragment's items, and a new BonusListAdapter2 is put on the fragment's list view
 * with a PieceBonusHandler for this fragment.
 */
package cn.com.lordavio.ui.bonus;

import cn.com.braretro.adapter.BonusListAdapter2;
import cn.com.braretro.parser.BonusParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

class PieceBonusListCallback implements ResultCallback {
	final PieceBonusFragment fragment;

	PieceBonusListCallback(PieceBonusFragment pieceBonusFragment) {
		this.fragment = pieceBonusFragment;
	}

	@Override
	public void onFailure(Object result) {
		this.fragment.activity.dismissDialog();
	}

	@Override
	public void onSuccess(Object result) {
		this.fragment.activity.dismissDialog();
		JSONObject resultObj = JSON.parseObject(result.toString());
		if (!this.fragment.activity.checkResponse(resultObj)) {
			return;
		}
		JSONArray bonusArray = resultObj.getJSONArray("List");
		// With no "List" array, the adapter already on the list view stays in place.
		if (bonusArray != null) {
			this.fragment.items = new BonusParser()
					.parseActiveBonusInfos(bonusArray);
			this.fragment.adapter = new BonusListAdapter2(this.fragment.getActivity(),
					this.fragment.items, new PieceBonusHandler(this.fragment));
			this.fragment.listView.setAdapter(this.fragment.adapter);
		}
	}
}
