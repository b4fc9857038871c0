/*
 * Ring progress view with centred prompt text. setProgress and setPromptText store a value and
 * invalidate. onDraw then paints a grey full ring, an orange arc for the progress and the text,
 * all sized from the smaller side of the view.
 */
package cn.com.braretro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条，中间显示提示文字
 */
public class RoundProgressBar extends View {

	private int progress;
	private String promptText = "";
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF oval = new RectF();

	public RoundProgressBar(Context context) {
		super(context);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @param progress 0-100
	 */
	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	public void setPromptText(String promptText) {
		this.promptText = promptText;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 默认60dp见方
		int size = (int) (60 * getResources().getDisplayMetrics().density);
		// resolveSize keeps an EXACTLY size, caps the 60dp default at an AT_MOST bound, and uses
		// the default when the size is unspecified.
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float size = Math.min(getWidth(), getHeight());
		float ringWidth = size / 12;
		// Subtracting the full stroke width keeps the centred stroke inside the view. At 120px the
		// stroke is 10 and the radius 50, so the outer edge lies at 55.
		float radius = size / 2 - ringWidth;
		float cx = getWidth() / 2f, cy = getHeight() / 2f;

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(ringWidth);
		paint.setColor(Color.parseColor("#dddddd"));
		canvas.drawCircle(cx, cy, radius, paint);

		paint.setColor(Color.parseColor("#ff6600"));
		oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
		// The arc starts at 12 o'clock (-90 degrees) and sweeps clockwise; a progress of 25 gives
		// 90 degrees.
		canvas.drawArc(oval, -90, 360 * progress / 100f, false, paint);

		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(size / 5);
		paint.setTextAlign(Paint.Align.CENTER);
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Shifting by half of ascent plus descent centres the glyphs vertically on cy, instead of
		// putting the baseline there.
		canvas.drawText(promptText, cx, cy - (fm.ascent + fm.descent) / 2, paint);
	}
}
