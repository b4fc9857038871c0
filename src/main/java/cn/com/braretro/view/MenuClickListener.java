/*
 * Callback for a tapped menu item, by its position, or for the header view.
 */
package cn.com.braretro.view;

import android.view.View;

/**
 * CircleMenuLayout菜单点击监听
 */
public interface MenuClickListener {
	void onItemClick(View view, int position);

	void onHeaderClick(View view);
}
