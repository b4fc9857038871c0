/*
 * Callback carrying only the position of the clicked item.
 */
package cn.com.braretro.view;

/**
 * FlipTextView条目点击监听
 */
public interface OnFlipItemClickListener {
	void onItemClick(int position);
}
