/*
 * Fades a point in: each step adds the speed, truncated to int, to its alpha and caps it at 0xff;
 * the point counts as finished at exactly 0xff.
 */
package com.zenvitec.chart.animation;

public class AlphaAnimator implements Animator {

	@Override
	public void step(AnimatedPoint point) {
		point.setAlpha(addAlpha(point.getAlpha(), (int) point.getSpeed()));
	}

	@Override
	public boolean isFinished(AnimatedPoint point) {
		return point.getAlpha() == 0xff;
	}

	private int addAlpha(int alpha, int speed) {
		alpha += speed;
		if (alpha < 0xff) {
			return alpha;
		}
		return 0xff;
	}

}
