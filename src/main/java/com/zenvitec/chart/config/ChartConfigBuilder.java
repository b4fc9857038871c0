/*
 * Collects chart settings through chained setters and copies them into a new ChartConfig on build;
 * the fields are package-private so that constructor reads them directly. Unset fields keep Java
 * defaults, except animType, which starts at -1.
 */
package com.zenvitec.chart.config;

public final class ChartConfigBuilder {

	String[] labels;
	float[] values;
	int lineWidth;
	int columnCount;
	int rowCount;
	int duration;
	int axisColor;
	int axisTextSize;
	int labelColor;
	int valueTextSize;
	int valueColor;
	int animMode = 0;
	int lineColor;
	float maxValue;
	int minValue;
	int stepValue;
	int stepWidth;
	float scale;
	int animType = -1;
	
	ChartConfigBuilder() {
	}

	/**
	 * Each call makes a separate ChartConfig, so later setter calls leave configs already built
	 * unchanged; the labels and values arrays are shared, not copied.
	 */
	public ChartConfig build() {
		return new ChartConfig(this);
	}

	public ChartConfigBuilder setMaxValue(float maxValue) {
		this.maxValue = maxValue;
		return this;
	}

	/**
	 * 设置坐标系列数，默认为7
	 */
	public ChartConfigBuilder setColumnCount(int columnCount) {
		this.columnCount = columnCount;
		return this;
	}

	/**
	 * 设置数据
	 */
	public ChartConfigBuilder setValues(float[] values) {
		// Chart reads one value per column, so supply at least as many values as columns.
		this.values = values;
		return this;
	}
	
	

	/**
	 * 设置数据对应的Labels
	 */
	public ChartConfigBuilder setLabels(String[] labels) {
		this.labels = labels;
		return this;
	}

	/**
	 * 设置坐标系行数，默认为5
	 */
	public ChartConfigBuilder setRowCount(int rowCount) {
		this.rowCount = rowCount;
		return this;
	}

	/**
	 * 设置动画时长
	 */
	public ChartConfigBuilder setDuration(int duration) {
		this.duration = duration;
		return this;
	}

	/**
	 * 设置动画类型，0为位移动画，1为渐变动画
	 */
	public ChartConfigBuilder setAnimMode(int animMode) {
		this.animMode = animMode;
		return this;
	}

	/**
	 * 设置折线颜色
	 */
	public ChartConfigBuilder setLineColor(int lineColor) {
		this.lineColor = lineColor;
		return this;
	}

	/**
	 * 设置折线宽度
	 */
	public ChartConfigBuilder setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
		return this;
	}

}
