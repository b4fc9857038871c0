/*
 * Small 3x3 dot grid that mirrors a pattern. setIndicator marks each Cell's slot in a nine-entry
 * array and setDefaultIndicator clears the array. onDraw then paints marked slots as filled blue
 * dots and the rest as grey outlines.
 */
package cn.com.braretro.view.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 手势设置页顶部的九宫格小图，显示第一次绘制的手势
 */
public class LockPatternIndicator extends View {

	private boolean[] selected = new boolean[9];
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LockPatternIndicator(Context context) {
		super(context);
	}

	public LockPatternIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setIndicator(List pattern) {
		// A fresh array drops the marks from any earlier pattern. Every list element must be a
		// Cell or the cast throws.
		selected = new boolean[9];
		for (int i = 0; i < pattern.size(); i++) {
			selected[((Cell) pattern.get(i)).getIndex() - 1] = true;
		}
		invalidate();
	}

	public void setDefaultIndicator() {
		selected = new boolean[9];
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 默认48dp见方
		int size = (int) (48 * getResources().getDisplayMetrics().density);
		// resolveSize keeps an exact parent size; otherwise it uses the 48dp default, limited by
		// any AT_MOST bound.
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cellSize = Math.min(getWidth(), getHeight()) / 3f;
		// Centres the square grid in a view that is not square. At 90x60 the cells are 20px, left
		// is 15 and top is 0.
		float left = (getWidth() - cellSize * 3) / 2, top = (getHeight() - cellSize * 3) / 2;
		paint.setStrokeWidth(cellSize / 12);
		for (int i = 0; i < 9; i++) {
			paint.setStyle(selected[i] ? Paint.Style.FILL : Paint.Style.STROKE);
			paint.setColor(selected[i] ? Color.parseColor("#3399ff") : Color.parseColor("#cccccc"));
			// Slot i sits at column i % 3 and row i / 3, which matches Cell.getIndex() - 1.
			canvas.drawCircle(left + cellSize * (i % 3 + 0.5f), top + cellSize * (i / 3 + 0.5f), cellSize / 4, paint);
		}
	}
}
