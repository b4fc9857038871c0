/*
 * Turns a JSON array of account transaction records into a list of AccQryDetailInfo objects, one
 * for each element and in the same order.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.AccQryDetailInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class AccQryDetailParser {
    /**
     * Every field, amounts and dates included, is kept as the raw string from the JSON. A missing
     * key gives null through fastjson's getString, and an empty array gives an empty list.
     */
    public ArrayList parseAccQryDetails(JSONArray accdetailarray) {
        ArrayList details = new ArrayList();
        for (int i = 0; i < accdetailarray.size(); i++) {
            AccQryDetailInfo detail = new AccQryDetailInfo();
            JSONObject detailobj = accdetailarray.getJSONObject(i);
            detail.setTxnDate(detailobj.getString("TxnDate"));
            detail.setCurrencyDesc(detailobj.getString("CurrencyDesc"));
            detail.setTxnAcctBalAmt(detailobj.getString("TxnAcctBalAmt"));
            detail.setRtxnSourceCd(detailobj.getString("RtxnSourceCd"));
            detail.setTxnseqid(detailobj.getString("Txnseqid"));
            detail.setTxnTime(detailobj.getString("TxnTime"));
            detail.setRelCardNbr(detailobj.getString("RelCardNbr"));
            detail.setRtxndesc(detailobj.getString("Rtxndesc"));
            detail.setSummary(detailobj.getString("Summary"));
            detail.setTxnAmt(detailobj.getString("TxnAmt"));
            details.add(detail);
        }
        return details;
    }
}
