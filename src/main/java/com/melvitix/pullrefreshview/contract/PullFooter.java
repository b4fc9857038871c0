package com.melvitix.pullrefreshview.contract;

import com.melvitix.pullrefreshview.layout.FlingCallback;
import com.melvitix.pullrefreshview.layout.PullRefreshLayout;

/**
 * 上拉加载控件的公共接口。
 */
public interface PullFooter extends FlingCallback {

    /**
     * 提供上拉加载控件的高度
     *
     * @return 高度
     */
    public int getFooterHeight();

    /**
     * 该控件附加到PullRefreshLayout
     */
    public void setPullRefreshLayout(PullRefreshLayout pullRefreshLayout);
}
