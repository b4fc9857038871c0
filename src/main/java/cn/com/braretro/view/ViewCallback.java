/*
 * A single callback method with no arguments, invoked for a view event.
 */
package cn.com.braretro.view;

/**
 * 视图事件回调
 */
public interface ViewCallback {
	void onCallback();
}
