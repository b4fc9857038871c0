/*
 * Base for pull-down refresh headers: maps drag offsets to numbered states that subclasses draw.
 * Downward drags arrive as negative offsets, so the code compares -offset with the header height:
 * below it gives state 1, above it state 2. A stop with refreshType 2 at exactly the header height
 * sets refreshing and enters state 3, which calls the refresh listener before onStateChanged.
 * While refreshing is true, drags and stops change no state.
 */
package com.melvitix.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.melvitix.pullrefreshview.contract.PullHeader;

public abstract class BaseHeaderView extends RelativeLayout implements PullHeader {

    RefreshListener refreshListener;
    PullRefreshLayout refreshLayout;
    private int state = 0;
    /**
     * Set by onFlingStopped, and being protected, subclasses can read or reset it.
     */
    protected boolean refreshing = false;

    public BaseHeaderView(Context context) {
        this(context, null);
    }

    public BaseHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableFocus();
    }

    /**
     * 防止获取焦点而抢占被拖拽组件的焦点
     */
    private void disableFocus() {
        this.setFocusable(false);
        this.setFocusableInTouchMode(false);
    }

    /**
     * Private here, unlike the footer's setState, so code outside this class cannot move the
     * header between states directly.
     */
    private void setState(int state) {
        this.state = state;
        // 3: 开始刷新
        if (state == 3 && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        onStateChanged(state);
    }

    /**
     * 当下拉刷新组件的显示状态改变时回调
     *
     * @param state 当前的状态
     */

    protected abstract void onStateChanged(int state);

    /**
     * 当组件开始下拉时的回调
     *
     * @param flingLayout 下拉刷新组件
     * @param offset      当前的偏移
     */
    @Override
    public void onFling(FlingLayout flingLayout, int offset) {
        if (!refreshing) {
            // With a header height of 100, offset -60 gives state 1 and -140 gives state 2, while
            // -100 leaves the state unchanged.
            if (-offset < getHeaderHeight() && state != 1) {
                setState(1);
            } else if (-offset > getHeaderHeight() && state != 2) {
                setState(2);
            }
        }
    }

    /**
     * 当组件下拉最终停止时调用
     */
    @Override
    public void onFlingStopped(FlingLayout flingLayout, int refreshType, int offset) {
        if ((refreshType == 2) && (-offset == (getHeaderHeight()))
                && !refreshing) {
            refreshing = true;
            setState(3);
        }
    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void setPullRefreshLayout(PullRefreshLayout pullRefreshLayout) {
        this.refreshLayout = pullRefreshLayout;
    }

}
