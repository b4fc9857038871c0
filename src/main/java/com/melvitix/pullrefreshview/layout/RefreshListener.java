/*
 * Listener given the header view whose refresh it runs.
 */
package com.melvitix.pullrefreshview.layout;

/**
 * 下拉刷新监听器
 */
public interface RefreshListener {
    void onRefresh(BaseHeaderView headerView);
}
