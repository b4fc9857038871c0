/*
 * Nine-dot pattern input. Touches are hit-tested against the dots, and addCell appends each hit to
 * pattern and marks it in drawn. ACTION_DOWN and ACTION_CANCEL clear the state and call
 * onPatternCleared, and ACTION_UP hands a copy of a non-empty pattern to onPatternDetected. onDraw
 * paints the rings, segments between consecutive cells and, while inProgress, a line to the
 * finger. Callers recolour the result with setPattern and reset it with clearPattern or with
 * clearPatternDelayed, which posts a PatternClearTask.
 */
package cn.com.braretro.view.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码九宫格：按下开始绘制，经过的点依次加入手势，抬起时回调onPatternDetected
 */
public class LockPatternView extends View {

	/**
	 * ERROR only switches the draw colour to red; DEFAULT uses blue.
	 */
	public enum DisplayMode {
		DEFAULT, ERROR
	}

	/**
	 * 不显示手势轨迹
	 */
	public boolean inStealthMode;

	private OnPatternListener patternListener;
	/**
	 * Ordered Cells of the current pattern. drawn holds the same cells as a grid, so each cell
	 * enters at most once.
	 */
	private ArrayList pattern = new ArrayList(9);
	private boolean[][] drawn = new boolean[3][3];
	private DisplayMode displayMode = DisplayMode.DEFAULT;
	private boolean inProgress;
	private float touchX, touchY;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * A single shared task lets either clear method cancel a pending delayed clear before
	 * scheduling or clearing again.
	 */
	private Runnable clearTask = new PatternClearTask(this);

	public LockPatternView(Context context) {
		super(context);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		patternListener = listener;
	}

	/**
	 * 按指定模式重绘当前手势
	 */
	public void setPattern(DisplayMode mode) {
		displayMode = mode;
		invalidate();
	}

	public void clearPattern() {
		// Cancels a pending delayed clear so that it cannot wipe a pattern drawn afterwards.
		removeCallbacks(clearTask);
		pattern.clear();
		drawn = new boolean[3][3];
		displayMode = DisplayMode.DEFAULT;
		inProgress = false;
		invalidate();
	}

	public void clearPatternDelayed(long delayMillis) {
		removeCallbacks(clearTask);
		postDelayed(clearTask, delayMillis);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
		// With an unspecified height, the width alone sets the side of the square instead of the
		// minimum of both measured sides.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			size = getMeasuredWidth();
		}
		setMeasuredDimension(size, size);
	}

	private float cellSize() {
		return Math.min(getWidth(), getHeight()) / 3f;
	}

	private float centerX(int column) {
		// The offsets centre the 3x3 grid in a view that is not square. At 300x400 the cells are
		// 100px, column 0 centres at x 50 and row 0 at y 100.
		return (getWidth() - cellSize() * 3) / 2 + cellSize() * (column + 0.5f);
	}

	private float centerY(int row) {
		return (getHeight() - cellSize() * 3) / 2 + cellSize() * (row + 0.5f);
	}

	/**
	 * 触点所在的点，不在任何点的感应范围内时返回null
	 */
	private Cell hitCell(float x, float y) {
		// The touch radius is 35% of a cell, so touches in the gaps between dots hit nothing. With
		// 100px cells, a touch must land within 35px of a centre.
		float hitRadius = cellSize() * 0.35f;
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				float dx = x - centerX(column), dy = y - centerY(row);
				if (dx * dx + dy * dy <= hitRadius * hitRadius) {
					return Cell.of(row, column);
				}
			}
		}
		return null;
	}

	private void addCell(Cell cell) {
		// A cell already in the pattern is ignored, so passing back over it adds nothing.
		if (drawn[cell.row][cell.column]) {
			return;
		}
		// 同一直线上跳过的中间点一并加入
		if (!pattern.isEmpty()) {
			Cell last = (Cell) pattern.get(pattern.size() - 1);
			int dRow = cell.row - last.row, dColumn = cell.column - last.column;
			// Only moves of zero or two steps on each axis have a grid point between them. For
			// example, (0,0) to (0,2) adds (0,1) first and (0,0) to (2,2) adds (1,1). A move from
			// (0,0) to (1,2) adds no middle cell.
			if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
				Cell middle = Cell.of(last.row + dRow / 2, last.column + dColumn / 2);
				if (!drawn[middle.row][middle.column]) {
					drawn[middle.row][middle.column] = true;
					pattern.add(middle);
				}
			}
		}
		drawn[cell.row][cell.column] = true;
		pattern.add(cell);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		float x = event.getX(), y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each new touch starts from an empty pattern, and the listener hears about the reset
			// before the first cell is added.
			clearPattern();
			if (patternListener != null) {
				patternListener.onPatternCleared();
			}
			inProgress = true;
			Cell cell = hitCell(x, y);
			if (cell != null) {
				addCell(cell);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (inProgress) {
				// Batched historical points are tested too, so a fast swipe does not skip a dot
				// that lies between two delivered events.
				for (int i = 0; i < event.getHistorySize(); i++) {
					Cell hit = hitCell(event.getHistoricalX(i), event.getHistoricalY(i));
					if (hit != null) {
						addCell(hit);
					}
				}
				Cell hit = hitCell(x, y);
				if (hit != null) {
					addCell(hit);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (inProgress) {
				inProgress = false;
				// A copy is passed so that the listener keeps the cells after clearPattern empties
				// this list.
				if (!pattern.isEmpty() && patternListener != null) {
					patternListener.onPatternDetected(new ArrayList(pattern));
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			clearPattern();
			if (patternListener != null) {
				patternListener.onPatternCleared();
			}
			break;
		default:
			break;
		}
		// Stored for the trailing line drawn from the last cell while inProgress.
		touchX = x;
		touchY = y;
		invalidate();
		// Consumes every event while enabled, so the whole gesture keeps arriving here.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int color = displayMode == DisplayMode.ERROR ? Color.parseColor("#ff3333") : Color.parseColor("#3399ff");
		float radius = cellSize() / 3;
		// In stealth mode every ring draws grey and no segments appear, although touches still
		// build the pattern.
		boolean showPath = !inStealthMode;

		paint.setStyle(Paint.Style.STROKE);
		// The ring stroke is an eighth of the dot radius, which is itself a third of a cell; the
		// path lines later use a fifth.
		paint.setStrokeWidth(radius / 8);
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 3; column++) {
				boolean selected = drawn[row][column] && showPath;
				paint.setColor(selected ? color : Color.parseColor("#cccccc"));
				canvas.drawCircle(centerX(column), centerY(row), radius, paint);
				if (selected) {
					paint.setStyle(Paint.Style.FILL);
					canvas.drawCircle(centerX(column), centerY(row), radius / 3, paint);
					// Restores the stroke style for the next ring, because one paint is shared by
					// all the drawing.
					paint.setStyle(Paint.Style.STROKE);
				}
			}
		}

		if (!showPath || pattern.isEmpty()) {
			return;
		}
		paint.setColor(color);
		paint.setStrokeWidth(radius / 5);
		for (int i = 1; i < pattern.size(); i++) {
			Cell from = (Cell) pattern.get(i - 1), to = (Cell) pattern.get(i);
			canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), paint);
		}
		if (inProgress) {
			Cell last = (Cell) pattern.get(pattern.size() - 1);
			canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, paint);
		}
	}
}
