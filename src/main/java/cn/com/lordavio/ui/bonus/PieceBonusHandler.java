/*
 * Dispatches row actions for PieceBonusFragment that arrive as Messages, where what is the action
 * code and arg1 the row position. The code, the position and the row's BonusInfo are saved on the
 * fragment first, so the follow-up methods and RanOptionCallback work on that row. Code 1 submits,
 * 2 opens the raising screen, 3 posts a ran-option request and 4 opens the record screen. Any
 * other code only updates those fields.
 */
package cn.com.lordavio.ui.bonus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.braretro.entity.BonusInfo;
import cn.com.braretro.util.ActivityTransitionUtils;

import java.util.HashMap;

class PieceBonusHandler extends Handler {
	final PieceBonusFragment fragment;

	PieceBonusHandler(PieceBonusFragment pieceBonusFragment) {
		this.fragment = pieceBonusFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg == null) {
			return;
		}
		this.fragment.actionCode = msg.what;
		this.fragment.itemPosition = msg.arg1;
		// arg1 must be a valid index into fragment.items, because this lookup runs before the
		// switch for every code.
		this.fragment.bonusInfo = (BonusInfo) this.fragment.items
				.get(this.fragment.itemPosition);
		switch (this.fragment.actionCode) {
		case 1: {
			this.fragment.submitInOption();
			break;
		}
		case 2: {
			Intent intent = new Intent(this.fragment.getActivity(),
					BonusRaiseingActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("BonusInfo", this.fragment.bonusInfo);
			intent.putExtra("bundle", bundle);
			this.fragment.startActivityForResult(intent, 101);
			ActivityTransitionUtils.applyTransition(
					this.fragment.getActivity(), 0, 0);
			break;
		}
		case 3: {
			// RanOptionCallback dismisses the progress dialog shown here on both success and
			// failure.
			this.fragment.activity.showDialog();
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("CaType", this.fragment.bonusInfo.getCaType());
			map.put("CaSeq", this.fragment.bonusInfo.getCaSeq());
			map.put("CaState", this.fragment.bonusInfo.getCaState());
			map.put("", this.fragment.bonusInfo.getPreCaSeq());
			this.fragment.activity.requestPost(
					"https://bank.example/portal/RewardRanOption.do", map,
					new RanOptionCallback(this));
			break;
		}
		case 4: {
			// Uses request code 101, the same as case 2.
			Intent intent = new Intent(this.fragment.getActivity(),
					BonusRasingRecordACtivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("BonusInfo", this.fragment.bonusInfo);
			intent.putExtra("bundle", bundle);
			this.fragment.startActivityForResult(intent, 101);
			ActivityTransitionUtils.applyTransition(
					this.fragment.getActivity(), 0, 0);
			break;
		}
		default:
			break;
		}
	}
}
