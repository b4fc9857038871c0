/*
 * Draws a line chart on top of the base Chart's drawing. For each animated point it draws a dot at
 * the point's target position and, from the second point on, a line from the previous point.
 * setChartData takes the line width from the data, and the color when the data is a ChartConfig,
 * through pickNonZero.
 */
package com.zenvitec.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.zenvitec.chart.animation.AnimatedPoint;
import com.zenvitec.chart.config.ChartConfig;
import com.zenvitec.chart.config.ChartData;

/**
 * 折线图：在坐标系上按动画点的当前位置绘制折线与数据点
 */
public class LineChart extends Chart {

	private int lineColor = 0xff3399ff;
	private int lineWidth = 4;
	private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LineChart(Context context) {
		super(context);
	}

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LineChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setChartData(ChartData data) {
		super.setChartData(data);
		lineWidth = pickNonZero(lineWidth, data.getLineWidth());
		if (data instanceof ChartConfig) {
			lineColor = pickNonZero(lineColor, ((ChartConfig) data).getLineColor());
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// With no animators, only the base class's drawing is done.
		if (animators == null) {
			return;
		}
		linePaint.setColor(lineColor);
		linePaint.setStrokeWidth(lineWidth);
		for (int i = 0; i < animators.length; i++) {
			AnimatedPoint pt = animators[i];
			linePaint.setAlpha(pt.getAlpha());
			if (i > 0) {
				AnimatedPoint prev = animators[i - 1];
				// Each segment uses the lower alpha of its two ends, so during a fade it is never
				// more opaque than either point; the alpha is then reset for the point's dot.
				linePaint.setAlpha(Math.min(pt.getAlpha(), prev.getAlpha()));
				canvas.drawLine(prev.getTargetX(), prev.getTargetY(), pt.getTargetX(), pt.getTargetY(), linePaint);
				linePaint.setAlpha(pt.getAlpha());
			}
			// The dot radius is 1.5 times the line width, for example 6 px at the default width of
			// 4.
			canvas.drawCircle(pt.getTargetX(), pt.getTargetY(), lineWidth * 1.5f, linePaint);
		}
	}
}
