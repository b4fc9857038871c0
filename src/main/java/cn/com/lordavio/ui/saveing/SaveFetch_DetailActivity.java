/*
 * Sets up the withdrawal-detail screen: layout, header with title, then a lookup of its list view.
 */
package cn.com.lordavio.ui.saveing;

import android.os.Bundle;
import android.widget.ListView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class SaveFetch_DetailActivity extends BaseActivity
{
	private ListView listView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_save_fetch_query_detail);
		initHeader(this);
		showTitle("支取详情");
		
		initViews();
	}
	
	private void initViews()
	{
		// Only the view reference is stored; this class sets no adapter.
		listView = (ListView)findViewById(R.id.lv_save_fetch_query_detail);
	}
}
