/*
 * Opens the goods detail screen for a tapped store search result, passing the row's CMSEQ under
 * "CMID".
 */
package cn.com.lordavio.market.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.GoodsDetailInfo;

class SearchGoodsItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final StoreSearchGoodsActivity activity;

    SearchGoodsItemClickListener(StoreSearchGoodsActivity storesearchgoodsactivity) {
        activity = storesearchgoodsactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Position i indexes activity.results, which SearchGoodsLoadCallback grows page by page,
        // so rows added by load-more can be opened too.
        String s = ((GoodsDetailInfo) activity.results.get(i)).getCMSEQ();
        Bundle bundle = new Bundle();
        bundle.putSerializable("CMID", s);
        activity.startForwardIntent(GoodsDetailActivity.class, bundle);
    }
}
