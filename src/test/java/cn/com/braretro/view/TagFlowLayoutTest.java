/*
 * Drives a TagFlowLayout through real touch events under Robolectric. An adapter builds three
 * TextView tags, and two listeners record the click positions and the selection sets. After a
 * measure and layout pass, the test taps tags at their centres. The expectations show two things:
 * a clickable tag keeps the tap from both listeners, and a new tap moves the single selection.
 */
package cn.com.braretro.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

	@Test
	public void tappedTagIsSelectedAndReported() {
		final TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.getApplication());
		layout.setAdapter(new FlowTagAdapter<String>(Arrays.asList("red", "blue", "soldout")) {
			@Override
			public View createTagView(FlowLayout parent, int position, String text) {
				TextView view = new TextView(parent.getContext());
				view.setText(text);
				// a clickable tag takes the touch itself and is not selected (out of stock)
				view.setClickable(position == 2);
				return view;
			}
		});
		final List clicks = new ArrayList();
		final List selections = new ArrayList();
		layout.setOnTagClickListener(new OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				clicks.add(position);
				return true;
			}
		});
		layout.setOnSelectListener(new TagSelectListener() {
			@Override
			public void onSelected(Set selectPosSet) {
				selections.add(selectPosSet.toString());
			}
		});
		// Width is fixed at 600 and height is left unspecified so the layout can wrap rows.
		// layout() must follow, because tap() reads each child's bounds, which stay zero until the
		// children are laid out.
		layout.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		layout.layout(0, 0, 600, layout.getMeasuredHeight());

		// Taps tag 1, then the clickable tag 2, which reaches neither listener, then tag 0, which
		// replaces 1 as the selection. Hence the clicks are [1, 0] and the selections "[1]" then
		// "[0]".
		tap(layout, layout.getChildAt(1));
		tap(layout, layout.getChildAt(2));
		tap(layout, layout.getChildAt(0));

		assertEquals(Arrays.asList(1, 0), clicks);
		assertEquals(Arrays.asList("[1]", "[0]"), selections);
		assertEquals(true, layout.getChildAt(0).isSelected());
		assertEquals(false, layout.getChildAt(1).isSelected());
	}

	/**
	 * Sends a down and an up at the child's centre; for example, left 0 and right 120 give x 60.
	 * The up is stamped 50 ms after the down, and both go through the parent so the layout's own
	 * touch handling sees them.
	 */
	private static void tap(View parent, View child) {
		float x = (child.getLeft() + child.getRight()) / 2f;
		float y = (child.getTop() + child.getBottom()) / 2f;
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
		parent.dispatchTouchEvent(down);
		parent.dispatchTouchEvent(up);
	}
}
