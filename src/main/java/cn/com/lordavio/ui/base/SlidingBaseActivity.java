package cn.com.lordavio.ui.base;

import android.os.Bundle;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * BaseActivity with a side menu behind the content. The menu view is searched by findViewById
 * too, so fragments can be placed into it before the menu is attached in onPostCreate.
 */
public class SlidingBaseActivity extends BaseActivity {
	private SlidingMenu slidingMenu;
	private View behindView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.slidingMenu = new SlidingMenu(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		this.slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
	}

	@Override
	public <T extends View> T findViewById(int id) {
		T view = super.findViewById(id);
		if ((view == null) && (this.behindView != null)) {
			view = this.behindView.findViewById(id);
		}
		return view;
	}

	public SlidingMenu getSlidingMenu() {
		return this.slidingMenu;
	}

	public void setBehindContentView(int layoutResID) {
		setBehindContentView(getLayoutInflater().inflate(layoutResID, null));
	}

	public void setBehindContentView(View view) {
		this.behindView = view;
		this.slidingMenu.setMenu(view);
	}
}
