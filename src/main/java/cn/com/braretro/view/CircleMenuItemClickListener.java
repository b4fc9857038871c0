package cn.com.braretro.view;

import android.view.View;

/**
 * 圆形菜单项点击，position为-1时为中心项
 */
class CircleMenuItemClickListener implements View.OnClickListener {
	final CircleMenuLayout layout;
	final int position;

	CircleMenuItemClickListener(CircleMenuLayout layout, int position) {
		this.layout = layout;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (layout.menuClickListener == null) {
			return;
		}
		if (position < 0) {
			layout.menuClickListener.onHeaderClick(v);
		} else {
			layout.menuClickListener.onItemClick(v, position);
		}
	}
}
