/*
 * Shows one page of shop search results handed over in the "Bundle" extra, together with the shop
 * id, keyword, type and page numbers needed to ask for more. The footer's load listener and the
 * grid's item click listener receive this activity. loadResults posts the same query for the
 * current pageNum, and the reply goes to SearchGoodsLoadCallback.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.com.braretro.adapter.GoodsSimpleAdapter;
import cn.com.lordavio.ui.base.BaseActivity;

import com.melvitix.pullrefreshview.layout.BaseFooterView;
import com.melvitix.pullrefreshview.layout.PullRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class StoreSearchGoodsActivity extends BaseActivity
{
	private String shopId;
	private String keyWord;
	private String searchType;
	BaseFooterView footerView;
	GoodsSimpleAdapter resultAdapter;
	ArrayList results;
	private PullRefreshLayout refreshLayout;
	private GridView resultGrid;
	int pageNum, pageCount;
	private TextView emptyView;

	private void initViews()
	{
		Intent mIntent = getIntent();
		Bundle mBundle = mIntent.getBundleExtra("Bundle");
		// SearchList must be present, since its size is read below; an empty list shows the empty
		// label and hides the refresh layout.
		results = (ArrayList) mBundle.getSerializable("SearchList");
		shopId = mBundle.getString("ShopId");
		keyWord = mBundle.getString("KeyWord");
		pageCount = mBundle.getInt("PageCount");
		pageNum = mBundle.getInt("PageNum");
		searchType = mBundle.getString("Type");
		footerView = (BaseFooterView) findViewById(R.id.footer);
		emptyView = (TextView) findViewById(R.id.market_store_search_tv_empty);
		resultGrid = (GridView) findViewById(R.id.market_store_search_gv_result);
		refreshLayout = (PullRefreshLayout) findViewById(R.id.vp_content);
		if (results.size() > 0)
		{
			emptyView.setVisibility(View.GONE);
			refreshLayout.setVisibility(View.VISIBLE);
		}else
		{
			emptyView.setVisibility(View.VISIBLE);
			refreshLayout.setVisibility(View.GONE);
		}
		setupAdapter();
	}

	private void setupAdapter() {
		resultAdapter = new GoodsSimpleAdapter(this,
				results);
		resultGrid.setAdapter(resultAdapter);
		footerView.setOnLoadListener(new SearchGoodsLoadMoreListener(this));
		resultGrid.setOnItemClickListener(new SearchGoodsItemClickListener(this));
	}
	
	final void loadResults() {
		activity.showDialog();
		String url = "https://bank.example/portal/ShopPrdQryList.do";
		HashMap params = new HashMap();
		params.put("ShopId", shopId);
		params.put("Type", searchType);
		params.put("KeyWord", keyWord);
		// pageNum is sent as it is held, so 2 becomes "2"; this method does not change it.
		params.put("PageNum", pageNum + "");
		activity.requestPost(url, params, new SearchGoodsLoadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_search_goods);
		initHeader(this);
		showTitle("商品搜索");
		initViews();
	}

}
