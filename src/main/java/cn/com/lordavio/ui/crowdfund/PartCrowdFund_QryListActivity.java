/*
 * Shows crowdfund records handed over by the caller. The intent's "bundle" extra must hold a
 * serializable list under "CrowdFundInfos", and "MinBuyAmt" is read as well. Taps go to
 * PartCrowdFundListItemClickListener, and a child result of 100 is passed back up as 100 before
 * this screen finishes.
 */
package cn.com.lordavio.ui.crowdfund;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import cn.com.braretro.adapter.CrowdFundListAdapter;
import cn.com.braretro.entity.CrowdFundInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;

public class PartCrowdFund_QryListActivity extends BaseActivity {

	/**
	 * These fields are package-visible, so the listener classes in this package can reach them.
	 */
	ArrayList list;
	CrowdFundInfo info;
	String minBuyAmt;

	private ListView listView;
	private CrowdFundListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cf2_activity_crowdfund_list);
		initHeader(this);
		showTitle("众筹列表");
		initViews();
	}

	private void initViews() {
		listView = (ListView)findViewById(R.id.listView);
		// getBundleExtra returns null when the caller sent no "bundle" extra, so this line
		// requires that extra.
		list = (ArrayList)getIntent().getBundleExtra("bundle").getSerializable("CrowdFundInfos");
		minBuyAmt = getIntent().getStringExtra("MinBuyAmt");
		adapter = new CrowdFundListAdapter(this,list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PartCrowdFundListItemClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 100 is handled; any other code leaves this screen open.
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			break;
		}
	}

}
