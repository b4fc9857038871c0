/*
 * Tag click callback with the view, its position and the enclosing FlowLayout.
 */
package cn.com.braretro.view;

import android.view.View;

/**
 * 标签点击监听，返回true表示已处理
 */
public interface OnTagClickListener {
	boolean onTagClick(View view, int position, FlowLayout parent);
}
