/*
 * A ListView that loads more rows at the bottom. A footer is added and then hidden with negative
 * top padding, and onScroll records whether the last row is visible. When scrolling goes idle or
 * flings at the bottom, the footer is revealed and onLoadMoring is called. isLoading blocks
 * further calls until onRefreshComplete hides the footer again.
 */
package cn.com.braretro.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.com.lordavio.R;

public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 初始化底部视图
		initFooter();

		// 给listview设置条目状态改变的监听
		setOnScrollListener(this);
	}

	private View footerView;
	private int footerHeight;

	private void initFooter() {
		// 获取底部视图
		footerView = View.inflate(getContext(), R.layout.load_more, null);

		// Measuring with unspecified specs gives the footer's natural height before layout. A top
		// padding of minus that height then pushes it out of view.
		footerView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
		// 底部视图的高度
		footerHeight = footerView.getMeasuredHeight();

		// 给listview加底部视图，并先隐藏
		addFooterView(footerView);
		footerView.setPadding(0, -footerHeight, 0, 0);
	}

	public void onRefreshComplete() {
		footerView.setPadding(0, -footerHeight, 0, 0);
		isLoading = false;
	}

	private boolean isLoading = false; // 是否正在加载。

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 是否滑动到底部
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			isAtBottom = true;
		} else {
			isAtBottom = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 停止滑动或惯性滑动
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				|| scrollState == OnScrollListener.SCROLL_STATE_FLING) {
			// 判断是否滑动到底
			if (isAtBottom && !isLoading) {
				isLoading = true;
				footerView.setPadding(0, 0, 0, 0);
				// 选中listView的最后一个条目
				setSelection(getCount());
				// 调用刷新数据的方法
				if (refreshListener != null) {
					refreshListener.onLoadMoring();
				}
			}
		}
	}

	private boolean isAtBottom;
	private LoadMoreListener refreshListener;

	public void setOnRefreshListener(LoadMoreListener refreshListener) {
		this.refreshListener = refreshListener;
	}

}
