/*
 * Switches BonusMainActivity's pager to this listener's tab. Tab 0 also broadcasts a
 * "MyBonusInfo_action" intent for any receiver registered for that action.
 */
package cn.com.lordavio.ui.bonus;

import android.content.Intent;
import android.view.View;

public class TabClickListener implements View.OnClickListener {

	final BonusMainActivity activity;
	private int tabIndex = 0;

	public TabClickListener(BonusMainActivity activity, int tabIndex) {
		this.activity = activity;
		this.tabIndex = tabIndex;
	}

	@Override
	public void onClick(View v) {
		this.activity.pager.setCurrentItem(this.tabIndex);
		if (this.tabIndex == 0) {
			this.activity.sendBroadcast(new Intent("MyBonusInfo_action"));
		}
	}
}
