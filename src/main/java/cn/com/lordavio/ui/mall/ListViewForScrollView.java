/*
 * A ListView that measures itself to the full height of its rows, so it can sit inside a
 * ScrollView without scrolling on its own.
 */
package cn.com.lordavio.ui.mall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * @title 可嵌套在ScrollView中完整展开的ListView
 */
public class ListViewForScrollView extends ListView{

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits the size bits of a MeasureSpec, whose top two bits hold the
        // mode.
        final int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
    
}
