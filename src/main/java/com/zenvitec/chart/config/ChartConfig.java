/*
 * Chart settings made by a ChartConfigBuilder: the constructor copies each builder field, filling
 * the fields inherited from ChartData and its own line color, range, step and scale fields.
 */
package com.zenvitec.chart.config;

public class ChartConfig extends ChartData {
	
	private int lineColor;
	private float maxValue;
	private int minValue;
	private int stepValue;
	private int stepWidth;
	private float scale;
	private int animType = -1;
	
	/**
	 * Package-private, so code outside this package gets instances through the builder.
	 */
	ChartConfig(ChartConfigBuilder builder){
		super();
		labels = builder.labels;
		values = builder.values;
		lineWidth = builder.lineWidth;
		columnCount = builder.columnCount;
		rowCount = builder.rowCount;
		duration = builder.duration;
		axisColor = builder.axisColor;
		axisTextSize = builder.axisTextSize;
		labelColor = builder.labelColor;
		valueTextSize = builder.valueTextSize;
		valueColor = builder.valueColor;
		animMode = builder.animMode;
		lineColor = builder.lineColor;
		maxValue = builder.maxValue;
		minValue = builder.minValue;
		stepValue = builder.stepValue;
		stepWidth = builder.stepWidth;
		scale = builder.scale;
		animType = builder.animType;
	}
	
	public static ChartConfigBuilder newBuilder(){
		return new ChartConfigBuilder();
	}

	public int getLineColor() {
		return lineColor;
	}

	/**
	 * Overrides the ChartData accessor, so Chart.setChartData reads the builder's maxValue; 0
	 * there makes the chart derive the maximum from the data.
	 */
	@Override
	public float getMaxValue() {
		return maxValue;
	}

	public int getMinValue() {
		return minValue;
	}

	public int getStepValue() {
		return stepValue;
	}

	public int getStepWidth() {
		return stepWidth;
	}

	public float getScale() {
		return scale;
	}

	public int getConfigAnimType() {
		return animType;
	}
	
}
