/*
 * Two-tab bonus screen backed by a ViewPager. initViews fills the fragment list, hands it to an
 * inner FragmentPagerAdapter, and gives each tab label a TabClickListener with its index. The
 * adapter reads the list directly, so the size and order of the list decide the pages.
 */
package cn.com.lordavio.ui.bonus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 红包：两个标签页，0 我的红包，1 凑红包。
 */
public class BonusMainActivity extends BaseActivity {
	ViewPager pager;
	ArrayList fragments;
	private TextView myBonusTab, pieceBonusTab;

	private void initViews() {
		myBonusTab = (TextView) findViewById(R.id.bonus_tab_mine);
		pieceBonusTab = (TextView) findViewById(R.id.bonus_tab_piece);
		pager = (ViewPager) findViewById(R.id.bonus_pager);
		// The fragment order must match the tab indices given to TabClickListener.
		fragments = new ArrayList();
		fragments.add(new MyBonusFragment());
		fragments.add(new PieceBonusFragment());
		// The list is filled before setAdapter because ViewPager asks getCount right away, and a
		// null list would throw.
		pager.setAdapter(new BonusPageAdapter(getSupportFragmentManager()));
		myBonusTab.setOnClickListener(new TabClickListener(this, 0));
		pieceBonusTab.setOnClickListener(new TabClickListener(this, 1));
	}

	/**
	 * An inner, non-static class so it can read the activity's fragments list. getItem casts each
	 * entry back to Fragment because the list is raw.
	 */
	public class BonusPageAdapter extends FragmentPagerAdapter {

		public BonusPageAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int i) {
			return (Fragment) fragments.get(i);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bonus_main);
		initHeader(this);
		showTitle("红包");
		// initViews runs after setContentView and initHeader so that findViewById sees the
		// inflated layout.
		initViews();
	}
}
