/*
 * Same guard as the drawer listener. A finger-down while not ready calls tryAutoLogin; a true
 * result, or opening a closed sliding menu, consumes the event. An already open menu, or any other
 * event, returns false so the view still receives it.
 */
package cn.com.lordavio.ui;

import android.view.MotionEvent;
import android.view.View;

class TabMainMenuTouchListener implements View.OnTouchListener {
	final TabMainFragment fragment;
	TabMainMenuTouchListener(TabMainFragment fragment) {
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
