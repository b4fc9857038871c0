package cn.com.braretro.view.lockpattern;

import java.util.List;

/**
 * 手势绘制监听
 */
public interface OnPatternListener {
	/**
	 * 开始新的绘制时，原有手势被清除
	 */
	void onPatternCleared();

	/**
	 * 手指抬起，手势绘制完成
	 * 
	 * @param pattern Cell列表
	 */
	void onPatternDetected(List pattern);
}
