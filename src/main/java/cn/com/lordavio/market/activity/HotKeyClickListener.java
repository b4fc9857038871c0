/*
 * Runs a goods search with the text of the tapped hot keyword tag.
 */
package cn.com.lordavio.market.activity;

import android.view.View;

import cn.com.braretro.entity.HotKeyInfo;
import cn.com.braretro.view.FlowLayout;
import cn.com.braretro.view.OnTagClickListener;

class HotKeyClickListener implements OnTagClickListener {
    final GoodsSearchActivity activity;

    HotKeyClickListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTagClick(View view, int i, FlowLayout flowlayout) {
        // Tag position i indexes activity.hotKeywords, so the tags must be laid out in that list's
        // order.
        activity.search(((HotKeyInfo) activity.hotKeywords.get(i)).getCONTENT());
        return false;
    }
}
