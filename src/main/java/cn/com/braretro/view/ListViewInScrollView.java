package cn.com.braretro.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.lordavio.ui.mall.ListViewForScrollView;

/**
 * 可嵌套在ScrollView中完整展开的ListView（即ListViewForScrollView）
 */
public class ListViewInScrollView extends ListViewForScrollView {

	public ListViewInScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
