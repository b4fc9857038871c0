/*
 * Handles a tap on the user's own crowdfund list. It opens MyCrowdFund_QryDetailActivity for
 * result 101 and passes the tapped CrowdFundInfo under "CrowdFundInfo" in a "bundle" extra.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

import cn.com.braretro.entity.CrowdFundInfo;

class MyItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MyCrowdFund_QryListActivity activity;

    MyItemClickListener(MyCrowdFund_QryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(android.widget.AdapterView parent, View view, int position, long id) {
        // position is used directly as the index, so items must stay in the same order as the
        // adapter rows.
        CrowdFundInfo fundInfo = (CrowdFundInfo) activity.items.get(position);
        android.content.Intent intent = new android.content.Intent(activity, MyCrowdFund_QryDetailActivity.class);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putSerializable("CrowdFundInfo", fundInfo);
        intent.putExtra("bundle", bundle);
        activity.startActivityForResult(intent, 101);
        cn.com.braretro.util.ActivityTransitionUtils.applyTransition(activity, 0, 0);
    }
}
