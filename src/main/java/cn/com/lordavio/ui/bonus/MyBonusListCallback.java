/*
 * Fills MyBonusFragment from the reward list response. The same "List" array is parsed twice:
 * parseBonusInfos supplies its first entry as currentBonus, which drives the header image and
 * later CaClickListener. parseActiveBonusInfos supplies the rows, which are shown through a new
 * NewUserBonusAdapter.
 */
package cn.com.lordavio.ui.bonus;

import android.view.View;

import cn.com.braretro.adapter.NewUserBonusAdapter;
import cn.com.braretro.entity.BonusInfo;
import cn.com.braretro.parser.BonusParser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvitix.http.client.ResultCallback;

import java.util.ArrayList;

class MyBonusListCallback implements ResultCallback {
	final MyBonusFragment fragment;

	MyBonusListCallback(MyBonusFragment myBonusFragment) {
		this.fragment = myBonusFragment;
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
		// When the response has no "List", nothing on the fragment changes, including the header's
		// visibility.
		if (bonusArray != null) {
			ArrayList<BonusInfo> infos = new BonusParser()
					.parseBonusInfos(bonusArray);
			this.fragment.items = new BonusParser()
					.parseActiveBonusInfos(bonusArray);
			// An empty parse result leaves currentBonus null, and the branch below then hides the
			// header.
			this.fragment.currentBonus = infos.isEmpty() ? null : infos.get(0);
			// The header shows only when currentBonus has a CaType equal to "" and a CaState of
			// "2" or "3". Every other combination hides it.
			if (this.fragment.currentBonus == null) {
				this.fragment.headerImage.setVisibility(View.GONE);
			} else if ((this.fragment.currentBonus.getCaType().equals("") && (this.fragment.currentBonus
					.getCaState().equals("2")))
					|| (this.fragment.currentBonus.getCaType().equals("") && (this.fragment.currentBonus
							.getCaState().equals("3")))) {

				this.fragment.headerImage.setVisibility(View.VISIBLE);
			} else {
				this.fragment.headerImage.setVisibility(View.GONE);
			}
			this.fragment.adapter = new NewUserBonusAdapter(
					this.fragment.getActivity(), this.fragment.items);
			this.fragment.listView.setAdapter(this.fragment.adapter);
		}
	}
}
