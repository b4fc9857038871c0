package cn.com.lordavio.ui.setting;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioGroup;

import cn.com.lordavio.R;

/**
 * 页面切换监听器
 */
class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final NewListActivity owner;

    TabCheckListener(NewListActivity activity) {
        this.owner = activity;
    }

    /**
     * Each tab shows its own layout, colours its radio text blue and the other white, hides
     * hintView, and reloads its data on every check. Other ids are ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // rb_market shows marketLayout and loads market info, while rb_news shows listLayout
            // and loads news.
            case R.id.rb_market:
                // 动态效果
                owner.listLayout.setVisibility(View.GONE);
                owner.marketLayout.setVisibility(View.VISIBLE);

                owner.newsRadio.setTextColor(Color.parseColor("#0085d0"));
                owner.marketRadio.setTextColor(Color.parseColor("#ffffff"));
                owner.hintView.setVisibility(View.GONE);

                // 数据的填充
                owner.loadMarketInfo();
                break;
            case R.id.rb_news:
                // 动态效果
                owner.listLayout.setVisibility(View.VISIBLE);
                owner.marketLayout.setVisibility(View.GONE);

                owner.newsRadio.setTextColor(Color.parseColor("#ffffff"));
                owner.marketRadio.setTextColor(Color.parseColor("#0085d0"));
                owner.hintView.setVisibility(View.GONE);

                // 公告数据的填充
                owner.loadNews();
                break;
        }
    }
}
