/*
 * Checks that a drag on a 300 by 300 LockPatternView reaches the listener as an ordered list of
 * cells, with a jumped-over cell filled in. Touches are dispatched one at a time, and the cells'
 * indices are turned into a digit string for the assertion.
 */
package cn.com.braretro.view.lockpattern;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockPatternViewTest {

	@Test
	public void drawnPatternReachesListenerWithSkippedMiddleCell() {
		LockPatternView view = new LockPatternView(RuntimeEnvironment.getApplication());
		view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 300, 300);
		final List detected = new ArrayList();
		view.setOnPatternListener(new OnPatternListener() {
			@Override
			public void onPatternCleared() {
			}

			@Override
			public void onPatternDetected(List pattern) {
				detected.addAll(pattern);
			}
		});

		// cell 1, jump across cell 2 to cell 3, then down to cell 6
		touch(view, MotionEvent.ACTION_DOWN, 50, 50);
		// The points are cell centres on 100-pixel steps: (250, 50) is the top-right cell and
		// (250, 150) is the cell below it.
		touch(view, MotionEvent.ACTION_MOVE, 250, 50);
		touch(view, MotionEvent.ACTION_MOVE, 250, 150);
		touch(view, MotionEvent.ACTION_UP, 250, 150);

		StringBuilder digits = new StringBuilder();
		for (Object cell : detected) {
			// getIndex is taken as one-based here. Subtracting 1 gives zero-based row*3+column
			// digits, so the path reads 0, 1, 2, 5, with 1 as the filled-in middle cell.
			digits.append(((Cell) cell).getIndex() - 1);
		}
		assertEquals("0125", digits.toString());
	}

	/**
	 * Each call sends one event and recycles it once dispatch returns.
	 */
	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
