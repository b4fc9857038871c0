/*
 * Runs the keyword search screen. Hot keywords and saved search history come from SearchHistoryDao
 * and are shown in two tag layouts, each with its own adapter and click listener. The search
 * button posts the typed text as the keyword, always asking for the first 10 rows, and hands the
 * key to KeywordSearchCallback. History is reloaded after clearing and on every resume, and the
 * DAO is closed when the activity is destroyed.
 */
package cn.com.lordavio.market.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.braretro.db.SearchHistoryDao;
import cn.com.braretro.util.ActivityTransitionUtils;
import cn.com.braretro.view.TagAdapter;
import cn.com.braretro.view.TagFlowLayout;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class GoodsSearchActivity extends BaseActivity implements View.OnClickListener {

	private TagFlowLayout hotTagLayout; // 热搜TagLayout

	private TagFlowLayout historyTagLayout; // 历史搜索TagLayout

	private TagAdapter historyAdapter; // 历史搜索Adapter

	EditText searchInput; // 搜索输入框

	private TextView searchButton; // 搜索按钮

	private TextView clearHistoryButton; // 清除搜索历史按钮

	SearchHistoryDao historyManager; // 数据库管理

	ArrayList hotKeywords; // 热搜数据

	ArrayList historyList; // 历史数据

	/**
	 * 绑定视图
	 */
	private void initViews() {
		// Created first because getHotKeys and refreshHistory both read from it.
		historyManager = new SearchHistoryDao(activity);

		hotKeywords = historyManager.getHotKeys();
		hotTagLayout = (TagFlowLayout) findViewById(R.id.TagFlowLayout_hot);
		historyTagLayout = (TagFlowLayout) findViewById(R.id.TagFlowLayout_history);
		searchButton = (TextView) findViewById(R.id.TextView_search);
		searchInput = (EditText) findViewById(R.id.EditText_search);
		// 绑定点击事件
		findViewById(R.id.TextView_back).setOnClickListener(this);
		searchButton.setOnClickListener(this);
		// Must be found before refreshHistory runs, since that method sets its visibility.
		clearHistoryButton = (TextView) findViewById(R.id.TextView_clearHistory);
		findViewById(R.id.TextView_clearHistory).setOnClickListener(this);

		// 创建热搜Tag的Adapter
		hotTagLayout.setAdapter(new HotKeyTagAdapter(this, hotKeywords));
		// 绑定点击监听
		hotTagLayout.setOnTagClickListener(new HotKeyClickListener(this));
		// 刷新历史搜索数据并显示
		refreshHistory();

		// 输入法的搜索按钮
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

	/**
	 * 更新历史搜索
	 */
	private void refreshHistory() {
		historyList = historyManager.getHistory();
		// A null history leaves the adapter and button as they were; an empty one hides the clear
		// button but still installs an empty adapter.
		if (historyList != null) {
			if (historyList.size() > 0) {
				clearHistoryButton.setVisibility(View.VISIBLE);
			} else {
				clearHistoryButton.setVisibility(View.GONE);
			}
			// A fresh adapter and a fresh listener are installed on each refresh rather than
			// updating the old ones.
			historyAdapter = new HotKeyTagAdapter2(this, historyList);
			historyTagLayout.setAdapter(historyAdapter);
			historyTagLayout.setOnTagClickListener(new SearchHistoryClickListener(this));
		}
	}

	/**
	 * 关键词搜索
	 * 
	 * @param key 搜索关键词
	 */
	final void search(final String key) {
		HashMap params = new HashMap<>();
		params.put("cat", ""); // 分类Id
		params.put("rows", String.valueOf(10));
		// Always the first page of 10 rows with no category, sort, brand or price filter; only the
		// keyword varies.
		params.put("currentIndex", "0");
		params.put("sort", "");
		params.put("brand", "");
		params.put("pricex", "");
		params.put("pricey", "");
		params.put("branch", "0");
		params.put("part", "3");
		params.put("shopid", "");
		params.put("json.wrf", "callback");
		params.put("wt", "json");
		params.put("keyword", key);
		activity.showDialog();
		activity.requestPost("https://shop.example/portal/solrsearch.do", params,
				new KeywordSearchCallback(this, key));
	}

	/**
	 * 清除历史搜索
	 */
	private void clearHistory() {
		// Clearing is followed by a refresh so the empty history hides the clear button.
		historyManager.clearHistory();
		refreshHistory();
	}

	// 回调
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 100:
			this.setResult(100);
			this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.TextView_back:
			this.finish();// 返回
			ActivityTransitionUtils.applyTransition(activity, 0, 1);
			break;
		case R.id.TextView_clearHistory:
			// 清除历史记录
			clearHistory();
			break;
		case R.id.TextView_search:
			// 搜索
			search(searchInput.getText().toString());
			break;
		default:
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_goods_search);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The DAO is closed only here, so it stays open for the whole life of the activity,
		// including refreshes in onResume.
		historyManager.close();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also follows onCreate, so on first start the history loads twice; later calls
		// pick up entries added while another screen was in front.
		refreshHistory();
	}
}
