/*
 * Shows the user's fund holdings with totals for income, volume and profit, plus links to
 * transaction and income queries and quick buy and sell. initView reads everything from the
 * "Bundle" extra: when "NoFund" is "1" the totals read 0.00 and the list view is hidden, otherwise
 * the totals, product codes, TA numbers and holding list are taken from the extra. The stored
 * codes and TA numbers are later forwarded to the income detail query.
 */
package cn.com.lordavio.ui.baobaofund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.braretro.adapter.MyFundAdapter;
import cn.com.braretro.util.MoneyFormatter;
import cn.com.braretro.view.ListViewInScrollView;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 我的基金列表页面
 *
 */
public class MyFundListActivity extends BaseActivity implements View.OnClickListener {
	private TextView totalIncomeText, totalFundVolText, totalProfitText;

	private Button queryTransButton, incomeDetailButton;

	private ListViewInScrollView fundListView;
	
	private LinearLayout emptyLayout;
	
	private MyFundAdapter adapter;
	
	/**
	 * Holdings shown by the adapter; stays null when there are no funds or no extra.
	 */
	ArrayList myFundList = null;
	
	/**
	 * Product codes and TA numbers as received; they start as empty strings and become null if the
	 * extra lacks those keys.
	 */
	private String prodCodes = "";
	private String taNos = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_fund_list);
		initHeader(this);
		showTitle(getString(R.string.fund_text));
		initView();
	}

	private void initView() {
		totalIncomeText = (TextView)findViewById(R.id.fund_sumincome_text);
		totalFundVolText = (TextView)findViewById(R.id.fund_sumfundvol_text);
		totalProfitText = (TextView)findViewById(R.id.fund_sumproift_text);

		queryTransButton = (Button)findViewById(R.id.query_trans_button);
		incomeDetailButton = (Button)findViewById(R.id.fund_income_detail_button);

		fundListView = (ListViewInScrollView)findViewById(R.id.my_fundlist_view);
		emptyLayout = (LinearLayout)findViewById(R.id.fund_empty_text);
		
		queryTransButton.setOnClickListener(this);
		incomeDetailButton.setOnClickListener(this);

		// 快捷买入
		findViewById(R.id.fast_buy_layout).setOnClickListener(new MyFundListBuyClickListener(MyFundListActivity.this));
		// 快捷卖出
		findViewById(R.id.fast_sell_layout).setOnClickListener(new MyFundListRedeemClickListener(MyFundListActivity.this));
		
		if (this.getIntent().getBundleExtra("Bundle") != null) {
			// Calling equals on the literal sends a missing "NoFund" key into the else branch.
			if ("1".equals(this.getIntent().getBundleExtra("Bundle").getString("NoFund"))) {
				
				totalIncomeText.setText("0.00");
				totalFundVolText.setText("0.00");
				totalProfitText.setText("0.00");
				fundListView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.GONE);
				
			} else {
				prodCodes = this.getIntent().getBundleExtra("Bundle").getString("ProdCodes");
				taNos = this.getIntent().getBundleExtra("Bundle").getString("TaNos");
					
				// The cast to Object picks the formatMoney overload that takes an Object for each
				// total.
				totalIncomeText.setText(MoneyFormatter.formatMoney((Object) this.getIntent().getBundleExtra("Bundle").getString("SumIncomeAmount")));
				totalFundVolText.setText(MoneyFormatter.formatMoney((Object) this.getIntent().getBundleExtra("Bundle").getString("SumFundvol")));
				totalProfitText.setText(MoneyFormatter.formatMoney((Object) this.getIntent().getBundleExtra("Bundle").getString("SumIncome")));
				
				myFundList = (ArrayList)this.getIntent().getBundleExtra("Bundle").getSerializable("myFundList");
				
				// The adapter is created only in this branch, so in the no-fund case the list view
				// gets no adapter.
				adapter = new MyFundAdapter(myFundList, activity);
				fundListView.setAdapter(adapter);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.query_trans_button:
			// The transaction query screen starts without extras and takes the account from the
			// session.
			startForwardIntent(FundTransDetailQryActivity.class);
			break;
		case R.id.fund_income_detail_button:
			// The income detail query receives the stored codes and TA numbers under the same keys
			// they arrived with.
			Bundle bundle = new Bundle();
			bundle.putString("ProdCodes", prodCodes);
			bundle.putString("TaNos", taNos);
			this.startForwardIntent(FundIncomeDetailQryActivity.class, bundle);
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 100 from a child screen is forwarded to this screen's caller and this screen
		// closes.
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
