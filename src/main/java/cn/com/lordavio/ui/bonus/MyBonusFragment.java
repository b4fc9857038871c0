/*
 * Fragment listing the user's bonuses. Creating its view wires the header image and the list rows
 * to listener classes, registers a receiver for the "MyBonusInfo_action" broadcast, and loads the
 * list. Two actions post the fields of currentBonus, one to draw a random amount and one to credit
 * it, each with its own callback. The receiver is unregistered when the view is destroyed, and any
 * result from a started screen reloads the list.
 */
package cn.com.lordavio.ui.bonus;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.braretro.adapter.NewUserBonusAdapter;
import cn.com.braretro.entity.BonusInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的红包：红包列表，头图领取新人红包。"MyBonusInfo_action" 广播刷新列表。
 */
public class MyBonusFragment extends BaseFragment {
	private View rootView;
	ImageView headerImage;
	ListView listView;
	NewUserBonusAdapter adapter;
	ArrayList items;
	// 列表首条红包, 头图操作的对象
	BonusInfo currentBonus;
	// 点击的红包
	BonusInfo bonusInfo;
	private RefreshReceiver refreshReceiver;

	private void initViews() {
		headerImage = (ImageView) rootView.findViewById(R.id.bonus_header_image);
		listView = (ListView) rootView.findViewById(R.id.bonus_list);
		headerImage.setOnClickListener(new CaClickListener(this));
		listView.setOnItemClickListener(new BonusItemClickListener(this));
	}

	/** 红包列表 */
	final void loadRewardList() {
		activity.showDialog();
		HashMap<String, String> map = new HashMap<String, String>();
		// The list query is sent with an empty parameter map.
		activity.requestPost("https://bank.example/portal/RewardListQry.do", map,
				new MyBonusListCallback(this));
	}

	/** 拆红包：随机金额 */
	final void submitRanOption() {
		activity.showDialog();
		HashMap<String, String> map = new HashMap<String, String>();
		// currentBonus has to be set before this call because nothing in this class assigns it;
		// CaType, CaSeq and CaState go out as they are.
		map.put("CaType", currentBonus.getCaType());
		map.put("CaSeq", currentBonus.getCaSeq());
		map.put("CaState", currentBonus.getCaState());
		activity.requestPost("https://bank.example/portal/RewardRanOption.do", map,
				new RecAmtRequestCallback(this));
	}

	/** 领取红包金额入账 */
	final void submitInOption() {
		activity.showDialog();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("CaType", currentBonus.getCaType());
		map.put("CaSeq", currentBonus.getCaSeq());
		map.put("CaState", currentBonus.getCaState());
		// Sends the same three fields as submitRanOption but to a different endpoint, with
		// PreviewRequestCallback.
		activity.requestPost("https://bank.example/portal/RewardInOption.do", map,
				new PreviewRequestCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_my_bonus, null);
		initViews();
		// A new receiver is created and registered on every onCreateView; the unregister in
		// onDestroyView keeps at most one registered for each view.
		refreshReceiver = new RefreshReceiver(this);
		activity.registerReceiver(refreshReceiver, new IntentFilter("MyBonusInfo_action"));
		loadRewardList();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the register in onCreateView; unregistering a receiver that is not registered
		// throws IllegalArgumentException.
		activity.unregisterReceiver(refreshReceiver);
	}

	/**
	 * Runs for every request code and result code, cancellations included.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// 凑红包、记录页返回后刷新
		loadRewardList();
	}
}
