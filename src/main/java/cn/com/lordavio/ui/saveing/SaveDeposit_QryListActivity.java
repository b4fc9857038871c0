/*
 * Lists query results passed in by the launching screen and loads more pages on demand. initViews
 * reads the record count, page size, date range, account number and first page from the intent. It
 * derives pageCount and shows the first page through DepositDetailAdapter2. onLoadMoring advances
 * currentIndex by pageSize and posts the next query with DepositListPageCallback while pageCount
 * exceeds currentPage.
 */
package cn.com.lordavio.ui.saveing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.braretro.adapter.DepositDetailAdapter2;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SaveDeposit_QryListActivity extends BaseActivity implements
        LoadMoreListener {

    ArrayList detailInfos;
    DepositDetailAdapter2 adapter;
    RefreshListView listView;
    private int recordNumber;
    private int pageSize;
    //交易总页数
    private int pageCount;
    //当前游标
    private int currentIndex;
    private String beginDate;
    private String endDate;
    int currentPage;
    private String accountNumber;

    private void initViews() {
        listView = (RefreshListView) findViewById(R.id.save_deposit_qry_list_list_view);
        listView.setOnRefreshListener(this);
        recordNumber = getIntent().getIntExtra("recordNumber", 0);
        pageSize = getIntent().getIntExtra("pageSize", 0);
        beginDate = getIntent().getStringExtra("beginDate");
        endDate = getIntent().getStringExtra("endDate");
        accountNumber = getIntent().getStringExtra("EaccNo");
        // pageCount counts pages after the first. For example, 45 records at 10 per page give 4,
        // while 40 records give 4 - 1 = 3 because the last page is exactly full. Five records give
        // 0. pageSize must be non-zero, since its default of 0 makes this division throw
        // ArithmeticException.
        pageCount = recordNumber / pageSize;
        if ((pageCount != 0) && (recordNumber % pageSize == 0))
            pageCount = pageCount - 1;
        // The first page must be a serializable list under "DetailInfos" inside the "bundle"
        // extra.
        detailInfos = (ArrayList) getIntent().getBundleExtra("bundle")
                .getSerializable("DetailInfos");
        adapter = new DepositDetailAdapter2(this, detailInfos);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DepositListItemClickListener(this));
    }

    private void requestEarnings() {
        activity.showDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        // Each page query sends the total recordNumber and the advanced currentIndex, with the
        // same account and dates as the original query.
        params.put("recordNumber", recordNumber + "");
        params.put("currentIndex", currentIndex + "");
        params.put("SignAcNo", accountNumber);
        params.put("BeginDate", beginDate);
        params.put("EndDate", endDate);
        String url = "https://bank.example/portal/IntelgtEarningsQry.do";
        activity.requestPost(url, params, new DepositListPageCallback(this));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 判断相应子类界面是否跳转到主界面
        switch (resultCode) {

            // Result 100 from a child screen closes this list too. Unlike SaveDeposit_QryActivity,
            // it does not pass the code on with setResult.
            case 100:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_deposit_qry_list);
        initHeader(this);
        showTitle("销户账户详情");
        initViews();
    }

    @Override
    public void onLoadMoring() {
        // currentPage is not changed in this file. With pageCount 0, which means one page or
        // fewer, load-more only ends the refresh and shows the no-more-records toast.
        if (pageCount > currentPage) {
            currentIndex = currentIndex + pageSize;
            requestEarnings();
        } else {
            listView.onRefreshComplete();
            ToastUtils.showToast(this, "没有记录了", Toast.LENGTH_SHORT);
        }
    }
}
