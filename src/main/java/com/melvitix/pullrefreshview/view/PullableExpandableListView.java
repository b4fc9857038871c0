/*
 * ExpandableListView with no added behavior. PullRefreshLayout decides when to take over a drag
 * through the list's canScrollVertically, so the list needs no extra hooks.
 */
package com.melvitix.pullrefreshview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * PullRefreshLayout中的ExpandableListView，滚到顶部/底部时由PullRefreshLayout接管拖动
 */
public class PullableExpandableListView extends ExpandableListView {

    public PullableExpandableListView(Context context) {
        super(context);
    }

    public PullableExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
