package cn.com.braretro.view;

import android.view.View;

import java.util.List;

/**
 * 由createTagView生成标签的适配器
 */
public abstract class FlowTagAdapter<T> extends TagAdapter<T> {

	public FlowTagAdapter(List<T> datas) {
		super(datas);
	}

	@Override
	public View getView(FlowLayout parent, int position, T t) {
		return createTagView(parent, position, t);
	}

	public abstract View createTagView(FlowLayout parent, int position, T t);
}
