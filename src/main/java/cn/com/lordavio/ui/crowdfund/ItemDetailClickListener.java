/*
 * Handles a tap on the crowdfund product list. It records the tapped item, shows the progress
 * dialog and posts the item's code, day count, save flag, risk level and type, and
 * DetailResponseCallback handles the reply.
 */
package cn.com.lordavio.ui.crowdfund;

import android.view.View;

import cn.com.braretro.entity.CrowdFinancialInfo;

class ItemDetailClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CrowdFund_QryListActivity activity;

    ItemDetailClickListener(CrowdFund_QryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(android.widget.AdapterView parent, View view, int position, long id) {
        // The tapped item is stored on the activity before the request because
        // DetailResponseCallback reads selectedInfo afterwards. position indexes items directly,
        // so items must follow the row order.
        activity.selectedInfo = (CrowdFinancialInfo) activity.items.get(position);
        activity.activity.showDialog();
        java.util.HashMap<String, String> params = new java.util.HashMap<String, String>();
        params.put("PrdCode", activity.selectedInfo.getPrdCode());
        params.put("PrdDay", activity.selectedInfo.getPrdDay());
        params.put("IsSave", activity.selectedInfo.getIsSave());
        params.put("RiskLevel", activity.selectedInfo.getRiskLevel());
        params.put("PrdType", activity.selectedInfo.getPrdType());
        activity.activity.requestPost("https://mobile.example/portal/CrowdFundDetailInfoQry.do",
                params, new DetailResponseCallback(this));
    }
}
