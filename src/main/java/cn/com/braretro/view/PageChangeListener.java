package cn.com.braretro.view;

import android.support.v4.view.ViewPager;

/**
 * LazyViewPager的页面切换监听
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
