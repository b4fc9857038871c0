package cn.com.braretro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 广告条页码指示器：按页数等分成线段，高亮当前页
 */
public class AdvLineView extends View {

	private int pageCount;
	private int currentItem;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public AdvLineView(Context context) {
		super(context);
	}

	public AdvLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		pageCount = count;
		invalidate();
	}

	public void setItemCount(int count) {
		setPageCount(count);
	}

	public void setCurrentItem(int item) {
		currentItem = item;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 默认高3dp
		int height = (int) (3 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (pageCount <= 0) {
			return;
		}
		float segment = (float) getWidth() / pageCount;
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(i == currentItem ? Color.parseColor("#ff6600") : Color.parseColor("#55ffffff"));
			canvas.drawRect(i * segment, 0, (i + 1) * segment, getHeight(), paint);
		}
	}
}
