/*
 * Click handler that opens the sliding menu. When not ready it first calls tryAutoLogin, and only
 * when that returns false does it send left_ReservedInfo_action and show the menu. When ready it
 * calls MainActivity.refrushLeftMenu, then sends the broadcast and shows the menu.
 */
package cn.com.lordavio.ui;

import android.content.Intent;
import android.view.View;

class TabMainReservedInfoClickListener implements View.OnClickListener {
	final TabMainFragment fragment;
	TabMainReservedInfoClickListener(TabMainFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		if(!this.fragment.activity.getConstant().isReady()){
			boolean loggedIn = this.fragment.tryAutoLogin();
			if(!loggedIn){
				this.fragment.activity.sendBroadcast(new Intent("left_ReservedInfo_action"));
				this.fragment.slidingActivity.getSlidingMenu().showMenu();
			}
		}else{
			MainActivity.refrushLeftMenu();
			this.fragment.activity.sendBroadcast(new Intent("left_ReservedInfo_action"));
			this.fragment.slidingActivity.getSlidingMenu().showMenu();
		}
	}
}
