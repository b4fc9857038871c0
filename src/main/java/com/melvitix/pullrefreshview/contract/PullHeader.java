package com.melvitix.pullrefreshview.contract;

import com.melvitix.pullrefreshview.layout.FlingCallback;
import com.melvitix.pullrefreshview.layout.PullRefreshLayout;

/**
 * 下拉刷新控件的公共接口
 */
public interface PullHeader extends FlingCallback {

    /**
     * 提供下拉刷新控件的高度
     *
     * @return 高度
     */
    public int getHeaderHeight();

    /**
     * 该控件附加到PullRefreshLayout
     */
    public void setPullRefreshLayout(PullRefreshLayout pullRefreshLayout);
}
