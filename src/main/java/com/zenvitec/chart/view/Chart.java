/*
 * Draws a chart frame as a View: a tick and label per column along x, and y ticks whose values
 * step up from just below the data minimum. setChartData stores data and settings and flags a
 * rebuild; each onDraw recomputes the pixel layout, and drawAxes derives the value range and fills
 * scaledValues. On the first draw after new data, createAnimators turns each column's value into a
 * pixel height and the AnimationRunner is posted to step those points.
 */
package com.zenvitec.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.zenvitec.chart.animation.AlphaAnimator;
import com.zenvitec.chart.animation.AnimatedPoint;
import com.zenvitec.chart.animation.PositionAnimator;
import com.zenvitec.chart.config.ChartData;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 基本图表类,为所有的图表提供基本的坐标系，与坐标系轴刻度和Label
 * 
 */
public class Chart extends View {

	/**
	 * Pixel offsets of column ticks right of originX; the first sits one xStep from the y axis.
	 */
	protected int[] xPositions;
	/**
	 * Pixel offsets of row ticks above originY, starting at 0.
	 */
	protected int[] yPositions;
	/**
	 * Tick value of each row as printed, to three decimals; written by drawAxes and read when
	 * placing points.
	 */
	protected float[] scaledValues;

	/**
	 * 0 means drawAxes derives the bound from the data.
	 */
	protected float maxValue;
	protected float minValue;
	protected String[] labels;
	protected float[] data;

	protected int plotWidth, xStep;
	protected int plotHeight, yStep;

	/**
	 * 坐标系原点
	 */
	protected float originX, originY;
	
	protected final int marginRight = 50;
	protected final int marginBottom = 40;
	protected final int marginLeft = 100;
	protected final int marginTop = 100;
	
	protected int axisColor;// 坐标轴轴线颜色
	protected int axisTextSize;// 坐标轴刻度文字大小
	protected int labelColor;// 坐标轴Label颜色
	protected int valueTextSize;// Y轴刻度值的文字大小
	protected int valueColor;// Y轴刻度值的文字颜色
	protected AnimatedPoint[] animators;
	protected boolean needsInit = true;
	/**
	 * Milliseconds between runner steps; also scales point speed.
	 */
	protected long animDuration = 100;
	/**
	 * -2 selects the default branch of createAnimators; 0 rises from the x axis, 1 fades in.
	 */
	protected int animType = -2;

	private Runnable animationTask = new AnimationRunner(this);

	/**
	 * Starting values; labels and data need xCount entries, and yCount must be at least 2.
	 */
	protected int xCount = 7, yCount = 5;
	

	public Chart(Context context) {
		super(context);
	}

	public Chart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Chart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 绘制坐标轴与Label
	 */
	private void drawAxes(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(axisColor);
		paint.setAntiAlias(true);

		// 绘制Y轴
		canvas.drawLine(originX, originY, originX, originY - plotHeight, paint);
		// 绘制X轴
		canvas.drawLine(originX, originY, originX + plotWidth, originY, paint);

		// 设置X轴刻度文字信息
		Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		for (int i = 0; i < xPositions.length; i++) {
			labelPaint.setTextSize(axisTextSize);
			labelPaint.setColor(labelColor);
			canvas.drawLine(originX + xPositions[i], originY, originX + xPositions[i], originY - 5, paint);

			int[] dimen = measureText(labels[i], labelPaint);
			int xTxtWidth = dimen[0] / 2;
			// Each label is centred on its tick, with its baseline marginRight minus half the text
			// height below the x axis, for example 40 px for text 20 px tall.
			int xTxtHeight = marginRight - (dimen[1] / 2);

			canvas.drawText(labels[i], originX + xPositions[i] - xTxtWidth, originY + xTxtHeight, labelPaint);
		}

		// Y轴刻度值
		if (maxValue == 0) {
			maxValue = findMax();
		}
		if (minValue == 0) {
			minValue = findMin();
		}
		scaledValues = new float[yCount];
		float scale = 100000;

		// scale cancels, leaving about maxValue - minValue; the chain then picks the tick step, so
		// diff 2.5 gives 0.8.
		float diff = maxValue * scale / scale - minValue * scale / scale;
		float step = 0.02f;
		if (diff < 0.1)
			step = 0.02f;
		else if (diff < 0.2)
			step = 0.04f;
		else if (diff < 0.3)
			step = 0.08f;
		else if (diff < 1)
			step = 0.2f;
		else if (diff < 2)
			step = 0.4f;
		else if (diff < 3)
			step = 0.8f;
		else if (diff < 4)
			step = 1.2f;
		else if (diff < 5)
			step = 1.6f;
		else if (diff < 6)
			step = 2f;
		else if (diff < 7)
			step = 2.2f;
		else if (diff < 7)
			step = 2.4f;
		else if (diff < 8)
			step = 2.8f;
		else if (diff < 9)
			step = 3;
		else if (diff < 10)
			step = 3.2f;
		else
			step = 4;

		// Row 0 shows one step below the minimum and each later row adds a step: min 1.0, step 0.8
		// and five rows print 0.200, 1.000, 1.800, 2.600 and 3.400.
		float currentValue = minValue * 100 / 100 - step;
		for (int i = 0; i < yCount; i++) {
			labelPaint.setTextSize(valueTextSize);
			labelPaint.setColor(valueColor);
			canvas.drawLine(originX, originY - yPositions[i], originX + 5, originY - yPositions[i], paint);

			int yTxt = (int) maxValue;
			int yTxt1 = (int) minValue;
			String text = "";
			if (i == 0) {
				// US symbols keep a dot as the decimal separator, which the BigDecimal parse
				// needs.
				text = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US)).format(currentValue);
			} else {
				currentValue += step;
				text = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US)).format(currentValue);
			}

			BigDecimal value = new BigDecimal(text).setScale(3, BigDecimal.ROUND_HALF_UP);
			// Storing the printed value keeps point heights aligned with the labels.
			scaledValues[i] = value.floatValue();
			int[] dimenY = measureText(text, labelPaint);
			int yTxtWidth = marginRight + (dimenY[0] / 2);
			int yTxtHeight = dimenY[1] / 2;

			canvas.drawText(text, originX - yTxtWidth, originY - yPositions[i], labelPaint);
		}
	}

	/**
	 * 根据各种参数，计算坐标系与Plot的大小
	 */
	private void computeLayout() {
		// 计算坐标系与Plot的大小
		plotWidth = getWidth() - getPaddingLeft() - getPaddingRight() - marginLeft;
		plotHeight = getHeight() - getPaddingTop() - getPaddingBottom() - marginTop;

		// X步进
		xStep = (plotWidth - marginRight - (plotWidth % xCount)) / xCount;
		// Integer division puts the last row near the plot top; yCount 1 divides by zero and
		// throws.
		yStep = plotHeight / (yCount - 1);

		originX = getPaddingLeft() + marginLeft;
		// Half of marginTop stays above the plot and half below the x axis for the labels.
		originY = getPaddingTop() + plotHeight + marginTop / 2;

		xPositions = new int[xCount];
		yPositions = new int[yCount];

		for (int i = 0; i < xCount; i++) {
			xPositions[i] = (i + 1) * xStep;
		}

		for (int i = 0; i < yCount; i++) {
			yPositions[i] = i * yStep;
		}
	}

	public void setChartData(ChartData data) {
		// A zero count, color, size or duration keeps the current value. So do -2 for animType and
		// 0 for maxValue. minValue is cleared so drawAxes derives it from the new values, and a
		// running animation stops; the next draw builds the animators again.
		if (data == null) {
			throw new NullPointerException("折线图数据不能为空!");
		}
		minValue = 0;
		needsInit = true;
		removeCallbacks(animationTask);
		labels = data.getLabels();
		this.data = data.getValues();
		xCount = pickNonZero(xCount, data.getColumnCount());
		yCount = pickNonZero(yCount, data.getRowCount());
		axisColor = pickNonZero(axisColor, data.getAxisColor());
		axisTextSize = pickNonZero(axisTextSize, data.getAxisTextSize());
		valueTextSize = pickNonZero(valueTextSize, data.getValueTextSize());
		labelColor = pickNonZero(labelColor, data.getLabelColor());
		valueColor = pickNonZero(valueColor, data.getValueColor());
		animDuration = pickNonZero((int) animDuration, data.getDuration());
		animType = data.getAnimType() != -2 ? data.getAnimType() : animType;
		maxValue = data.getMaxValue() != 0 ? data.getMaxValue() : maxValue;
	}

	/**
	 * 查找Y轴最大值
	 */
	protected float findMax() {
		if (data == null || data.length == 0) {
			data = new float[yCount];
		}
		// Starting at 1 keeps the result at least 1, so data {0.2, 0.5} gives 1.
		float max = 1;
		for (int i = 0; i < data.length; i++) {
			if (max < data[i]) {
				max = data[i];
			}
		}
		return max;
	}

	/**
	 * 查找Y轴最小值
	 */
	protected float findMin() {
		// Null or empty data is replaced by yCount zeros, so the result is then 0.
		if (data == null || data.length == 0) {
			data = new float[yCount];
		}
		float min = Float.MAX_VALUE;
		for (int i = 0; i < data.length; i++) {
			if (min > data[i]) {
				min = data[i];
			}
		}
		return min;
	}

	/**
	 * 查找数据所在的Y轴刻度索引，找不到时返回0
	 */
	protected int findValueIndex(float data) {
		// First row whose tick is at least data: ticks 0.2, 1.0, 1.8, 2.6, 3.4 and data 1.5 give
		// 2. Needs drawAxes to have run.
		for (int i = 0; i < scaledValues.length; i++) {
			if (data <= scaledValues[i]) {
				Log.i("jijin", String.valueOf(i));
				return i;
			}
		}
		return 0;
	}

	protected int pickNonZero(int origin, int alternative) {
		return (alternative == 0) ? origin : alternative;
	}

	protected int[] measureText(String text, Paint paint) {
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		return new int[] { rect.width(), rect.height() };
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// Layout must come before axes, and axes before animators, because drawAxes fills
		// scaledValues. The animators are built and the runner posted only on the first draw after
		// setChartData.
		computeLayout();
		drawAxes(canvas);
		if (needsInit) {
			createAnimators();
			post(animationTask);
			needsInit = false;
		}
	}

	/**
	 * 生成动画点与动画策略
	 */
	private void createAnimators() {

		// Needs data to have xCount entries and the layout from this onDraw.
		animators = new AnimatedPoint[xCount];
		switch (animType) {
		case 0:
			for (int i = 0; i < xCount; i++) {
				float x = originX + xPositions[i];
				float y = 0;
				int dataIndexInIndex = findValueIndex(data[i]);
				// A value equal to a tick sits on that row; otherwise it is interpolated below the
				// matched tick: ticks 1.0 and 1.8 at 100 and 200 px with data 1.5 give 200 - 0.3 *
				// 125 = 162.5 px above originY. Index 0 without a match leaves y at 0, the view's
				// top.
				if (data[i] == scaledValues[dataIndexInIndex]) {
					float scaleRate = data[i] / scaledValues[dataIndexInIndex];
					y = originY - yPositions[dataIndexInIndex] * scaleRate;
				} else {
					if (dataIndexInIndex > 0) {
						float dataDiff = scaledValues[dataIndexInIndex] - data[i];
						float scaleRate = yStep / (scaledValues[dataIndexInIndex] - scaledValues[dataIndexInIndex - 1]);
						y = originY - (yPositions[dataIndexInIndex] - dataDiff * scaleRate);
					}

				}

				// The moving pair starts on the x axis and rises to (x, y) by 2 * animDuration px
				// per step.
				float tx = x;
				float ty = originY;
				AnimatedPoint pt = new AnimatedPoint(x, y, tx, ty);
				pt.setAnimator(new PositionAnimator());
				pt.setSpeed(2 * animDuration);
				animators[i] = pt;
			}
			break;
		case 1:
			for (int i = 0; i < xCount; i++) {
				Log.i("qrcode", "yCoordinates[getDataInIndex(yData[i])] = " + yPositions[findValueIndex(data[i])]);
				float x = originX + xPositions[i];
				float y = 0;
				int dataIndexInIndex = findValueIndex(data[i]);
				if (data[i] == scaledValues[dataIndexInIndex]) {
					float scaleRate = data[i] / scaledValues[dataIndexInIndex];
					y = originY - yPositions[dataIndexInIndex] * scaleRate;
				} else {
					if (dataIndexInIndex > 0) {
						float dataDiff = scaledValues[dataIndexInIndex] - data[i];
						float scaleRate = yStep / (scaledValues[dataIndexInIndex] - scaledValues[dataIndexInIndex - 1]);
						y = originY - (yPositions[dataIndexInIndex] - dataDiff * scaleRate);
					}

				}
				float tx = x;
				float ty = y;
				AnimatedPoint pt = new AnimatedPoint(x, y, tx, ty);
				pt.setAnimator(new AlphaAnimator());
				// Alpha rises by animDuration * 3 / 2 per step: with 100 it goes 0, 150, then caps
				// at 255.
				pt.setAlpha(0);
				pt.setSpeed(animDuration * 3 / 2);
				animators[i] = pt;
			}
			break;
		default:
			for (int i = 0; i < xCount; i++) {
				float x = originX + xPositions[i];
				float y = 0;
				int dataIndexInIndex = findValueIndex(data[i]);
				if (data[i] == scaledValues[dataIndexInIndex]) {
					float scaleRate = data[i] / scaledValues[dataIndexInIndex];
					y = originY - yPositions[dataIndexInIndex] * scaleRate;
				} else {
					if (dataIndexInIndex > 0) {
						float dataDiff = scaledValues[dataIndexInIndex] - data[i];
						float scaleRate = yStep / (scaledValues[dataIndexInIndex] - scaledValues[dataIndexInIndex - 1]);
						y = originY - (yPositions[dataIndexInIndex] - dataDiff * scaleRate);
					}

				}
				// The pairs already match, so these points are finished from the start and never
				// stepped.
				float tx = x;
				float ty = y;
				AnimatedPoint pt = new AnimatedPoint(x, y, tx, ty);
				pt.setAnimator(new PositionAnimator());
				pt.setSpeed(animDuration);
				animators[i] = pt;
			}
			break;
		}

	}
}
