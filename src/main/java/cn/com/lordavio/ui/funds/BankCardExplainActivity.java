/*
 * Shows a screen of card limits per bank. onCreate sets the layout, header and title, then fills
 * bankList with fixed entries of a bank name and two limit amounts. Last, it binds the list view
 * to a BankCardExplainAdapter built from this activity.
 */
package cn.com.lordavio.ui.funds;

import android.os.Bundle;
import android.widget.ListView;

import cn.com.braretro.parser.BankLimitInfo;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 银行卡限额说明
 */

public class BankCardExplainActivity extends BaseActivity {
	private ListView listView;
	/**
	 * Package-visible and assigned only in initBankList.
	 */
	ArrayList bankList;


	/**
	 * Builds a new list each time, so a second call replaces the entries instead of duplicating
	 * them.
	 */
	private void initBankList(){
		bankList = new ArrayList();
		
		bankList.add(new BankLimitInfo("工商银行", "5万", "5万"));
		bankList.add(new BankLimitInfo("农业银行", "2000元", "1万"));
		bankList.add(new BankLimitInfo("中国银行", "5万", "50万"));
		bankList.add(new BankLimitInfo("交通银行", "2万", "2万"));
		bankList.add(new BankLimitInfo("邮储银行", "5000元", "5000元"));
		bankList.add(new BankLimitInfo("光大银行", "20万", "50万"));
		bankList.add(new BankLimitInfo("中信银行", "20万", "50万"));
		bankList.add(new BankLimitInfo("浦发银行", "5万", "5万"));
		bankList.add(new BankLimitInfo("兴业银行", "5万", "5万"));
		bankList.add(new BankLimitInfo("上海银行", "5000元", "5万"));
		bankList.add(new BankLimitInfo("平安银行(含深发)", "5000元", "5000元"));
		
	}
	
	private void initListView(){
		listView = (ListView) findViewById(R.id.lvBankList);
		
		//创建Adapter
		BankCardExplainAdapter adapter = new BankCardExplainAdapter(BankCardExplainActivity.this);
		
		listView.setAdapter(adapter);
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank_card_explain);
		initHeader(this);
		
		showTitle("银行卡限额");
		
		initBankList();
		initListView();
		
	}

}
