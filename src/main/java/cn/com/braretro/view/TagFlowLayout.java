/*
 * Flow layout whose tags come from a TagAdapter and act as a single-choice group. setAdapter
 * rebuilds the children and clears the selection. onTouchEvent maps each finger lift to the child
 * under it. doSelect toggles or moves the selection and reports a copy of the selected set, and
 * after that the click listener runs.
 */
package cn.com.braretro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 标签流式布局：由TagAdapter生成标签，点击标签时单选并回调监听。
 * 标签自身可点击(clickable)时由标签消费触摸，不参与选中。
 */
public class TagFlowLayout extends FlowLayout {

	private TagAdapter tagAdapter;
	private OnTagClickListener tagClickListener;
	private TagSelectListener selectListener;
	/**
	 * Holds at most one Integer child index, kept in step with that child's selected state.
	 */
	private Set selectedPositions = new LinkedHashSet();

	public TagFlowLayout(Context context) {
		super(context);
	}

	public TagFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(TagAdapter adapter) {
		tagAdapter = adapter;
		// Old indices would point at the new children, so the selection is dropped before
		// rebuilding.
		selectedPositions.clear();
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(this, i, adapter.getItem(i)));
		}
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		tagClickListener = listener;
	}

	public void setOnSelectListener(TagSelectListener listener) {
		selectListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Only ACTION_UP is examined. Because every event returns true, the whole gesture
			// keeps arriving here, and the lift point alone decides the tag.
			View child = findChild((int) event.getX(), (int) event.getY());
			if (child != null) {
				int position = indexOfChild(child);
				doSelect(child, position);
				if (tagClickListener != null) {
					tagClickListener.onTagClick(child, position, this);
				}
			}
		}
		return true;
	}

	private void doSelect(View child, int position) {
		Integer pos = Integer.valueOf(position);
		// Tapping the selected tag again deselects it and leaves the set empty.
		if (selectedPositions.contains(pos)) {
			selectedPositions.remove(pos);
			child.setSelected(false);
		} else {
			// 单选：先取消已选中的标签
			for (Object selected : selectedPositions) {
				View view = getChildAt((Integer) selected);
				if (view != null) {
					view.setSelected(false);
				}
			}
			selectedPositions.clear();
			selectedPositions.add(pos);
			child.setSelected(true);
		}
		if (selectListener != null) {
			// A copy is passed so that listeners cannot change the internal set.
			selectListener.onSelected(new LinkedHashSet(selectedPositions));
		}
	}

	private View findChild(int x, int y) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			// Tests bounds in this layout's coordinates. Gone children are skipped and the first
			// match wins.
			if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop()
					&& y < child.getBottom()) {
				return child;
			}
		}
		return null;
	}
}
