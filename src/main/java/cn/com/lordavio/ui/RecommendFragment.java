/*
 * Builds the recommend tab. onCreateView inflates the layout, and initViews wires three child
 * fragments into a ViewPager through RecommendPagerAdapter. RecommendTabCheckListener turns a
 * checked radio button into a showPage call. RecommendPageChangeListener is given this fragment,
 * whose tab group and page views are public fields.
 */
package cn.com.lordavio.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseFragment;

import java.util.ArrayList;

/**
 * 推荐：生活、贷款、投资三页的滑动页，顶部的单选组和页面下方的标记随页面切换。
 */
public class RecommendFragment extends BaseFragment {
	private View rootView;
	private ViewPager viewPager;
	public RadioGroup tabGroup;
	public View firstPage, secondPage, thirdPage;

	private void initViews() {
		tabGroup = (RadioGroup) rootView.findViewById(R.id.recommend_tab_group);
		firstPage = rootView.findViewById(R.id.recommend_first_page);
		secondPage = rootView.findViewById(R.id.recommend_second_page);
		thirdPage = rootView.findViewById(R.id.recommend_third_page);
		viewPager = (ViewPager) rootView.findViewById(R.id.recommend_pager);

		ArrayList pages = new ArrayList();
		pages.add(new MyLifeFragment());
		pages.add(new MyLoanFragment());
		// 首页的单例只能在一个容器里，投资页另建一个
		pages.add(new MyInvestFragment());
		// getChildFragmentManager makes the pages owned by this fragment rather than by the
		// activity.
		viewPager.setAdapter(new RecommendPagerAdapter(getChildFragmentManager(), pages));
		viewPager.setOnPageChangeListener(new RecommendPageChangeListener(this));
		tabGroup.setOnCheckedChangeListener(new RecommendTabCheckListener(this));
	}

	/** 选中标签时切到对应页面 */
	void showPage(int index) {
		// Skipping the call when the pager already shows index avoids a redundant page change when
		// tab and pager already agree.
		if (viewPager.getCurrentItem() != index) {
			viewPager.setCurrentItem(index);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent, the layout parameters declared on the layout's root element are not
		// applied.
		rootView = inflater.inflate(R.layout.fragment_recommend, null);
		initViews();
		return rootView;
	}
}
