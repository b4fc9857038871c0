/*
 * Shows a list of hotline entries from MenuData and, when the first or second row is tapped, asks
 * for confirmation before running a call action for that row. onCreate sets the layout and header
 * before initView, because initView looks up the list and logo views. This activity is the row
 * click listener, and the logo image is hidden.
 */
package cn.com.lordavio.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.braretro.util.DialogUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;
import cn.com.lordavio.ui.base.MenuData;

import java.util.ArrayList;

public class KeFuPhoneActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Row data from MenuData.hotlineItems; onItemClick maps positions 0 and 1 to the two confirm
	 * dialogs.
	 */
	private ArrayList items;
	private PhoneOptionAdapter adapter;
	private ListView listView;
	private ImageView imageView;

	private void initView() {
		items = new MenuData().hotlineItems();
		adapter = new PhoneOptionAdapter(this, this, items);
		listView = (ListView) findViewById(R.id.lv_list);
		imageView = (ImageView) findViewById(R.id.iv_logo);
		imageView.setVisibility(View.GONE);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kefuphone);
		initHeader(this);
		showTitle("客服热线");
		initView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Dispatch is by list position, not id, so reordering hotlineItems changes which action
		// each row triggers; rows past index 1 do nothing.
		switch (position) {
		case 0:
			DialogUtils.showConfirmDialog(KeFuPhoneActivity.this,
					"是否拨打客服电话：555-0100", new CallServiceDialogAction(
							KeFuPhoneActivity.this));
			break;
		case 1:
			DialogUtils.showConfirmDialog(KeFuPhoneActivity.this,
					"是否拨打客服电话：555-0101", new CallHotlineAction(
							KeFuPhoneActivity.this));
			break;
		default:
			break;
		}
	}

}
