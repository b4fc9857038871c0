/*
 * Lists deposit transaction records handed over by the previous screen. The list is read from the
 * "DepositDetailInfos" serializable in the nested "bundle" extra, wrapped in a
 * DepositTransactionAdapter and set on the list view. No request is made.
 */
package cn.com.lordavio.ui.saveing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import cn.com.braretro.adapter.DepositTransactionAdapter;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;

public class SaveFetch_QryListActivity extends BaseActivity
{
	private ListView listView;
	private ArrayList detailList;
	private DepositTransactionAdapter detailAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_save_fetch_qrylist);
		initHeader(this);
		showTitle("支取详情");
		
		initViews();
	}
	
	private void initViews()
	{
		listView = (ListView)findViewById(R.id.lv_save_fetch_qrylist);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		// A raw ArrayList, so the element type is fixed only by the sender and the adapter. A
		// missing "bundle" extra makes bundle null and this line throws.
		detailList = (ArrayList) bundle.getSerializable("DepositDetailInfos");
		detailAdapter = new DepositTransactionAdapter(this, detailList);
		listView.setAdapter(detailAdapter);
	}
}
