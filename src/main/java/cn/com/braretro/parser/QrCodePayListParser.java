/*
 * Turns a JSONArray of QR-code payment records into a raw ArrayList of QrCodePayListInfo, one per
 * element in array order. Date, order number, amount and result are copied as strings without
 * conversion. An empty array yields an empty list.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.QrCodePayListInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class QrCodePayListParser {
    public ArrayList parseQrCodePayList(JSONArray data) {
        ArrayList payStateList = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            QrCodePayListInfo p = new QrCodePayListInfo();
            JSONObject j = data.getJSONObject(i);
            p.setTransDate(j.getString("TransDate"));
            p.setOrderNo(j.getString("OrderNo"));
            p.setTxnAmt(j.getString("TxnAmt"));
            p.setTransResult(j.getString("TransResult"));
            payStateList.add(p);
        }
        return payStateList;
    }

}
