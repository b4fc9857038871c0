/*
 * Fragment listing the pooled bonuses the user takes part in. Creating its view loads the list
 * with an empty query. submitInOption posts the CaType, CaSeq and CaState of the selected
 * bonusInfo to credit it, and PieceInOptionCallback handles the answer. Any result from a started
 * screen reloads the list.
 */
package cn.com.lordavio.ui.bonus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.braretro.adapter.BonusListAdapter2;
import cn.com.braretro.entity.BonusInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 凑红包：参与的红包列表，每行的按钮经 PieceBonusHandler 分发（1 领取, 2 凑红包, 3 拆红包, 4 记录）。
 */
public class PieceBonusFragment extends BaseFragment {
	private View rootView;
	ListView listView;
	BonusListAdapter2 adapter;
	ArrayList items;
	/**
	 * bonusInfo, actionCode, itemPosition and receivedAmount are package-private and never written
	 * in this class; submitInOption reads bonusInfo.
	 */
	BonusInfo bonusInfo;
	int actionCode;
	int itemPosition;
	String receivedAmount;

	/** 凑红包列表 */
	final void loadAllRewards() {
		activity.showDialog();
		HashMap<String, String> map = new HashMap<String, String>();
		activity.requestPost("https://bank.example/portal/RewardPieceQry.do", map,
				new PieceBonusListCallback(this));
	}

	/** 领取红包金额入账 */
	final void submitInOption() {
		activity.showDialog();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("CaType", bonusInfo.getCaType());
		map.put("CaSeq", bonusInfo.getCaSeq());
		map.put("CaState", bonusInfo.getCaState());
		activity.requestPost("https://bank.example/portal/RewardInOption.do", map,
				new PieceInOptionCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_piece_bonus, null);
		listView = (ListView) rootView.findViewById(R.id.bonus_piece_list);
		// The list loads each time the view is created, not only once per fragment.
		loadAllRewards();
		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// Reloads for every request code and result code.
		loadAllRewards();
	}
}
