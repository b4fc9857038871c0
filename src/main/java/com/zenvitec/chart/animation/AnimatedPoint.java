/*
 * Holds one chart point: a fixed position (x, y), a second coordinate pair that an animator moves,
 * plus speed and alpha. Stepping and the finished test are handed to the animator.
 */
package com.zenvitec.chart.animation;

public class AnimatedPoint {

	private float x;
	private float y;
	private float targetX;
	private float targetY;
	/**
	 * Default step size; Chart replaces it on every point it builds.
	 */
	private float speed = 100;
	private Animator animator;
	private int alpha = 0xff;

	public AnimatedPoint(float x, float y, float targetX, float targetY) {
		super();
		this.x = x;
		this.y = y;
		this.targetX = targetX;
		this.targetY = targetY;
	}

	public void animate() {
		if (animator != null) {
			animator.step(this);
		}
	}

	public void setTargetX(float targetX) {
		this.targetX = targetX;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public void setAnimator(Animator animator) {
		this.animator = animator;
	}

	public void setTargetY(float targetY) {
		this.targetY = targetY;
	}

	/**
	 * Needs an animator to be set, since unlike animate there is no null check here.
	 */
	public boolean isFinished() {
		return animator.isFinished(this);
	}

	public float getX() {
		return x;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public float getY() {
		return y;
	}

	public float getTargetX() {
		return targetX;
	}
	

	public float getTargetY() {
		return targetY;
	}

	public float getSpeed() {
		return speed;
	}

	public int getAlpha() {
		return alpha;
	}

}
