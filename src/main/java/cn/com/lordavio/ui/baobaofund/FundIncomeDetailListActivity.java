/*
 * Paged list of fund income records. The first page arrives in the launching intent as a
 * serialized list, together with the page counters and the query terms: dates, account, product
 * codes and TA codes. A load-more gesture posts the same terms with the next page number while
 * pages remain, and FundIncomeDetailListCallback gets the answer. Result code 100 from a child
 * closes this screen and passes 100 up.
 */
package cn.com.lordavio.ui.baobaofund;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.braretro.adapter.FundIncomeAdapter;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 基金收益明细列表页面
 *
 */
public class FundIncomeDetailListActivity extends BaseActivity implements LoadMoreListener {
	RefreshListView listView;

	FundIncomeAdapter adapter;

	ArrayList incomeList;

	/**
	 * pageNum is the last page requested and pageCount the total. Both default to 0 when their
	 * extras are missing, and then onLoadMoring reports that there are no more records.
	 */
	private int pageNum, pageCount;

	private String beginDate, endDate, accountNo, prodCodes, taNos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fund_income_detail_list);
		initHeader(this);
		showTitle("收益明细查询");
		initView();
	}

	private void initView() {
		listView = (RefreshListView)findViewById(R.id.income_list_view);
		listView.setOnRefreshListener(this);

		pageNum = this.getIntent().getIntExtra("PageNum", 0);
		pageCount = this.getIntent().getIntExtra("PageCount", 0);
		beginDate = this.getIntent().getStringExtra("beginDate");
		endDate = this.getIntent().getStringExtra("endDate");
		accountNo = this.getIntent().getStringExtra("EaccNo");
		prodCodes = this.getIntent().getStringExtra("ProdCodes");
		taNos = this.getIntent().getStringExtra("TaNos");

		// Needs a "bundle" extra (lowercase) holding "incomeList"; the adapter is built on this
		// same list object.
		incomeList = (ArrayList)getIntent().getBundleExtra("bundle").getSerializable("incomeList");

		adapter = new FundIncomeAdapter(FundIncomeDetailListActivity.this, incomeList);

		listView.setAdapter(adapter);
	}

	private void requestIncomeList(){
		activity.showDialog();
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("PageNum", pageNum + "");
		// The account arrived as "EaccNo" and is sent as "DepositAcct".
		param.put("DepositAcct", accountNo);
		param.put("BeginDate", beginDate);
		param.put("EndDate", endDate);
		param.put("ProdCodes", prodCodes);
		param.put("TaNos", taNos);

		activity.requestPost("https://bank.example/portal/FundIncomeDetailQry.do", param,
				new FundIncomeDetailListCallback(FundIncomeDetailListActivity.this));
	}

	@Override
	public void onLoadMoring() {
		// 还有下一页时加载下一页
		if (pageCount > pageNum) {
			pageNum += 1;

			requestIncomeList();
		} else {
			listView.onRefreshComplete();
			ToastUtils.showToast(FundIncomeDetailListActivity.this, "没有记录了", Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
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
