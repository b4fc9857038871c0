/*
 * After the parent's onFinishInflate has found the header and footer, this layout hands itself to
 * each one. super must run first because it is what sets header and footer.
 */
package com.melvitix.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下拉刷新/上拉加载布局：子View中的BaseHeaderView、BaseFooterView附加到本布局
 */
public class PullRefreshLayout extends FlingLayout {

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (header != null) {
            header.setPullRefreshLayout(this);
        }
        if (footer != null) {
            footer.setPullRefreshLayout(this);
        }
    }
}
