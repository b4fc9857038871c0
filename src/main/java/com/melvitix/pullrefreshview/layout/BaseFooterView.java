/*
 * Base for pull-up load footers: turns the layout's drag offsets into numbered states and leaves
 * drawing each state to subclasses. onFling picks state 1 below the footer height and state 2
 * above it. onFlingStopped, at exactly the footer height with refreshType 2, sets loading and
 * enters state 3, which calls the load listener. finishLoad moves to state 4 and posts a reset
 * task 800 ms later. While loading is true, drags and stops change no state.
 */
package com.melvitix.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.melvitix.pullrefreshview.contract.PullFooter;

public abstract class BaseFooterView extends RelativeLayout implements PullFooter {
    /**
     * 加载监听器
     */
    LoadListener loadListener;
    /**
     * 所附加的PullRefreshLayout
     */
    PullRefreshLayout refreshLayout;
    /**
     * Starts at 0, and the != checks in onFling use it so that the same state is not entered twice
     * in a row.
     */
    private int state = 0;
    /**
     * 指示目前是否正在加载数据
     */
    protected boolean loading = false;

    public BaseFooterView(Context context) {
        this(context, null);
    }

    public BaseFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disableFocus();
    }

    /**
     * The listener runs before onStateChanged, so a subclass draws state 3 after onLoad has been
     * called.
     */
    final void setState(int state) {
        this.state = state;
        // 3: 开始加载
        if (state == 3 && loadListener != null) {
            loadListener.onLoad(this);
        }
        onStateChanged(state);
    }

    protected abstract void onStateChanged(int state);

    /**
     * 防止获取焦点而抢占子View的焦点
     */
    private void disableFocus() {
        this.setFocusable(false);
        this.setFocusableInTouchMode(false);
    }

    /**
     * 完成加载更多数据
     */
    public void finishLoad() {
        setState(4);
        // The done state stays for 800 ms before FooterResetTask runs on this view.
        postDelayed(new FooterResetTask(this), 800);
    }

    /**
     * 当组件上拉时，根据当前上拉的位置offset来设置显示的状态
     */
    @Override
    public void onFling(FlingLayout flingLayout, int offset) {
        if (!loading) {
            // An offset equal to the height matches neither branch, so the state stays as it was;
            // for example, with height 120, offset 80 gives 1, 150 gives 2, and 120 changes
            // nothing.
            if (offset < getFooterHeight() && state != 1) {
                setState(1);
            } else if (offset > getFooterHeight() && state != 2) {
                setState(2);
            }
        }
    }

    /**
     * 当组件上拉最终停止时调用
     */
    @Override
    public void onFlingStopped(FlingLayout flingLayout, int refreshType, int offset) {
        // After this, loading stays true, which keeps later stops from starting another load until
        // something clears it.
        if ((refreshType == 2) && (offset == (getFooterHeight())) && !loading) {
            loading = true;
            setState(3);
        }
    }

    /**
     * 设置加载监听器
     *
     * @param loadListener 监听器
     */
    public void setOnLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void setPullRefreshLayout(PullRefreshLayout pullRefreshLayout) {
        this.refreshLayout = pullRefreshLayout;
    }

}
