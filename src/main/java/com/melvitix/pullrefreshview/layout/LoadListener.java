/*
 * Listener given the footer view whose load it handles.
 */
package com.melvitix.pullrefreshview.layout;

/**
 * 上拉加载监听器
 */
public interface LoadListener {
    void onLoad(BaseFooterView footerView);
}
