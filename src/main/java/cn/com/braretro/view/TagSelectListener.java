/*
 * Receives the set of selected tag positions after each selection change.
 */
package cn.com.braretro.view;

import java.util.Set;

/**
 * 标签选中监听，参数为选中标签的位置集合
 */
public interface TagSelectListener {
	void onSelected(Set selectPosSet);
}
