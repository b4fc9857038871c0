/*
 * Shows the current account's detail records in a RefreshListView that loads more pages on demand.
 * initViews registers this activity as the load-more listener, posts the first query with
 * AccountDetailCallback and sets the item listener. Each later page is posted with
 * AccountDetailPageCallback after onLoadMoring advances currentIndex by pageSize, until
 * pagesAppended reaches pageCount.
 */
package cn.com.lordavio.ui.saveing;

import android.os.Bundle;
import android.widget.Toast;

import cn.com.braretro.adapter.DepositAccountAdapter;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SaveDeposit_AccountDetail extends BaseActivity implements
        LoadMoreListener {

    ArrayList detailList;
    DepositAccountAdapter adapter;
    /**
     * These paging counts are not assigned in this file. They start at 0 and are only read here.
     */
    int pageSize;
    int pagesAppended;
    int pageCount;
    int recordCount;
    //当前游标
    private int currentIndex;
    RefreshListView listView;

    private void initViews() {
        listView = (RefreshListView) findViewById(R.id.save_deposit_account_detail_list_view);
        listView.setOnRefreshListener(this);
        requestBalanceDetails();
        listView.setOnItemClickListener(new AccountDetailItemListener(this));
    }

    /**
     * The first query posts an empty parameter map. Only later page queries add paging values.
     */
    private void requestBalanceDetails() {
        activity.showDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        String url = "https://bank.example/portal/IntelgtDetailsBalQry.do";
        activity.requestPost(url, params, new AccountDetailCallback(this));
    }

    private void requestDetailsPage() {
        activity.showDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        // Each page query sends recordCount with the already advanced currentIndex. For example,
        // with pageSize 10 the second page is requested from index 10.
        params.put("recordNumber", recordCount + "");
        params.put("currentIndex", currentIndex + "");
        String url = "https://bank.example/portal/IntelgtDetailsBalQry.do";
        activity.requestPost(url, params,
                new AccountDetailPageCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_deposit_account_detail);
        initHeader(this);
        showTitle("当前账户详情");
        initViews();
    }

    @Override
    public void onLoadMoring() {
        // Paging continues while pageCount exceeds pagesAppended. With pageCount 3 and
        // pagesAppended 1, currentIndex moves up by pageSize and a request is posted. While both
        // counts are still 0, load-more only ends the refresh and shows the no-more-records toast.
        if (pageCount > pagesAppended) {
            currentIndex = currentIndex + pageSize;
            requestDetailsPage();
        } else {
            // The refresh state is ended here because no request will be posted to end it.
            listView.onRefreshComplete();
            ToastUtils.showToast(this, "没有记录了", Toast.LENGTH_SHORT);
        }
    }
}
