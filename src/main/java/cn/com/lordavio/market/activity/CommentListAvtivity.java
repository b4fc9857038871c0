/*
 * Shows a product's reviews in a list that can load more pages. It reads the product id from the
 * launching intent, posts a first-page request, and registers itself as the list's load-more
 * listener. Each later load-more call compares pageCount with pageNum. It then either posts the
 * next page number or ends the refresh with a toast. The reply callbacks are built with this
 * activity, so they reach its fields.
 */
package cn.com.lordavio.market.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.braretro.adapter.CommodityReviewAdapter;
import cn.com.braretro.util.LoadMoreListener;
import cn.com.braretro.util.RefreshListView;
import cn.com.braretro.util.ToastUtils;
import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 评论列表界面Activity
 *
 */
public class CommentListAvtivity extends BaseActivity implements LoadMoreListener
{
    /**
     * Read from key CMID of the launching intent's Bundle extra and sent as cmId with every page
     * request.
     */
    private String commentId; // 当前商品id

    RefreshListView listView; // 评论列表

    TextView emptyView; // 空布局

    /**
     * Starts at Java's default of 0. It is incremented before each next-page request, so the
     * PageNum posted is the new value.
     */
    int pageNum; // 评论页码

    /**
     * Also 0 until assigned. While it is 0, the pageCount > pageNum test fails and no further page
     * is requested.
     */
    int pageCount; // 评论总页数

    CommodityReviewAdapter commentAdapter; // 评论列表适配器

    ArrayList comments; // 评论数据集

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        initHeader(this);
        showTitle("评论列表");
        initViews();
    }

    /**
     * 方法描述：界面布局及数据初始化
     */
    private void initViews()
    {
        // 获取转递的数据信息
       commentId = getIntent().getBundleExtra("Bundle").getString("CMID");

        listView = (RefreshListView) contentView.findViewById(R.id.comment_list);
        emptyView = (TextView) contentView.findViewById(R.id.empty_text);
        // 加载第一页数据
        loadFirstPage();
        // Registered after the first request is posted. From then on the list calls this
        // activity's onLoadMoring when it wants more.
        listView.setOnRefreshListener(this);
    }

    /**
     * 方法描述：加载第一页评论数据
     */
    private void loadFirstPage()
    {
        activity.showDialog();
        HashMap<String, String> params = new HashMap<>();
        // 商品ID
        params.put("cmId", commentId);
        // 评论页码
        params.put("PageNum", "1");
        // The page sent here is always the literal "1", whatever pageNum holds.
        activity.requestPost("https://mall.example/portal/CommodityCommentList.do", params, new CommentListCallback(this));
    }

    /**
     * 方法描述：加载获取下一页评论数据
     */
    private void loadNextPage()
    {
        activity.showDialog();
        HashMap<String, String> params = new HashMap<>();
        // 商品ID
        params.put("cmId", commentId);
        // 评论页码
        params.put("PageNum", pageNum + "");
        // The posted page number is pageNum as already raised by onLoadMoring.
        activity.requestPost("https://mall.example/portal/CommodityCommentList.do", params, new CommentListMoreCallback(this));
    }

    @Override
    public void onLoadMoring()
    {
        // A further page is requested only while the total page count exceeds the current page.
        // Both are set from each first-page reply's PageNum and PageCount.
        if (pageCount > pageNum)
        {
            // Example: pageNum 1 and pageCount 3 gives 2, which loadNextPage posts as "2". The
            // next call sends "3", after which 3 > 3 fails and the else branch runs.
            pageNum++;
            loadNextPage();
        }
        else
        {
            // No request is sent on this branch, so the list's refresh is completed here directly.
            listView.onRefreshComplete();
            ToastUtils.showToast(this, "没有记录了", Toast.LENGTH_SHORT);
        }

    }

}
