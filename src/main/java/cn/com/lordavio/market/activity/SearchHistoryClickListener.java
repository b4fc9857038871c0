/*
 * Runs a goods search again with the text of the tapped history tag.
 */
package cn.com.lordavio.market.activity;

import android.view.View;

import cn.com.braretro.view.FlowLayout;
import cn.com.braretro.view.OnTagClickListener;

class SearchHistoryClickListener implements OnTagClickListener {
    final GoodsSearchActivity activity;

    SearchHistoryClickListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTagClick(View view, int i, FlowLayout flowlayout) {
        // Tag position i indexes activity.historyList, whose items must be Strings.
        activity.search((String) activity.historyList.get(i));
        return false;
    }
}
