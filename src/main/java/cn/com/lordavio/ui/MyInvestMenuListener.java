/*
 * Routes taps on the seven-item menu of MyInvestFragment. Every position from 0 to 6 follows one
 * rule: if constant.isReady() its feature opens; otherwise handleLoginType() runs, and only when
 * it returns false is the sliding menu shown, if it is not already open. Position 0 calls
 * loadFundByPerson. Positions 1 to 6 start FundsTrans_MenuListActivity, PaymentMenuListActivity,
 * MallHomeActivity, SchoolMenuListActivity, FinanclalMenuListActivity and SaveDeposit_MainActivity
 * in that order. Header taps do nothing.
 */
package cn.com.lordavio.ui;

import android.view.View;

import cn.com.braretro.view.MenuClickListener;
import cn.com.lordavio.ui.financial.buy.FinanclalMenuListActivity;
import cn.com.lordavio.ui.funds.FundsTrans_MenuListActivity;
import cn.com.lordavio.ui.mall.MallHomeActivity;
import cn.com.lordavio.ui.pay.PaymentMenuListActivity;
import cn.com.lordavio.ui.salaryloan.SchoolMenuListActivity;
import cn.com.lordavio.ui.saveing.SaveDeposit_MainActivity;

class MyInvestMenuListener implements MenuClickListener {
	final MyInvestFragment fragment;
	MyInvestMenuListener(MyInvestFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onHeaderClick(View v) {
	}
	@Override
	public void onItemClick(View v, int position) {
		switch (position) {
		case 0:
			// The readiness check reads fragment.activity while the sliding menu comes from
			// fragment.hostActivity; both must be set before a tap arrives.
			if (this.fragment.activity.constant.isReady()) {
				this.fragment.loadFundByPerson();
			} else {
				// When handleLoginType returns true the menu is left alone; when false, showMenu
				// is skipped if isMenuShowing already reports true.
				if(!this.fragment.handleLoginType()){
					if(!this.fragment.hostActivity.getSlidingMenu().isMenuShowing()){
						this.fragment.hostActivity.getSlidingMenu().showMenu();
					}
				}
			}
			break;
		case 1:
			// Positions 1 to 6 repeat the branch of position 0 and differ only in the class passed
			// to startForwardIntent, so a new item needs the same three-way branch.
			if (this.fragment.activity.constant.isReady()) {
				this.fragment.startForwardIntent(FundsTrans_MenuListActivity.class);
			} else {
				if(!this.fragment.handleLoginType()){
					if (!this.fragment.hostActivity.getSlidingMenu().isMenuShowing()) {
						this.fragment.hostActivity.getSlidingMenu().showMenu();
					}
				}
			}
			break;
		case 2:
			if (this.fragment.activity.constant.isReady()) {
				this.fragment.startForwardIntent(PaymentMenuListActivity.class);
			} else {
				if(!this.fragment.handleLoginType()){
					if(!this.fragment.hostActivity.getSlidingMenu().isMenuShowing()){
						this.fragment.hostActivity.getSlidingMenu().showMenu();
					}
				}
			}
			break;
		case 3:
			if (this.fragment.activity.constant.isReady()) {
				this.fragment.startForwardIntent(MallHomeActivity.class);
			} else {
				if(!this.fragment.handleLoginType()){
					if(!this.fragment.hostActivity.getSlidingMenu().isMenuShowing()){
						this.fragment.hostActivity.getSlidingMenu().showMenu();
					}
				}
			}
			break;
		case 4:
			if (this.fragment.activity.constant.isReady()) {
				this.fragment.startForwardIntent(SchoolMenuListActivity.class);
			} else {
				if(!this.fragment.handleLoginType()){
					if(!this.fragment.hostActivity.getSlidingMenu().isMenuShowing()){
						this.fragment.hostActivity.getSlidingMenu().showMenu();
					}
				}
			}
			break; 
		case 5:
			if (this.fragment.activity.constant.isReady()) {
				this.fragment.startForwardIntent(FinanclalMenuListActivity.class);
			} else {
				if(!this.fragment.handleLoginType()){
					if(!this.fragment.hostActivity.getSlidingMenu().isMenuShowing()){
						this.fragment.hostActivity.getSlidingMenu().showMenu();
					}
				}
			}
			break;
		case 6:
			if (this.fragment.activity.constant.isReady()) {
				this.fragment.startForwardIntent(SaveDeposit_MainActivity.class);
			} else {
				if(!this.fragment.handleLoginType()){
					if(!this.fragment.hostActivity.getSlidingMenu().isMenuShowing()){
						this.fragment.hostActivity.getSlidingMenu().showMenu();
					}
				}
			}
			break;
		// Positions outside 0 to 6 are ignored, so an added menu item needs its own case.
		default:
			break;
		}
	}
}
