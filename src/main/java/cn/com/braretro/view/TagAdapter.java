/*
 * Wraps a list of items for TagFlowLayout, which calls getView once per position. A null list
 * counts as empty.
 */
package cn.com.braretro.view;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout的数据适配器
 */
public abstract class TagAdapter<T> {
	private List<T> datas;

	public TagAdapter(List<T> datas) {
		this.datas = datas;
	}

	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	public T getItem(int position) {
		return datas.get(position);
	}

	public abstract View getView(FlowLayout parent, int position, T t);
}
