/*
 * Maps fastjson payment responses onto PaymentInfo objects, with one method per response shape.
 * parsePaymentInfo fills the detail fields of a single object. The three list methods walk a
 * JSONArray by index and build one fresh PaymentInfo per element, each reading its own subset of
 * keys. The methods share no state, so one parser instance can serve any number of calls.
 */
package cn.com.braretro.parser;

import cn.com.braretro.entity.PaymentInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class PaymentInfoParser {
    /**
     * Copies each key one-to-one through getString, so a missing key leaves the matching field
     * null instead of failing. "Localized" and "LocalIZed" are distinct keys that feed distinct
     * setters.
     */
    public PaymentInfo parsePaymentInfo(JSONObject data) {
        PaymentInfo pi = new PaymentInfo();
        pi.setAcNo(data.getString("AcNo"));
        pi.setFeeType(data.getString("FeeType"));
        pi.setMobilePhone(data.getString("MobilePhone"));
        pi.setPhoneType(data.getString("PhoneType"));
        pi.setRecharge(data.getString("Recharge"));
        pi.setRemark(data.getString("Remark"));
        pi.setUserId(data.getString("UserId"));
        pi.set_JnlNo(data.getString("_JnlNo"));
        pi.set_JnlStatus(data.getString("_JnlStatus"));
        pi.setLocalized(data.getString("Localized"));
        pi.setClientNo(data.getString("ClientNo"));
        pi.setArrearageNum(data.getString("ArrearageNum"));
        pi.setPayNo(data.getString("PayNo"));
        pi.setAvailBal(data.getString("AvailBal"));
        pi.setPayNum(data.getString("PayNum"));
        pi.setQuryNo(data.getString("QuryNo"));
        pi.setFeeSeq(data.getString("FeeSeq"));
        pi.setUsrTyp(data.getString("UsrTyp"));
        pi.setUsrNo(data.getString("UsrNo"));
        pi.setAreaCod(data.getString("AreaCod"));
        pi.setLocalIZed(data.getString("LocalIZed"));
        return pi;
    }

    /**
     * Returns a raw ArrayList of PaymentInfo in array order, and an empty array gives an empty
     * list. Only the seven bill keys are read, so the other fields keep their defaults.
     */
    public ArrayList parsePaymentInfoList(JSONArray data) {
        ArrayList paymentInfoList = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            JSONObject item = data.getJSONObject(i);
            PaymentInfo pi = new PaymentInfo();
            pi.setSeq(item.getString("Seq"));
            pi.setTermDate(item.getString("TermDate"));
            pi.setBilTyp(item.getString("BilTyp"));
            pi.setAreaCod(item.getString("AreaCod"));
            pi.setUsrNo(item.getString("UsrNo"));
            pi.setBilAmt(item.getString("BilAmt"));
            pi.setChlFlg(item.getString("ChlFlg"));
            paymentInfoList.add(pi);
        }
        return paymentInfoList;
    }

    /**
     * Uses the same per-element loop as the bill list but reads the payer fee keys, including
     * PayerAcNo and FeeSeq.
     */
    public ArrayList parsePayerFeeList(JSONArray data) {
        ArrayList payerFeeList = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            JSONObject item = data.getJSONObject(i);
            PaymentInfo pi = new PaymentInfo();
            pi.setFeeType(item.getString("FeeType"));
            pi.setPhoneType(item.getString("PhoneType"));
            pi.setMobilePhone(item.getString("MobilePhone"));
            pi.setPayerAcNo(item.getString("PayerAcNo"));
            pi.setRemark(item.getString("Remark"));
            pi.setFeeSeq(item.getString("FeeSeq"));
            payerFeeList.add(pi);
        }
        return payerFeeList;
    }

    /**
     * Works like parsePayerFeeList but reads CifNo and LocalIZed in place of the phone fields.
     */
    public ArrayList parseCifFeeList(JSONArray data) {
        ArrayList cifFeeList = new ArrayList();
        for (int i = 0; i < data.size(); i++) {
            JSONObject item = data.getJSONObject(i);
            PaymentInfo pi = new PaymentInfo();
            pi.setFeeType(item.getString("FeeType"));
            pi.setCifNo(item.getString("CifNo"));
            pi.setLocalIZed(item.getString("LocalIZed"));
            pi.setPayerAcNo(item.getString("PayerAcNo"));
            pi.setRemark(item.getString("Remark"));
            pi.setFeeSeq(item.getString("FeeSeq"));
            cifFeeList.add(pi);
        }
        return cifFeeList;
    }
}
