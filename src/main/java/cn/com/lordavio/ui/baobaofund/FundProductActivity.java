/*
 * Fund product landing screen. On creation it posts a product-list query for page 1 of 10, handled
 * by FundProductInfoCallback. Buy, introduction and refresh each get their own listener class
 * holding this activity, while my-funds is handled here by posting a holdings query. startBuy
 * posts a product code and TA number to the income chart query, whose callback receives this
 * activity. Result code 100 from a screen opened from here is passed up and this screen closes.
 */
package cn.com.lordavio.ui.baobaofund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.braretro.entity.FundProductInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 基金产品页面
 *
 */
public class FundProductActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Package-private and written nowhere in this class.
	 */
	TextView yieldText, holdMinText, incomeText, prodNameText, prodCodeText;

	private Button buyButton, introButton, myFundButton, refreshButton;

	/**
	 * Starts null and is never assigned in this class, and neither are the two lists below.
	 */
	FundProductInfo fundInfo = null;		// 当前展示的基金产品

	ArrayList productList = null;

	ArrayList fundDetailList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_product);
		initHeader(this);
		showTitle(getString(R.string.fund_text));
		initView();
		refresh();
	}

	private void initView() {
		yieldText = (TextView)findViewById(R.id.yield_text);
		holdMinText = (TextView)findViewById(R.id.hold_min_text);
		incomeText = (TextView)findViewById(R.id.income_text);
		prodNameText = (TextView)findViewById(R.id.prodname_text);
		prodCodeText = (TextView)findViewById(R.id.prodcode_text);

		buyButton = (Button)findViewById(R.id.buy_button);
		introButton = (Button)findViewById(R.id.fund_intro_button);
		myFundButton = (Button)findViewById(R.id.my_fund_button);
		refreshButton = (Button)findViewById(R.id.refresh_button);

		// 购买
		buyButton.setOnClickListener(new FundProductBuyClickListener(FundProductActivity.this));
		// 基金介绍
		introButton.setOnClickListener(new FundProductIntroClickListener(FundProductActivity.this));
		// 刷新
		refreshButton.setOnClickListener(new FundProductRefreshClickListener(FundProductActivity.this));
		// 我的基金
		myFundButton.setOnClickListener(this);
	}

	/**
	 * 查询基金产品列表，第一条产品展示在页面上
	 */
	final void refresh() {
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		// Only page 1 with a page length of 10 is requested, so no product after the tenth is
		// fetched here.
		param.put("PageNum", "1");
		param.put("PageLength", "10");
		activity.requestPost("https://mobile.bank.example/portal/FundProductQry.do", param,
				new FundProductInfoCallback(FundProductActivity.this));
	}

	/**
	 * 查询产品收益走势，回调打开产品详情页，由详情页进入购买
	 */
	final void startBuy(String prodCode, String taNo) {
		// Package-private and final. The product code and TA number it is called with are the only
		// parameters sent.
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("ProdCode", prodCode);
		param.put("TaNo", taNo);
		activity.requestPost("https://bank.example/portal/ShowIncomeChart.do", param,
				new FundProductDetailCallback(FundProductActivity.this));
	}

	private void queryMyFund() {
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		// Same paging as refresh: page 1, 10 rows.
		param.put("PageNum", "1");
		param.put("PageLength", "10");
		activity.requestPost("https://mobile.bank.example/portal/FundMyProductQryPre.do", param,
				new FundProductMyFundCallback(FundProductActivity.this));
	}

	@Override
	public void onClick(View v) {
		// Only my_fund_button uses this activity as its listener; the other three buttons have
		// their own listener classes.
		switch(v.getId()){
		case R.id.my_fund_button:
			queryMyFund();
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 100 is passed up with setResult and this screen finishes; other codes,
		// requestCode and data are ignored.
		switch (resultCode) {
		case 100:
			setResult(100);
			finish();
			break;
		default:
			break;
		}
	}
}
