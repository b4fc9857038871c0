/*
 * Category list click handler for MallCategoryActivity that scrolls to, selects and loads the
 * goods of a newly tapped category.
 */
package cn.com.lordavio.ui.mall;

import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.CategoryInfo;

/**
 * 分类条目点击监听
 */
class MallCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final MallCategoryActivity activity;

    // 构造函数
    MallCategoryItemClickListener(MallCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the already selected category does nothing, so its goods are not reloaded.
        if (activity.selectedIndex != position) {
            // Assumes rows of equal height: with 80 px rows, tapping position 3 scrolls to y 240.
            activity.scrollView.smoothScrollTo(0, view.getHeight() * position);
            activity.selectedIndex = position;
            activity.loadGoods(((CategoryInfo) activity.firstLevelList.get(activity.selectedIndex)).getId());
            activity.categoryAdapter.notifyDataSetChanged();
        }
    }
}
