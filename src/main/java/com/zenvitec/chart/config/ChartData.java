/*
 * Holds a chart's labels, values and style settings and exposes them only through getters. The
 * fields are protected, so they are set from a subclass or from this package.
 */
package com.zenvitec.chart.config;

/**
 * 图表数据与样式
 */
public class ChartData {

	protected String[] labels;
	protected float[] values;
	protected int lineWidth;
	protected int columnCount;
	protected int rowCount;
	protected int duration;
	protected int axisColor;
	protected int axisTextSize;
	protected int labelColor;
	protected int valueTextSize;
	protected int valueColor;
	/**
	 * 动画类型，0为位移动画，1为渐变动画
	 */
	protected int animMode;

	public String[] getLabels() {
		return labels;
	}

	public float[] getValues() {
		return values;
	}

	public int getLineWidth() {
		return lineWidth;
	}

	public int getColumnCount() {
		return columnCount;
	}

	public int getRowCount() {
		return rowCount;
	}

	public int getDuration() {
		return duration;
	}

	public int getAxisColor() {
		return axisColor;
	}

	public int getAxisTextSize() {
		return axisTextSize;
	}

	public int getLabelColor() {
		return labelColor;
	}

	public int getValueTextSize() {
		return valueTextSize;
	}

	public int getValueColor() {
		return valueColor;
	}

	/**
	 * Returns animMode: 0 for the translation animation and 1 for the fade animation.
	 */
	public int getAnimType() {
		return animMode;
	}

	/**
	 * Y轴最大值，0表示由数据计算
	 */
	public float getMaxValue() {
		// Always returns 0, which means the maximum is computed from the data; a subclass can
		// override this to fix the axis maximum.
		return 0;
	}
}
