/*
 * Touch guard for TabMainFragment. On a finger-down while constant is not ready, it calls
 * tryAutoLogin and consumes the touch when that returns true. Otherwise it opens the sliding menu
 * if closed and consumes the touch. Every other case returns false, so normal touch handling
 * continues.
 */
package cn.com.lordavio.ui;

import android.view.MotionEvent;
import android.view.View;

class TabMainDrawerTouchListener implements View.OnTouchListener {
	final TabMainFragment fragment;
	TabMainDrawerTouchListener(TabMainFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN && !this.fragment.activity.getConstant().isReady()){
			boolean doLogin = this.fragment.tryAutoLogin();
			if(doLogin){
				return true;
			}else if(!this.fragment.slidingActivity.getSlidingMenu().isMenuShowing()){
				this.fragment.slidingActivity.getSlidingMenu().showMenu();
				return true;
			}
		}
		return false;
	}
};
