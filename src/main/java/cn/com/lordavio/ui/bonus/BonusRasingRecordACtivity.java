/*
 * Lists the claim records of one bonus: onCreate reads the bonus from the intent and posts its
 * CaType and CaSeq to the record query, whose result goes to RecordListCallback with this
 * activity.
 */
package cn.com.lordavio.ui.bonus;

import android.os.Bundle;
import android.widget.ListView;

import cn.com.braretro.adapter.BonusListAdapter3;
import cn.com.braretro.entity.BonusInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 红包记录：红包的领取记录。红包在 "bundle" 附加项的 "BonusInfo" 里。
 */
public class BonusRasingRecordACtivity extends BaseActivity {
	ListView listView;
	/**
	 * adapter and items are package-private and not assigned in this class.
	 */
	BonusListAdapter3 adapter;
	ArrayList items;
	private BonusInfo bonusInfo;

	/** 领取记录 */
	private void requestRecords() {
		activity.showDialog();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("CaType", bonusInfo.getCaType());
		map.put("CaSeq", bonusInfo.getCaSeq());
		activity.requestPost("https://bank.example/portal/RewardRecordQry.do", map,
				new RecordListCallback(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bonus_record);
		initHeader(this);
		showTitle("红包记录");
		listView = (ListView) findViewById(R.id.bonus_record_list);
		// Read before requestRecords, which dereferences it; a missing "bundle" extra stops
		// creation here.
		bonusInfo = (BonusInfo) getIntent().getBundleExtra("bundle").getSerializable("BonusInfo");
		requestRecords();
	}
}
