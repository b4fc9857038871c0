/*
 * Message centre screen with two lists: a news list in one layout and a pull-to-load market list
 * in another. initView shows the market layout, hides the news layout and requests market info at
 * once. setListeners then attaches the tab, item-click and load-more listeners, each a separate
 * class given this activity. The lists, adapters and paging counters are package-visible, so
 * classes in this package such as those listeners and callbacks can reach them.
 */
package cn.com.lordavio.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.braretro.adapter.MessageAdapter;
import cn.com.braretro.adapter.NewsListAdapter;
import cn.com.braretro.util.RefreshListView;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class NewListActivity extends BaseActivity {

	ListView listView;
	RefreshListView refreshListView;
	NewsListAdapter newsAdapter;
	MessageAdapter marketAdapter;
	LinearLayout listLayout;
	LinearLayout marketLayout;
	ArrayList newsList;
	ArrayList marketList;
	private RadioGroup tabGroup;
	RadioButton newsRadio;
	RadioButton marketRadio;
	TextView hintView;
	int recordNumber;
	int pageSize;
	int currentPage;
	int pageCount;
	int currentIndex;

	private void setListeners() {
		tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
		listView.setOnItemClickListener(new NewsItemClickListener(this));
		refreshListView.setOnItemClickListener(new MessageItemClickListener(
				this));
		refreshListView.setOnRefreshListener(new ListLoadMoreListener(this));
	}

	private void initView() {

		listView = (ListView) findViewById(R.id.lv_news_list);
		listLayout = (LinearLayout) findViewById(R.id.ll_list);
		marketLayout = (LinearLayout) findViewById(R.id.ll_market);
		tabGroup = (RadioGroup) findViewById(R.id.rg_tab_grop);
		newsRadio = (RadioButton) findViewById(R.id.rb_news);
		marketRadio = (RadioButton) findViewById(R.id.rb_market);
		refreshListView = (RefreshListView) findViewById(R.id.rlv_market_list);
		hintView = (TextView) findViewById(R.id.tv_list_hint_market);
		listLayout.setVisibility(View.GONE);
		marketLayout.setVisibility(View.VISIBLE);

		// Only market data is fetched at start; news is requested through loadNews, which initView
		// does not call.
		loadMarketInfo();
	}

	/**
	 * Posts an empty parameter map and hands the response to NoticeListCallback; unlike
	 * loadMarketInfo, it does not show the progress dialog.
	 */
	final void loadNews() {
		HashMap requestData = new HashMap();
		activity.requestPost("https://ebank.example/portal/NewsList.do", requestData,
				new NoticeListCallback(this));
	}

	final void loadMarketInfo() {
		// The progress dialog is shown before the request.
		activity.showDialog();
		HashMap requestData = new HashMap();
		activity.requestPost("https://ebank.example/portal/MarketInfoQryList.do", requestData,
				new ProductListCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When a child screen returns result 100, this screen returns 101 to its own caller and
		// closes, passing the outcome further up the stack.
		switch (resultCode) {
		case 100:
			this.setResult(101);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_list);
		initHeader(this);
		showTitle("消息中心");
		initView();
		setListeners();
	}

}
