/*
 * Responds to a tap on a product row by storing that product in the activity's productInfo. Unless
 * its status is "3" or "6", it then shows the dialog and posts a detail query built from five of
 * the product's fields, with a ProductDetailCallback for the reply.
 */
package cn.com.lordavio.ui.financial.buy;

import android.view.View;
import android.widget.AdapterView;

import cn.com.braretro.entity.FinancialInfo;

import java.util.HashMap;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final FinancialQryActivity owner;
    ProductItemClickListener(FinancialQryActivity owner) {
        this.owner=owner;
    }
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // productInfo is set even for rows whose status starts no request, and
        // ProductDetailCallback later reads it from here.
        owner.productInfo = (FinancialInfo) owner.dataList.get(position);
        String status = owner.productInfo.getPrdStatus();
        if(!"3".equals(status)&&!"6".equals(status)) {
            owner.activity.showDialog();
            HashMap requestMap = new HashMap();
            requestMap.put("PrdCode", owner.productInfo.getPrdCode());
            requestMap.put("PrdDay", owner.productInfo.getPrdDay());
            requestMap.put("IsSave", owner.productInfo.getIsSave());
            requestMap.put("RiskLevel", owner.productInfo.getRiskLevel());
            requestMap.put("PrdType", owner.productInfo.getPrdType());
            owner.activity.requestPost("https://mbank.example/portal/FinancialDetailInfoQry.do",
                    requestMap, new ProductDetailCallback(this));
        }
    }
}
