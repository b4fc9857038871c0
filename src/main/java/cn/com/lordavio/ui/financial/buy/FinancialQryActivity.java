/*
 * Lists wealth products in a pull-to-refresh list. The first load posts to FinancialBuyQry.do with
 * no parameters, and each load-more request posts to the same endpoint with a PageNum parameter.
 * Paging stops once nextPageNum exceeds pageCount.
 */
package cn.com.lordavio.ui.financial.buy;

import android.os.Bundle;
import android.widget.Toast;

import cn.com.braretro.adapter.FinancialInfoAdapter;
import cn.com.braretro.entity.FinancialInfo;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class FinancialQryActivity extends BaseActivity implements LoadMoreListener {

    RefreshListView listView;
    ArrayList dataList;
    FinancialInfoAdapter adapter;
    FinancialInfo productInfo;
    /**
     * The page number sent as PageNum in the next load-more request. It is compared against
     * pageCount before each request.
     */
    int nextPageNum;
    int pageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fund_main);
        initHeader(this);
        showTitle("理财产品");
        initViews();
    }

    //初始化控件
    private void initViews() {
        listView = (RefreshListView) findViewById(R.id.lv_result);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(new ProductItemClickListener(this));
        loadProductList();
    }

    private void loadProductList() {
        activity.showDialog();
        // The first page is requested without parameters. Later pages are handled by
        // ProductListPageCallback instead.
        activity.requestPost("https://bank.example/portal/FinancialBuyQry.do", null, new ProductListCallback(this));
    }

    private void loadNextPage() {
        activity.showDialog();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("PageNum", nextPageNum + "");

        activity.requestPost("https://bank.example/portal/FinancialBuyQry.do", params, new ProductListPageCallback(this));
    }

    @Override
    public void onLoadMoring() {
        // nextPageNum is the page to ask for next; there is no more once it passes pageCount.
        if (pageCount < nextPageNum) {
            // The list's loading state is ended here, before the toast, because no request will
            // come back to end it.
            listView.onRefreshComplete();
            ToastUtils.showToast(this, "没有记录了", Toast.LENGTH_SHORT);
        } else {
            loadNextPage();
        }
    }

}
