/*
 * Strategy that advances an AnimatedPoint one step and reports when it is finished.
 */
package com.zenvitec.chart.animation;

/**
 * 动画点的动画策略
 */
public interface Animator {

	/**
	 * 前进一步
	 */
	void step(AnimatedPoint point);

	boolean isFinished(AnimatedPoint point);
}
