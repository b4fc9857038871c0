/*
 * Moves a point's target coordinates toward its fixed x and y by speed per step; it is finished
 * only when both pairs match exactly.
 */
package com.zenvitec.chart.animation;

public class PositionAnimator implements Animator {

	@Override
	public void step(AnimatedPoint pt) {
		pt.setTargetX(moveTowards(pt.getTargetX(), pt.getX(), pt.getSpeed()));
		pt.setTargetY(moveTowards(pt.getTargetY(), pt.getY(), pt.getSpeed()));
	}

	@Override
	public boolean isFinished(AnimatedPoint pt) {
		if (pt.getTargetX() == pt.getX() && pt.getTargetY() == pt.getY()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Snapping within one speed keeps exact equality reachable: current 300, target 120 and speed
	 * 200 give 100, which then snaps to 120.
	 */
	private float moveTowards(float current, float target, float speed) {
		if (current < target) {
			current += speed;
		} else if (current > target) {
			current -= speed;
		}
		if (Math.abs(target - current) < speed) {
			current = target;
		}
		return current;
	}
}
