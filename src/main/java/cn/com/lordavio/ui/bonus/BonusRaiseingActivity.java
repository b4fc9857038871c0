/*
 * Shows the participants of one pooled bonus. The bonus comes from the intent, its CaType and
 * CaSeq are posted to the participant query on creation, and BonusListCallback gets the answer
 * with this activity. A click on the invite button forwards to StartBobusActivity.
 */
package cn.com.lordavio.ui.bonus;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import cn.com.braretro.adapter.BonusListAdapter;
import cn.com.braretro.entity.BonusInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 凑红包详情：红包的参与人列表；"邀请好友"打开发红包页。红包在 "bundle" 附加项的 "BonusInfo" 里。
 */
public class BonusRaiseingActivity extends BaseActivity implements View.OnClickListener {
	ListView listView;
	BonusListAdapter adapter;
	ArrayList items;
	private BonusInfo bonusInfo;
	private Button inviteButton;

	private void initViews() {
		listView = (ListView) findViewById(R.id.bonus_raising_list);
		inviteButton = (Button) findViewById(R.id.bonus_raising_invite);
		inviteButton.setOnClickListener(this);
		// Needs the "bundle" extra holding "BonusInfo"; getBundleExtra returns null without it and
		// this line throws.
		bonusInfo = (BonusInfo) getIntent().getBundleExtra("bundle").getSerializable("BonusInfo");
	}

	/** 参与人列表 */
	private void requestList() {
		activity.showDialog();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("CaType", bonusInfo.getCaType());
		map.put("CaSeq", bonusInfo.getCaSeq());
		activity.requestPost("https://bank.example/portal/RewardRaiseQry.do", map,
				new BonusListCallback(this));
	}

	@Override
	public void onClick(View v) {
		// The view is not checked because inviteButton is the only view registered with this
		// listener.
		startForwardIntent(StartBobusActivity.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bonus_raising);
		initHeader(this);
		showTitle("凑红包");
		// initViews has to run before requestList, which reads bonusInfo.
		initViews();
		requestList();
	}
}
